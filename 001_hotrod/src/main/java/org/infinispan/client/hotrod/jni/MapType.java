/*
 * Java handle to a native string-to-string map. Keys and values cross as Java Strings, so no
 * pointer wrappers are involved, unlike MapReturn. Hotrod.keySet(MapType) returns its keys as a
 * StringVectorReturn.
 */
package org.infinispan.client.hotrod.jni;

public class MapType {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected MapType(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MapType obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        HotrodJNI.delete_MapType(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MapType() {
    this(HotrodJNI.new_MapType__SWIG_0(), true);
  }

  public MapType(MapType other) {
    // The copy constructor creates a new native map from other's pointer and owns it.
    this(HotrodJNI.new_MapType__SWIG_1(MapType.getCPtr(other), other), true);
  }

  public long size() {
    return HotrodJNI.MapType_size(swigCPtr, this);
  }

  public boolean empty() {
    return HotrodJNI.MapType_empty(swigCPtr, this);
  }

  public void clear() {
    HotrodJNI.MapType_clear(swigCPtr, this);
  }

  public String get(String key) {
    // The value comes back as a plain Java String, so no native handle needs deleting afterwards.
    return HotrodJNI.MapType_get(swigCPtr, this, key);
  }

  public void set(String key, String x) {
    HotrodJNI.MapType_set(swigCPtr, this, key, x);
  }

  public void del(String key) {
    HotrodJNI.MapType_del(swigCPtr, this, key);
  }

  public boolean has_key(String key) {
    return HotrodJNI.MapType_has_key(swigCPtr, this, key);
  }

}
