/*
 * Java exception backed by a native exception object created through HotrodJNI. what() reads the
 * native message through the stored pointer.
 */
package org.infinispan.client.hotrod.jni;

import java.math.BigInteger;

public class HotRodClientException extends Exception {
  private long swigCPtr;

  protected HotRodClientException(long cPtr, boolean cMemoryOwn) {
    // The base constructor receives the upcast pointer for the native base type, while this class
    // keeps the derived pointer for its own native calls.
    super(HotrodJNI.HotRodClientException_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(HotRodClientException obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        HotrodJNI.delete_HotRodClientException(swigCPtr);
      }
      swigCPtr = 0;
    }
    // This level's pointer is released and zeroed before the call chains to the base delete.
    super.delete();
  }

  public HotRodClientException(String message) {
    this(HotrodJNI.new_HotRodClientException__SWIG_0(message), true);
  }

  public HotRodClientException(String message, BigInteger messageId, short status) {
    this(HotrodJNI.new_HotRodClientException__SWIG_1(message, messageId, status), true);
  }

  public String what() {
    return HotrodJNI.HotRodClientException_what(swigCPtr, this);
  }

}
