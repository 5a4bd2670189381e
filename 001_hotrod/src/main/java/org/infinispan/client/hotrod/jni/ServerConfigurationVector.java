/*
 * Wraps a native growable sequence of ServerConfiguration elements, with size, capacity, reserve,
 * isEmpty, clear, add and indexed get and set. Each call forwards the stored address and this
 * object to HotrodJNI. Objects from the two public constructors own their native storage and free
 * it once, on delete or finalize; objects made through the protected constructor with false only
 * refer to it.
 */
package org.infinispan.client.hotrod.jni;

public class ServerConfigurationVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ServerConfigurationVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ServerConfigurationVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // After the first call the address is zero, so repeated delete calls and the later finalize
    // call do nothing.
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        HotrodJNI.delete_ServerConfigurationVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ServerConfigurationVector() {
    this(HotrodJNI.new_ServerConfigurationVector__SWIG_0(), true);
  }

  public ServerConfigurationVector(long n) {
    // n goes unchanged to the native constructor.
    this(HotrodJNI.new_ServerConfigurationVector__SWIG_1(n), true);
  }

  public long size() {
    return HotrodJNI.ServerConfigurationVector_size(swigCPtr, this);
  }

  public long capacity() {
    return HotrodJNI.ServerConfigurationVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    HotrodJNI.ServerConfigurationVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return HotrodJNI.ServerConfigurationVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    HotrodJNI.ServerConfigurationVector_clear(swigCPtr, this);
  }

  public void add(ServerConfiguration x) {
    // Both the element's address and the Java object are passed; a null x goes across as address 0
    // through getCPtr.
    HotrodJNI.ServerConfigurationVector_add(swigCPtr, this, ServerConfiguration.getCPtr(x), x);
  }

  public ServerConfiguration get(int i) {
    // The element wrapper is built with ownership false, so its own delete never frees native
    // memory.
    return new ServerConfiguration(HotrodJNI.ServerConfigurationVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, ServerConfiguration val) {
    HotrodJNI.ServerConfigurationVector_set(swigCPtr, this, i, ServerConfiguration.getCPtr(val), val);
  }

}
