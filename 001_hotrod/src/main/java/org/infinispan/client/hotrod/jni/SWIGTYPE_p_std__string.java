/*
 * Holds an opaque native string pointer for native calls; it has no delete, frees nothing, and
 * null unwraps to 0.
 */
package org.infinispan.client.hotrod.jni;

public class SWIGTYPE_p_std__string {
  private long swigCPtr;

  protected SWIGTYPE_p_std__string(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__string() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__string obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
