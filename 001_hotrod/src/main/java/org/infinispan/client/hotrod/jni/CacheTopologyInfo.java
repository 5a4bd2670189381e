/*
 * Wraps a native cache topology. getSegmentPerServer returns an owning copy of its map from
 * server to segments.
 */
package org.infinispan.client.hotrod.jni;

public class CacheTopologyInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected CacheTopologyInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CacheTopologyInfo obj) {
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
        HotrodJNI.delete_CacheTopologyInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SegPerServer getSegmentPerServer() {
    return new SegPerServer(HotrodJNI.CacheTopologyInfo_getSegmentPerServer(swigCPtr, this), true);
  }

}
