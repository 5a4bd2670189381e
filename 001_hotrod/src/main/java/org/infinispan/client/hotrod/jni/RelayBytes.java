/*
 * Wraps a native byte buffer that carries keys and values between Java and the cache. Bytes
 * go in with HotrodJNI2.setJvmBytes and come out with HotrodJNI2.readNative; getLength tells how
 * many there are.
 */
package org.infinispan.client.hotrod.jni;

public class RelayBytes {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected RelayBytes(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RelayBytes obj) {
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
        HotrodJNI.delete_RelayBytes(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RelayBytes() {
    this(HotrodJNI.new_RelayBytes(), true);
  }

  public long getLength() {
    return HotrodJNI.RelayBytes_getLength(swigCPtr, this);
  }

}
