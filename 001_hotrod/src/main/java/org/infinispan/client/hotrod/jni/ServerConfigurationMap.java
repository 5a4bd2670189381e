/*
 * Wraps a native map from String keys to ServerConfigurationVector values, reached through the raw
 * address in swigCPtr; every method passes that address and this object to a static HotrodJNI
 * call. swigCMemOwn decides whether delete frees the native map: the two public constructors set
 * it true, while an object made through the protected constructor with false only refers to the
 * map. finalize and delete share one release path, and afterwards the address is zero.
 */
package org.infinispan.client.hotrod.jni;

public class ServerConfigurationMap {
  /**
   * Native address of the map; zero after delete.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ServerConfigurationMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper becomes address 0, so a missing object can still be passed to a native call.
   */
  protected static long getCPtr(ServerConfigurationMap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * finalize sends garbage collection through delete, so an owned map is still freed if delete was
   * never called.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The owner flag is cleared before the native delete and the address zeroed after it, so a
    // second delete, such as the one finalize makes, frees nothing twice.
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        HotrodJNI.delete_ServerConfigurationMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ServerConfigurationMap() {
    this(HotrodJNI.new_ServerConfigurationMap__SWIG_0(), true);
  }

  public ServerConfigurationMap(ServerConfigurationMap other) {
    this(HotrodJNI.new_ServerConfigurationMap__SWIG_1(ServerConfigurationMap.getCPtr(other), other), true);
  }

  public long size() {
    return HotrodJNI.ServerConfigurationMap_size(swigCPtr, this);
  }

  public boolean empty() {
    return HotrodJNI.ServerConfigurationMap_empty(swigCPtr, this);
  }

  public void clear() {
    HotrodJNI.ServerConfigurationMap_clear(swigCPtr, this);
  }

  public ServerConfigurationVector get(String key) {
    // Built with ownership false, so deleting or finalizing the returned vector never calls the
    // native delete; the map keeps ownership.
    return new ServerConfigurationVector(HotrodJNI.ServerConfigurationMap_get(swigCPtr, this, key), false);
  }

  public void set(String key, ServerConfigurationVector x) {
    HotrodJNI.ServerConfigurationMap_set(swigCPtr, this, key, ServerConfigurationVector.getCPtr(x), x);
  }

  public void del(String key) {
    HotrodJNI.ServerConfigurationMap_del(swigCPtr, this, key);
  }

  public boolean has_key(String key) {
    return HotrodJNI.ServerConfigurationMap_has_key(swigCPtr, this, key);
  }

}
