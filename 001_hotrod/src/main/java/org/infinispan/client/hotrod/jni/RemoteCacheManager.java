/*
 * Wraps a native remote cache manager. The public constructor starts one over the servers of
 * the given configuration; Hotrod.getJniRelayCache and getJniRelayNamedCache hand out its caches.
 */
package org.infinispan.client.hotrod.jni;

public class RemoteCacheManager {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected RemoteCacheManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RemoteCacheManager obj) {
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
        HotrodJNI.delete_RemoteCacheManager(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RemoteCacheManager(Configuration configuration) {
    this(HotrodJNI.new_RemoteCacheManager(Configuration.getCPtr(configuration), configuration), true);
  }

}
