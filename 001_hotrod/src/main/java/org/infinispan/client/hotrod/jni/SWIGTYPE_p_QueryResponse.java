/*
 * Holds an opaque native query-response pointer returned by native calls; it has no delete, frees
 * nothing, and null unwraps to 0.
 */
package org.infinispan.client.hotrod.jni;

public class SWIGTYPE_p_QueryResponse {
  private long swigCPtr;

  protected SWIGTYPE_p_QueryResponse(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_QueryResponse() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_QueryResponse obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
