/*
 * Java handle to a native map whose keys and values are shared RelayBytes pointers. Size, lookup,
 * insert, removal and key test are passed to HotrodJNI. Keys and values cross as raw pointers to
 * the native shared_ptr objects, not as Java values. Hotrod.keySet(MapReturn) lists keys as a
 * VectorReturn.
 */
package org.infinispan.client.hotrod.jni;

public class MapReturn {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected MapReturn(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MapReturn obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        HotrodJNI.delete_MapReturn(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MapReturn() {
    this(HotrodJNI.new_MapReturn__SWIG_0(), true);
  }

  public MapReturn(MapReturn other) {
    // The copy constructor yields an owning wrapper around a new native map built from other's
    // pointer.
    this(HotrodJNI.new_MapReturn__SWIG_1(MapReturn.getCPtr(other), other), true);
  }

  public long size() {
    return HotrodJNI.MapReturn_size(swigCPtr, this);
  }

  public boolean empty() {
    return HotrodJNI.MapReturn_empty(swigCPtr, this);
  }

  public void clear() {
    HotrodJNI.MapReturn_clear(swigCPtr, this);
  }

  public SWIGTYPE_p_std__shared_ptrT_RelayBytes_t get(SWIGTYPE_p_std__shared_ptrT_RelayBytes_t key) {
    // The value wrapper is non-owning, so its delete frees nothing. Hotrod.isNull and
    // Hotrod.dereference take this wrapper type to test it and reach the RelayBytes.
    return new SWIGTYPE_p_std__shared_ptrT_RelayBytes_t(HotrodJNI.MapReturn_get(swigCPtr, this, SWIGTYPE_p_std__shared_ptrT_RelayBytes_t.getCPtr(key)), false);
  }

  public void set(SWIGTYPE_p_std__shared_ptrT_RelayBytes_t key, SWIGTYPE_p_std__shared_ptrT_RelayBytes_t x) {
    HotrodJNI.MapReturn_set(swigCPtr, this, SWIGTYPE_p_std__shared_ptrT_RelayBytes_t.getCPtr(key), SWIGTYPE_p_std__shared_ptrT_RelayBytes_t.getCPtr(x));
  }

  public void del(SWIGTYPE_p_std__shared_ptrT_RelayBytes_t key) {
    HotrodJNI.MapReturn_del(swigCPtr, this, SWIGTYPE_p_std__shared_ptrT_RelayBytes_t.getCPtr(key));
  }

  /**
   * Only the key's raw pointer is passed, not the key wrapper itself.
   */
  public boolean has_key(SWIGTYPE_p_std__shared_ptrT_RelayBytes_t key) {
    return HotrodJNI.MapReturn_has_key(swigCPtr, this, SWIGTYPE_p_std__shared_ptrT_RelayBytes_t.getCPtr(key));
  }

}
