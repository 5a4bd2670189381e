/*
 * Wraps the native security part of a ConfigurationBuilder, as handed out by that builder.
 */
package org.infinispan.client.hotrod.jni;

public class SecurityConfigurationBuilder {
  private long swigCPtr;
  /**
   * Whether delete must free the native builder; false leaves the native memory untouched.
   */
  protected boolean swigCMemOwn;

  protected SecurityConfigurationBuilder(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper passes address 0 to native calls.
   */
  protected static long getCPtr(SecurityConfigurationBuilder obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so two threads, or a thread and the finalizer, can't both pass the checks and
   * free the same native object.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        HotrodJNI.delete_SecurityConfigurationBuilder(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
