/*
 * Java handle to a native vector of socket addresses. Size, capacity, reservation and indexed
 * access are all passed to HotrodJNI with the stored pointer. Both public constructors, like
 * Hotrod.keySet(SegPerServer), produce an owning instance that frees the native vector on delete
 * or finalization.
 */
package org.infinispan.client.hotrod.jni;

public class InetSocketAddressvectorReturn {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected InetSocketAddressvectorReturn(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(InetSocketAddressvectorReturn obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        HotrodJNI.delete_InetSocketAddressvectorReturn(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public InetSocketAddressvectorReturn() {
    this(HotrodJNI.new_InetSocketAddressvectorReturn__SWIG_0(), true);
  }

  public InetSocketAddressvectorReturn(long n) {
    this(HotrodJNI.new_InetSocketAddressvectorReturn__SWIG_1(n), true);
  }

  public long size() {
    return HotrodJNI.InetSocketAddressvectorReturn_size(swigCPtr, this);
  }

  public long capacity() {
    return HotrodJNI.InetSocketAddressvectorReturn_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    HotrodJNI.InetSocketAddressvectorReturn_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return HotrodJNI.InetSocketAddressvectorReturn_isEmpty(swigCPtr, this);
  }

  public void clear() {
    HotrodJNI.InetSocketAddressvectorReturn_clear(swigCPtr, this);
  }

  public void add(InetSocketAddress x) {
    // Both the pointer and x itself are passed, so the Java wrapper stays reachable for the length
    // of the native call.
    HotrodJNI.InetSocketAddressvectorReturn_add(swigCPtr, this, InetSocketAddress.getCPtr(x), x);
  }

  public InetSocketAddress get(int i) {
    // The element wrapper is non-owning, so its delete frees nothing. The index is an int, while
    // size() reports a long.
    return new InetSocketAddress(HotrodJNI.InetSocketAddressvectorReturn_get(swigCPtr, this, i), false);
  }

  public void set(int i, InetSocketAddress val) {
    // Like add, set passes val's pointer along with val itself.
    HotrodJNI.InetSocketAddressvectorReturn_set(swigCPtr, this, i, InetSocketAddress.getCPtr(val), val);
  }

}
