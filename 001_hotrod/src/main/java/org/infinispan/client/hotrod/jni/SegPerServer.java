/*
 * Wraps a native map from server address to the segments it owns; Hotrod.keySet lists its
 * addresses.
 */
package org.infinispan.client.hotrod.jni;

public class SegPerServer {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SegPerServer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SegPerServer obj) {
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
        HotrodJNI.delete_SegPerServer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
