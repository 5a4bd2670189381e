/*
 * Holds an opaque native set of RelayBytes pairs pointer for native calls; it has no delete, frees nothing, and
 * null unwraps to 0.
 */
package org.infinispan.client.hotrod.jni;

public class SWIGTYPE_p_std__setT_std__pairT_RelayBytes_RelayBytes_t_t {
  private long swigCPtr;

  protected SWIGTYPE_p_std__setT_std__pairT_RelayBytes_RelayBytes_t_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__setT_std__pairT_RelayBytes_RelayBytes_t_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__setT_std__pairT_RelayBytes_RelayBytes_t_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
