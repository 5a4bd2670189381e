/*
 * Wraps a native client configuration, as made by ConfigurationBuilder.build or create.
 */
package org.infinispan.client.hotrod.jni;

/**
 * Java handle to a native configuration; swigCPtr is the native address.
 */
public class Configuration {
  private long swigCPtr;
  /**
   * True only if this wrapper must free the native object itself.
   */
  protected boolean swigCMemOwn;

  protected Configuration(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Unwraps for native calls; null becomes address 0.
   */
  protected static long getCPtr(Configuration obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees owned native memory once; zeroing swigCPtr makes later calls, including finalize, do
   * nothing.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        HotrodJNI.delete_Configuration(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
