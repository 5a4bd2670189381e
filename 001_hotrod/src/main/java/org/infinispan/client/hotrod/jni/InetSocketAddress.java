/*
 * Java handle to a native socket address. Every public constructor creates a native object that
 * this wrapper owns, and each getter passes the stored pointer to HotrodJNI. After delete the
 * pointer is zero, so later calls pass 0.
 */
package org.infinispan.client.hotrod.jni;

public class InetSocketAddress {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected InetSocketAddress(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(InetSocketAddress obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        HotrodJNI.delete_InetSocketAddress(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public InetSocketAddress() {
    this(HotrodJNI.new_InetSocketAddress__SWIG_0(), true);
  }

  public InetSocketAddress(String hostname, int port) {
    this(HotrodJNI.new_InetSocketAddress__SWIG_1(hostname, port), true);
  }

  public InetSocketAddress(InetSocketAddress other) {
    // The copy constructor passes the source's pointer, and the resulting wrapper owns its own
    // native object.
    this(HotrodJNI.new_InetSocketAddress__SWIG_2(InetSocketAddress.getCPtr(other), other), true);
  }

  public String getHostname() {
    return HotrodJNI.InetSocketAddress_getHostname(swigCPtr, this);
  }

  public SWIGTYPE_p_std__setT_std__string_t getAddresses() {
    // The set wrapper is non-owning, so its delete never frees the native set.
    return new SWIGTYPE_p_std__setT_std__string_t(HotrodJNI.InetSocketAddress_getAddresses(swigCPtr, this), false);
  }

  public int getPort() {
    return HotrodJNI.InetSocketAddress_getPort(swigCPtr, this);
  }

  public boolean isEmpty() {
    return HotrodJNI.InetSocketAddress_isEmpty(swigCPtr, this);
  }

}
