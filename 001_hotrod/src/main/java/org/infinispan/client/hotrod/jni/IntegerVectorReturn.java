/*
 * Java handle to a native vector of ints. Elements cross the boundary as plain ints, so no element
 * wrappers are created, unlike the address vector. Instances built by the public constructors own
 * the native vector and free it on delete or finalization.
 */
package org.infinispan.client.hotrod.jni;

public class IntegerVectorReturn {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IntegerVectorReturn(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IntegerVectorReturn obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The method is synchronized, and swigCMemOwn is cleared before the native delete. A concurrent
   * delete and finalizer therefore free the native vector at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        HotrodJNI.delete_IntegerVectorReturn(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public IntegerVectorReturn() {
    this(HotrodJNI.new_IntegerVectorReturn__SWIG_0(), true);
  }

  public IntegerVectorReturn(long n) {
    this(HotrodJNI.new_IntegerVectorReturn__SWIG_1(n), true);
  }

  public long size() {
    return HotrodJNI.IntegerVectorReturn_size(swigCPtr, this);
  }

  public long capacity() {
    return HotrodJNI.IntegerVectorReturn_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    HotrodJNI.IntegerVectorReturn_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return HotrodJNI.IntegerVectorReturn_isEmpty(swigCPtr, this);
  }

  public void clear() {
    HotrodJNI.IntegerVectorReturn_clear(swigCPtr, this);
  }

  public void add(int x) {
    HotrodJNI.IntegerVectorReturn_add(swigCPtr, this, x);
  }

  public int get(int i) {
    // After delete the stored pointer is zero, and that zero is what gets passed to HotrodJNI here
    // and in the other accessors.
    return HotrodJNI.IntegerVectorReturn_get(swigCPtr, this, i);
  }

  public void set(int i, int val) {
    HotrodJNI.IntegerVectorReturn_set(swigCPtr, this, i, val);
  }

}
