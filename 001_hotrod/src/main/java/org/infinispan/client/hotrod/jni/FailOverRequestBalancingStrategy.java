/*
 * Wraps a native failover balancing strategy held through a raw pointer. setServers hands it a
 * native server vector, and nextServer asks for the next address given a native set of failed
 * servers. The pointer stays usable until delete sets it to zero; delete frees the native object
 * only when this wrapper owns it.
 */
package org.infinispan.client.hotrod.jni;

public class FailOverRequestBalancingStrategy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected FailOverRequestBalancingStrategy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FailOverRequestBalancingStrategy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        HotrodJNI.delete_FailOverRequestBalancingStrategy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setServers(SWIGTYPE_p_std__vectorT_transport__InetSocketAddress_t servers) {
    HotrodJNI.FailOverRequestBalancingStrategy_setServers(swigCPtr, this, SWIGTYPE_p_std__vectorT_transport__InetSocketAddress_t.getCPtr(servers));
  }

  public SWIGTYPE_p_transport__InetSocketAddress nextServer(SWIGTYPE_p_std__setT_transport__InetSocketAddress_t failedServer) {
    // The address wrapper is built non-owning (false), so calling delete on it never frees the
    // native address.
    return new SWIGTYPE_p_transport__InetSocketAddress(HotrodJNI.FailOverRequestBalancingStrategy_nextServer(swigCPtr, this, SWIGTYPE_p_std__setT_transport__InetSocketAddress_t.getCPtr(failedServer)), false);
  }

}
