/*
 * Holds an opaque native query-request pointer for native calls; it has no delete, frees nothing,
 * and null unwraps to 0.
 */
package org.infinispan.client.hotrod.jni;

public class SWIGTYPE_p_QueryRequest {
  private long swigCPtr;

  protected SWIGTYPE_p_QueryRequest(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_QueryRequest() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_QueryRequest obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
