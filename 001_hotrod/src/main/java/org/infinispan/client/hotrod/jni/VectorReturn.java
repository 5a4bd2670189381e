/*
 * Wraps a native sequence of SWIGTYPE_p_std__shared_ptrT_RelayBytes_t handles, with size,
 * capacity, reserve, isEmpty, clear, add and indexed get and set routed through HotrodJNI using
 * the stored address. add and set pass only the element's address, and get wraps the address it
 * gets back without ownership. Instances from the public constructors own their native storage and
 * free it once, on delete or finalize.
 */
package org.infinispan.client.hotrod.jni;

public class VectorReturn {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected VectorReturn(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VectorReturn obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        HotrodJNI.delete_VectorReturn(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VectorReturn() {
    this(HotrodJNI.new_VectorReturn__SWIG_0(), true);
  }

  public VectorReturn(long n) {
    this(HotrodJNI.new_VectorReturn__SWIG_1(n), true);
  }

  public long size() {
    return HotrodJNI.VectorReturn_size(swigCPtr, this);
  }

  public long capacity() {
    return HotrodJNI.VectorReturn_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    HotrodJNI.VectorReturn_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return HotrodJNI.VectorReturn_isEmpty(swigCPtr, this);
  }

  public void clear() {
    HotrodJNI.VectorReturn_clear(swigCPtr, this);
  }

  public void add(SWIGTYPE_p_std__shared_ptrT_RelayBytes_t x) {
    // Only the address from getCPtr is passed, not the wrapper x itself, unlike
    // ServerConfigurationVector.add.
    HotrodJNI.VectorReturn_add(swigCPtr, this, SWIGTYPE_p_std__shared_ptrT_RelayBytes_t.getCPtr(x));
  }

  public SWIGTYPE_p_std__shared_ptrT_RelayBytes_t get(int i) {
    // Ownership false: deleting the returned wrapper never calls a native delete.
    return new SWIGTYPE_p_std__shared_ptrT_RelayBytes_t(HotrodJNI.VectorReturn_get(swigCPtr, this, i), false);
  }

  public void set(int i, SWIGTYPE_p_std__shared_ptrT_RelayBytes_t val) {
    HotrodJNI.VectorReturn_set(swigCPtr, this, i, SWIGTYPE_p_std__shared_ptrT_RelayBytes_t.getCPtr(val));
  }

}
