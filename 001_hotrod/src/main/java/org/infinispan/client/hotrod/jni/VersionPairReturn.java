/*
 * Wraps a native pair whose first part is a SWIGTYPE_p_std__shared_ptrT_RelayBytes_t handle and
 * whose second is a VersionedValue. A pair is made empty, from two parts, or as a copy of another
 * pair, and all three public constructors own the native pair. setFirst and setSecond write to
 * native memory. getFirst and getSecond return new non-owning wrappers, or null when the native
 * call returns address 0.
 */
package org.infinispan.client.hotrod.jni;

public class VersionPairReturn {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected VersionPairReturn(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VersionPairReturn obj) {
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
        HotrodJNI.delete_VersionPairReturn(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VersionPairReturn() {
    this(HotrodJNI.new_VersionPairReturn__SWIG_0(), true);
  }

  public VersionPairReturn(SWIGTYPE_p_std__shared_ptrT_RelayBytes_t first, VersionedValue second) {
    // second is passed as both its address and its Java object, first only as its address; a null
    // second goes across as 0.
    this(HotrodJNI.new_VersionPairReturn__SWIG_1(SWIGTYPE_p_std__shared_ptrT_RelayBytes_t.getCPtr(first), VersionedValue.getCPtr(second), second), true);
  }

  public VersionPairReturn(VersionPairReturn p) {
    this(HotrodJNI.new_VersionPairReturn__SWIG_2(VersionPairReturn.getCPtr(p), p), true);
  }

  public void setFirst(SWIGTYPE_p_std__shared_ptrT_RelayBytes_t value) {
    HotrodJNI.VersionPairReturn_first_set(swigCPtr, this, SWIGTYPE_p_std__shared_ptrT_RelayBytes_t.getCPtr(value));
  }

  public SWIGTYPE_p_std__shared_ptrT_RelayBytes_t getFirst() {
    long cPtr = HotrodJNI.VersionPairReturn_first_get(swigCPtr, this);
    // Address 0 maps to null, not to a wrapper over nothing; any other address is wrapped with
    // ownership false.
    return (cPtr == 0) ? null : new SWIGTYPE_p_std__shared_ptrT_RelayBytes_t(cPtr, false);
  }

  public void setSecond(VersionedValue value) {
    // A null value is passed as address 0 through getCPtr.
    HotrodJNI.VersionPairReturn_second_set(swigCPtr, this, VersionedValue.getCPtr(value), value);
  }

  public VersionedValue getSecond() {
    long cPtr = HotrodJNI.VersionPairReturn_second_get(swigCPtr, this);
    // As with getFirst, 0 gives null and any other address a non-owning VersionedValue.
    return (cPtr == 0) ? null : new VersionedValue(cPtr, false);
  }

}
