/*
 * Wraps the native server part of a ConfigurationBuilder, as handed out by that builder.
 */
package org.infinispan.client.hotrod.jni;

public class ServerConfigurationBuilder {
  private long swigCPtr;
  /**
   * Tells delete whether to release the native builder or only forget its address.
   */
  protected boolean swigCMemOwn;

  protected ServerConfigurationBuilder(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ServerConfigurationBuilder obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets garbage collection free an owned builder that nobody deleted.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        // Runs after the owner flag is cleared, so it happens at most once per wrapper.
        HotrodJNI.delete_ServerConfigurationBuilder(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
