/*
 * Exception subtype backed by its own native object, created from a message string. It keeps the
 * derived pointer and gives HotRodClientException the upcast one.
 */
package org.infinispan.client.hotrod.jni;

public class InternalException extends HotRodClientException {
  private long swigCPtr;

  protected InternalException(long cPtr, boolean cMemoryOwn) {
    super(HotrodJNI.InternalException_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(InternalException obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        HotrodJNI.delete_InternalException(swigCPtr);
      }
      swigCPtr = 0;
    }
    // This level is released first, then HotRodClientException frees and zeroes its own pointer.
    super.delete();
  }

  public InternalException(String message) {
    this(HotrodJNI.new_InternalException(message), true);
  }

}
