/*
 * Wraps a native sequence of strings. add, get and set pass Java Strings straight to HotrodJNI, so
 * elements cross as values, not as wrapped addresses. size, capacity, reserve, isEmpty and clear
 * forward the stored address unchanged. The two public constructors create owned native vectors,
 * which delete or finalize frees once.
 */
package org.infinispan.client.hotrod.jni;

public class StringVectorReturn {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected StringVectorReturn(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StringVectorReturn obj) {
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
        HotrodJNI.delete_StringVectorReturn(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StringVectorReturn() {
    this(HotrodJNI.new_StringVectorReturn__SWIG_0(), true);
  }

  public StringVectorReturn(long n) {
    // n is passed unchanged to the native constructor.
    this(HotrodJNI.new_StringVectorReturn__SWIG_1(n), true);
  }

  public long size() {
    return HotrodJNI.StringVectorReturn_size(swigCPtr, this);
  }

  public long capacity() {
    return HotrodJNI.StringVectorReturn_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    HotrodJNI.StringVectorReturn_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return HotrodJNI.StringVectorReturn_isEmpty(swigCPtr, this);
  }

  public void clear() {
    HotrodJNI.StringVectorReturn_clear(swigCPtr, this);
  }

  public void add(String x) {
    HotrodJNI.StringVectorReturn_add(swigCPtr, this, x);
  }

  public String get(int i) {
    // A Java String comes back, not a borrowed wrapper, so the result stays usable after this
    // vector is deleted.
    return HotrodJNI.StringVectorReturn_get(swigCPtr, this, i);
  }

  public void set(int i, String val) {
    HotrodJNI.StringVectorReturn_set(swigCPtr, this, i, val);
  }

}
