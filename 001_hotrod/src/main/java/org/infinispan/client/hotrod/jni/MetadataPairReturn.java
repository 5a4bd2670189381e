/*
 * Wraps a native pair of a SWIGTYPE_p_std__shared_ptrT_RelayBytes_t value and a VersionedValue
 * with its metadata. getFirst and getSecond return non-owning wrappers, or null for address 0.
 */
package org.infinispan.client.hotrod.jni;

public class MetadataPairReturn {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected MetadataPairReturn(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MetadataPairReturn obj) {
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
        HotrodJNI.delete_MetadataPairReturn(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SWIGTYPE_p_std__shared_ptrT_RelayBytes_t getFirst() {
    long cPtr = HotrodJNI.MetadataPairReturn_first_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_std__shared_ptrT_RelayBytes_t(cPtr, false);
  }

  public VersionedValue getSecond() {
    long cPtr = HotrodJNI.MetadataPairReturn_second_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VersionedValue(cPtr, false);
  }

}
