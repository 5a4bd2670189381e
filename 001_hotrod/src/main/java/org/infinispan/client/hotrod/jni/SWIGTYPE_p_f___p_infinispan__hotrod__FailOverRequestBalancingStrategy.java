/*
 * Holds an opaque native balancing-strategy producer pointer for native calls; it has no delete, frees nothing, and
 * null unwraps to 0.
 */
package org.infinispan.client.hotrod.jni;

public class SWIGTYPE_p_f___p_infinispan__hotrod__FailOverRequestBalancingStrategy {
  private long swigCPtr;

  protected SWIGTYPE_p_f___p_infinispan__hotrod__FailOverRequestBalancingStrategy(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f___p_infinispan__hotrod__FailOverRequestBalancingStrategy() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_f___p_infinispan__hotrod__FailOverRequestBalancingStrategy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
