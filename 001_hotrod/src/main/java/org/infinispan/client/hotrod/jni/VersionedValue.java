/*
 * Wraps a native record with a single long version, which is read and written through HotrodJNI on
 * every call. The no-argument constructor creates an owned native object that delete or finalize
 * frees once. VersionPairReturn.getSecond returns non-owning instances of this class, whose delete
 * only clears the address.
 */
package org.infinispan.client.hotrod.jni;

public class VersionedValue {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected VersionedValue(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VersionedValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      // Only owning instances reach the native delete.
      if(swigCMemOwn) {
        swigCMemOwn = false;
        HotrodJNI.delete_VersionedValue(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VersionedValue() {
    this(HotrodJNI.new_VersionedValue(), true);
  }

  public void setVersion(long value) {
    HotrodJNI.VersionedValue_version_set(swigCPtr, this, value);
  }

  public long getVersion() {
    return HotrodJNI.VersionedValue_version_get(swigCPtr, this);
  }

}
