/*
 * Wraps a native set of SWIGTYPE_p_std__shared_ptrT_RelayBytes_t handles. insert, del, has_key and
 * get take a key and pass only its address from getCPtr, while size, empty and clear work on the
 * whole set. The public constructors build an owned set, either empty or copied from another
 * SetReturn. delete and finalize free the native set once, and only when this object owns it.
 */
package org.infinispan.client.hotrod.jni;

public class SetReturn {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SetReturn(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SetReturn obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      // Only an owning wrapper calls the native delete; a borrowed one just drops its address.
      if(swigCMemOwn) {
        swigCMemOwn = false;
        HotrodJNI.delete_SetReturn(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SetReturn() {
    this(HotrodJNI.new_SetReturn__SWIG_0(), true);
  }

  public SetReturn(SetReturn other) {
    // A null other becomes address 0 through getCPtr and is still passed to the native copy.
    this(HotrodJNI.new_SetReturn__SWIG_1(SetReturn.getCPtr(other), other), true);
  }

  public long size() {
    return HotrodJNI.SetReturn_size(swigCPtr, this);
  }

  public boolean empty() {
    return HotrodJNI.SetReturn_empty(swigCPtr, this);
  }

  public void clear() {
    HotrodJNI.SetReturn_clear(swigCPtr, this);
  }

  public SWIGTYPE_p_std__shared_ptrT_RelayBytes_t get(SWIGTYPE_p_std__shared_ptrT_RelayBytes_t key) {
    // The result is wrapped with ownership false, so deleting it never calls a native delete.
    return new SWIGTYPE_p_std__shared_ptrT_RelayBytes_t(HotrodJNI.SetReturn_get(swigCPtr, this, SWIGTYPE_p_std__shared_ptrT_RelayBytes_t.getCPtr(key)), false);
  }

  public void insert(SWIGTYPE_p_std__shared_ptrT_RelayBytes_t key) {
    // Only the key's address is passed, not the Java object, unlike ServerConfigurationMap.set,
    // which also passes x.
    HotrodJNI.SetReturn_insert(swigCPtr, this, SWIGTYPE_p_std__shared_ptrT_RelayBytes_t.getCPtr(key));
  }

  public void del(SWIGTYPE_p_std__shared_ptrT_RelayBytes_t key) {
    HotrodJNI.SetReturn_del(swigCPtr, this, SWIGTYPE_p_std__shared_ptrT_RelayBytes_t.getCPtr(key));
  }

  public boolean has_key(SWIGTYPE_p_std__shared_ptrT_RelayBytes_t key) {
    return HotrodJNI.SetReturn_has_key(swigCPtr, this, SWIGTYPE_p_std__shared_ptrT_RelayBytes_t.getCPtr(key));
  }

}
