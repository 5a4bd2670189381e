/*
 * Exception subtype backed by a native object built from a message string. It stores the derived
 * pointer and hands HotRodClientException the upcast one.
 */
package org.infinispan.client.hotrod.jni;

public class InvalidResponseException extends HotRodClientException {
  private long swigCPtr;

  protected InvalidResponseException(long cPtr, boolean cMemoryOwn) {
    super(HotrodJNI.InvalidResponseException_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(InvalidResponseException obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        HotrodJNI.delete_InvalidResponseException(swigCPtr);
      }
      swigCPtr = 0;
    }
    // This level's pointer is freed and zeroed before the base class clears its own.
    super.delete();
  }

  public InvalidResponseException(String message) {
    this(HotrodJNI.new_InvalidResponseException(message), true);
  }

}
