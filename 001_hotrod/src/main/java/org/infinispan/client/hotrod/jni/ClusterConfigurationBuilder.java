/*
 * Wraps a copy of the native cluster part of a ConfigurationBuilder, as addCluster hands it out.
 */
package org.infinispan.client.hotrod.jni;

public class ClusterConfigurationBuilder {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ClusterConfigurationBuilder(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ClusterConfigurationBuilder obj) {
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
        HotrodJNI.delete_ClusterConfigurationBuilder(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
