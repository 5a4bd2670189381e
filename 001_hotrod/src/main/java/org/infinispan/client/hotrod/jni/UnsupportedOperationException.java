/*
 * HotRodClientException subtype whose only state of its own is its native address. The public
 * constructor creates an owned native object. delete frees this level, then calls the superclass
 * delete. Inside this package the class name hides java.lang.UnsupportedOperationException unless
 * that one is imported by name or written out in full.
 */
package org.infinispan.client.hotrod.jni;

public class UnsupportedOperationException extends HotRodClientException {
  private long swigCPtr;

  protected UnsupportedOperationException(long cPtr, boolean cMemoryOwn) {
    super(HotrodJNI.UnsupportedOperationException_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(UnsupportedOperationException obj) {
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
        HotrodJNI.delete_UnsupportedOperationException(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public UnsupportedOperationException() {
    this(HotrodJNI.new_UnsupportedOperationException(), true);
  }

}
