/*
 * Wraps a native remote cache handle whose keys and values are RelayBytes, and forwards every
 * cache operation to a HotrodJNI native method, passing the stored pointer together with this
 * wrapper. Arguments cross as the pointers returned by their getCPtr, so null arguments arrive as
 * pointer 0. Pointer results come back as new Java wrappers whose ownership flag decides whether
 * their delete frees native memory. The handle lives in swigCPtr until delete, called directly or
 * from finalize, frees it when owned and zeroes it; later calls hand pointer 0 to native code.
 */
package org.infinispan.client.hotrod.jni;

import java.math.BigInteger;

public class RemoteCache_jb_jb {
  /**
   * Address of the native cache object; 0 means none, either because it was constructed with 0 or
   * because delete has run.
   */
  private long swigCPtr;
  /**
   * True when this wrapper must free the native object; delete clears it before freeing, so the
   * free happens at most once.
   */
  protected boolean swigCMemOwn;
  /**
   * What frees the native cache of a non-owning wrapper: the manager that handed it out, or the
   * cache that withFlags was called on. Held so that its finalize can't run while this wrapper is
   * still in use.
   */
  private Object swigOwner;

  /**
   * Adopts an existing native pointer without copying it; cMemoryOwn decides whether delete frees
   * it, true for the copy constructor and false for withFlags results and the caches of a manager.
   */
  protected RemoteCache_jb_jb(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /** A non-owning wrapper over a native cache that owner frees; owner stays reachable with it. */
  RemoteCache_jb_jb(long cPtr, Object owner) {
    this(cPtr, false);
    swigOwner = owner;
  }

  /**
   * A null wrapper maps to pointer 0 instead of throwing, so native code receives 0 for a null
   * argument.
   */
  protected static long getCPtr(RemoteCache_jb_jb obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets the collector free an owned native cache that was never deleted explicitly; the
   * annotation only silences the warning for overriding the deprecated Object.finalize.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: the first call zeroes the pointer, so later calls and the
   * finalizer find 0 and do nothing. A non-owning wrapper only clears its pointer. Because the
   * flag is cleared before the native delete, a second call after that native call throws skips
   * the free and just zeroes the pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        HotrodJNI.delete_RemoteCache_jb_jb(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getName() {
    return HotrodJNI.RemoteCache_jb_jb_getName(swigCPtr, this);
  }

  public String getVersion() {
    return HotrodJNI.RemoteCache_jb_jb_getVersion(swigCPtr, this);
  }

  public String getProtocolVersion() {
    return HotrodJNI.RemoteCache_jb_jb_getProtocolVersion(swigCPtr, this);
  }

  /**
   * Passing the key object along with its pointer keeps it reachable, and so unfinalized, while
   * native code reads it. A native result of 0 becomes null; any other pointer is wrapped with
   * false, the same flag this class uses for pointers it must not free.
   */
  public RelayBytes get(RelayBytes key) {
    long cPtr = HotrodJNI.RemoteCache_jb_jb_get(swigCPtr, this, RelayBytes.getCPtr(key), key);
    return (cPtr == 0) ? null : new RelayBytes(cPtr, false);
  }

  /**
   * Lifespan and maxIdle go to native code as unchanged BigIntegers with no unit argument; the
   * TimeUnit overloads add unit codes. A 0 result gives null, as in get.
   */
  public RelayBytes put(RelayBytes key, RelayBytes val, BigInteger lifespan, BigInteger maxIdle) {
    long cPtr = HotrodJNI.RemoteCache_jb_jb_put__SWIG_0(swigCPtr, this, RelayBytes.getCPtr(key), key, RelayBytes.getCPtr(val), val, lifespan, maxIdle);
    return (cPtr == 0) ? null : new RelayBytes(cPtr, false);
  }

  public RelayBytes put(RelayBytes key, RelayBytes val, BigInteger lifespan) {
    long cPtr = HotrodJNI.RemoteCache_jb_jb_put__SWIG_1(swigCPtr, this, RelayBytes.getCPtr(key), key, RelayBytes.getCPtr(val), val, lifespan);
    return (cPtr == 0) ? null : new RelayBytes(cPtr, false);
  }

  public RelayBytes put(RelayBytes key, RelayBytes val) {
    long cPtr = HotrodJNI.RemoteCache_jb_jb_put__SWIG_2(swigCPtr, this, RelayBytes.getCPtr(key), key, RelayBytes.getCPtr(val), val);
    return (cPtr == 0) ? null : new RelayBytes(cPtr, false);
  }

  /**
   * The unit enum is reduced to its swigValue code first, so a null lifespanUnit throws
   * NullPointerException in Java before native code runs.
   */
  public RelayBytes put(RelayBytes key, RelayBytes val, BigInteger lifespan, TimeUnit lifespanUnit) {
    long cPtr = HotrodJNI.RemoteCache_jb_jb_put__SWIG_3(swigCPtr, this, RelayBytes.getCPtr(key), key, RelayBytes.getCPtr(val), val, lifespan, lifespanUnit.swigValue());
    return (cPtr == 0) ? null : new RelayBytes(cPtr, false);
  }

  /**
   * Both units go through swigValue, so either one being null fails in Java before the native
   * call.
   */
  public RelayBytes put(RelayBytes key, RelayBytes val, BigInteger lifespan, TimeUnit lifespanUnit, BigInteger maxIdle, TimeUnit maxIdleUnit) {
    long cPtr = HotrodJNI.RemoteCache_jb_jb_put__SWIG_4(swigCPtr, this, RelayBytes.getCPtr(key), key, RelayBytes.getCPtr(val), val, lifespan, lifespanUnit.swigValue(), maxIdle, maxIdleUnit.swigValue());
    return (cPtr == 0) ? null : new RelayBytes(cPtr, false);
  }

  /**
   * Same argument mapping as the matching put overload, through the putIfAbsent entry points;
   * pointer 0 becomes null.
   */
  public RelayBytes putIfAbsent(RelayBytes key, RelayBytes val, BigInteger lifespan, BigInteger maxIdle) {
    long cPtr = HotrodJNI.RemoteCache_jb_jb_putIfAbsent__SWIG_0(swigCPtr, this, RelayBytes.getCPtr(key), key, RelayBytes.getCPtr(val), val, lifespan, maxIdle);
    return (cPtr == 0) ? null : new RelayBytes(cPtr, false);
  }

  public RelayBytes putIfAbsent(RelayBytes key, RelayBytes val, BigInteger lifespan) {
    long cPtr = HotrodJNI.RemoteCache_jb_jb_putIfAbsent__SWIG_1(swigCPtr, this, RelayBytes.getCPtr(key), key, RelayBytes.getCPtr(val), val, lifespan);
    return (cPtr == 0) ? null : new RelayBytes(cPtr, false);
  }

  public RelayBytes putIfAbsent(RelayBytes key, RelayBytes val) {
    long cPtr = HotrodJNI.RemoteCache_jb_jb_putIfAbsent__SWIG_2(swigCPtr, this, RelayBytes.getCPtr(key), key, RelayBytes.getCPtr(val), val);
    return (cPtr == 0) ? null : new RelayBytes(cPtr, false);
  }

  public RelayBytes putIfAbsent(RelayBytes key, RelayBytes val, BigInteger lifespan, TimeUnit lifespanUnit) {
    long cPtr = HotrodJNI.RemoteCache_jb_jb_putIfAbsent__SWIG_3(swigCPtr, this, RelayBytes.getCPtr(key), key, RelayBytes.getCPtr(val), val, lifespan, lifespanUnit.swigValue());
    return (cPtr == 0) ? null : new RelayBytes(cPtr, false);
  }

  public RelayBytes putIfAbsent(RelayBytes key, RelayBytes val, BigInteger lifespan, TimeUnit lifespanUnit, BigInteger maxIdle, TimeUnit maxIdleUnit) {
    long cPtr = HotrodJNI.RemoteCache_jb_jb_putIfAbsent__SWIG_4(swigCPtr, this, RelayBytes.getCPtr(key), key, RelayBytes.getCPtr(val), val, lifespan, lifespanUnit.swigValue(), maxIdle, maxIdleUnit.swigValue());
    return (cPtr == 0) ? null : new RelayBytes(cPtr, false);
  }

  /**
   * Only the map's pointer is forwarded; a null map is sent as pointer 0, and nothing is returned.
   */
  public void putAll(SWIGTYPE_p_std__mapT_RelayBytes_RelayBytes_t map, BigInteger lifespan, BigInteger maxIdle) {
    HotrodJNI.RemoteCache_jb_jb_putAll__SWIG_0(swigCPtr, this, SWIGTYPE_p_std__mapT_RelayBytes_RelayBytes_t.getCPtr(map), lifespan, maxIdle);
  }

  public void putAll(SWIGTYPE_p_std__mapT_RelayBytes_RelayBytes_t map, BigInteger lifespan) {
    HotrodJNI.RemoteCache_jb_jb_putAll__SWIG_1(swigCPtr, this, SWIGTYPE_p_std__mapT_RelayBytes_RelayBytes_t.getCPtr(map), lifespan);
  }

  public void putAll(SWIGTYPE_p_std__mapT_RelayBytes_RelayBytes_t map) {
    HotrodJNI.RemoteCache_jb_jb_putAll__SWIG_2(swigCPtr, this, SWIGTYPE_p_std__mapT_RelayBytes_RelayBytes_t.getCPtr(map));
  }

  public void putAll(SWIGTYPE_p_std__mapT_RelayBytes_RelayBytes_t map, BigInteger lifespan, TimeUnit lifespanUnit) {
    HotrodJNI.RemoteCache_jb_jb_putAll__SWIG_3(swigCPtr, this, SWIGTYPE_p_std__mapT_RelayBytes_RelayBytes_t.getCPtr(map), lifespan, lifespanUnit.swigValue());
  }

  public void putAll(SWIGTYPE_p_std__mapT_RelayBytes_RelayBytes_t map, BigInteger lifespan, TimeUnit lifespanUnit, BigInteger maxIdle, TimeUnit maxIdleUnit) {
    HotrodJNI.RemoteCache_jb_jb_putAll__SWIG_4(swigCPtr, this, SWIGTYPE_p_std__mapT_RelayBytes_RelayBytes_t.getCPtr(map), lifespan, lifespanUnit.swigValue(), maxIdle, maxIdleUnit.swigValue());
  }

  /**
   * Unconditional replace; the result maps to null or a non-owning RelayBytes as in get.
   */
  public RelayBytes replace(RelayBytes key, RelayBytes val, BigInteger lifespan, BigInteger maxIdle) {
    long cPtr = HotrodJNI.RemoteCache_jb_jb_replace__SWIG_0(swigCPtr, this, RelayBytes.getCPtr(key), key, RelayBytes.getCPtr(val), val, lifespan, maxIdle);
    return (cPtr == 0) ? null : new RelayBytes(cPtr, false);
  }

  public RelayBytes replace(RelayBytes key, RelayBytes val, BigInteger lifespan) {
    long cPtr = HotrodJNI.RemoteCache_jb_jb_replace__SWIG_1(swigCPtr, this, RelayBytes.getCPtr(key), key, RelayBytes.getCPtr(val), val, lifespan);
    return (cPtr == 0) ? null : new RelayBytes(cPtr, false);
  }

  public RelayBytes replace(RelayBytes key, RelayBytes val) {
    long cPtr = HotrodJNI.RemoteCache_jb_jb_replace__SWIG_2(swigCPtr, this, RelayBytes.getCPtr(key), key, RelayBytes.getCPtr(val), val);
    return (cPtr == 0) ? null : new RelayBytes(cPtr, false);
  }

  public RelayBytes replace(RelayBytes key, RelayBytes val, BigInteger lifespan, TimeUnit lifespanUnit) {
    long cPtr = HotrodJNI.RemoteCache_jb_jb_replace__SWIG_3(swigCPtr, this, RelayBytes.getCPtr(key), key, RelayBytes.getCPtr(val), val, lifespan, lifespanUnit.swigValue());
    return (cPtr == 0) ? null : new RelayBytes(cPtr, false);
  }

  public RelayBytes replace(RelayBytes key, RelayBytes val, BigInteger lifespan, TimeUnit lifespanUnit, BigInteger maxIdle, TimeUnit maxIdleUnit) {
    long cPtr = HotrodJNI.RemoteCache_jb_jb_replace__SWIG_4(swigCPtr, this, RelayBytes.getCPtr(key), key, RelayBytes.getCPtr(val), val, lifespan, lifespanUnit.swigValue(), maxIdle, maxIdleUnit.swigValue());
    return (cPtr == 0) ? null : new RelayBytes(cPtr, false);
  }

  /**
   * Conditional form: oldVal travels between key and val with its own pointer and object, and the
   * overloads down to the two-unit variant repeat the lifespan, maxIdle and unit pattern of the
   * unconditional ones.
   */
  public RelayBytes replace(RelayBytes key, RelayBytes oldVal, RelayBytes val, BigInteger lifespan, BigInteger maxIdle) {
    long cPtr = HotrodJNI.RemoteCache_jb_jb_replace__SWIG_5(swigCPtr, this, RelayBytes.getCPtr(key), key, RelayBytes.getCPtr(oldVal), oldVal, RelayBytes.getCPtr(val), val, lifespan, maxIdle);
    return (cPtr == 0) ? null : new RelayBytes(cPtr, false);
  }

  public RelayBytes replace(RelayBytes key, RelayBytes oldVal, RelayBytes val, BigInteger lifespan) {
    long cPtr = HotrodJNI.RemoteCache_jb_jb_replace__SWIG_6(swigCPtr, this, RelayBytes.getCPtr(key), key, RelayBytes.getCPtr(oldVal), oldVal, RelayBytes.getCPtr(val), val, lifespan);
    return (cPtr == 0) ? null : new RelayBytes(cPtr, false);
  }

  public RelayBytes replace(RelayBytes key, RelayBytes oldVal, RelayBytes val) {
    long cPtr = HotrodJNI.RemoteCache_jb_jb_replace__SWIG_7(swigCPtr, this, RelayBytes.getCPtr(key), key, RelayBytes.getCPtr(oldVal), oldVal, RelayBytes.getCPtr(val), val);
    return (cPtr == 0) ? null : new RelayBytes(cPtr, false);
  }

  public RelayBytes replace(RelayBytes key, RelayBytes oldVal, RelayBytes val, BigInteger lifespan, TimeUnit lifespanUnit) {
    long cPtr = HotrodJNI.RemoteCache_jb_jb_replace__SWIG_8(swigCPtr, this, RelayBytes.getCPtr(key), key, RelayBytes.getCPtr(oldVal), oldVal, RelayBytes.getCPtr(val), val, lifespan, lifespanUnit.swigValue());
    return (cPtr == 0) ? null : new RelayBytes(cPtr, false);
  }

  public RelayBytes replace(RelayBytes key, RelayBytes oldVal, RelayBytes val, BigInteger lifespan, TimeUnit lifespanUnit, BigInteger maxIdle, TimeUnit maxIdleUnit) {
    long cPtr = HotrodJNI.RemoteCache_jb_jb_replace__SWIG_9(swigCPtr, this, RelayBytes.getCPtr(key), key, RelayBytes.getCPtr(oldVal), oldVal, RelayBytes.getCPtr(val), val, lifespan, lifespanUnit.swigValue(), maxIdle, maxIdleUnit.swigValue());
    return (cPtr == 0) ? null : new RelayBytes(cPtr, false);
  }

  public RelayBytes remove(RelayBytes key) {
    long cPtr = HotrodJNI.RemoteCache_jb_jb_remove(swigCPtr, this, RelayBytes.getCPtr(key), key);
    return (cPtr == 0) ? null : new RelayBytes(cPtr, false);
  }

  public boolean containsKey(RelayBytes key) {
    return HotrodJNI.RemoteCache_jb_jb_containsKey(swigCPtr, this, RelayBytes.getCPtr(key), key);
  }

  public boolean containsValue(RelayBytes val) {
    return HotrodJNI.RemoteCache_jb_jb_containsValue(swigCPtr, this, RelayBytes.getCPtr(val), val);
  }

  /**
   * Returns the native boolean directly; version, lifespan and maxIdle are forwarded as
   * BigIntegers without unit conversion.
   */
  public boolean replaceWithVersion(RelayBytes key, RelayBytes val, BigInteger version, BigInteger lifespan, BigInteger maxIdle) {
    return HotrodJNI.RemoteCache_jb_jb_replaceWithVersion__SWIG_0(swigCPtr, this, RelayBytes.getCPtr(key), key, RelayBytes.getCPtr(val), val, version, lifespan, maxIdle);
  }

  public boolean replaceWithVersion(RelayBytes key, RelayBytes val, BigInteger version, BigInteger lifespan) {
    return HotrodJNI.RemoteCache_jb_jb_replaceWithVersion__SWIG_1(swigCPtr, this, RelayBytes.getCPtr(key), key, RelayBytes.getCPtr(val), val, version, lifespan);
  }

  public boolean replaceWithVersion(RelayBytes key, RelayBytes val, BigInteger version) {
    return HotrodJNI.RemoteCache_jb_jb_replaceWithVersion__SWIG_2(swigCPtr, this, RelayBytes.getCPtr(key), key, RelayBytes.getCPtr(val), val, version);
  }

  public boolean removeWithVersion(RelayBytes key, BigInteger version) {
    return HotrodJNI.RemoteCache_jb_jb_removeWithVersion(swigCPtr, this, RelayBytes.getCPtr(key), key, version);
  }

  /**
   * Unlike the RelayBytes results, this pointer is always wrapped, even when 0, and with true, the
   * flag this class uses for native objects its wrapper frees.
   */
  public VersionPairReturn getWithVersion(RelayBytes key) {
    return new VersionPairReturn(HotrodJNI.RemoteCache_jb_jb_getWithVersion(swigCPtr, this, RelayBytes.getCPtr(key), key), true);
  }

  public MetadataPairReturn getWithMetadata(RelayBytes key) {
    return new MetadataPairReturn(HotrodJNI.RemoteCache_jb_jb_getWithMetadata(swigCPtr, this, RelayBytes.getCPtr(key), key), true);
  }

  /**
   * Wrapped the same way, owning and never null; the int overload forwards nrOfEntries unchanged.
   */
  public MapReturn getBulk() {
    return new MapReturn(HotrodJNI.RemoteCache_jb_jb_getBulk__SWIG_0(swigCPtr, this), true);
  }

  public MapReturn getBulk(int nrOfEntries) {
    return new MapReturn(HotrodJNI.RemoteCache_jb_jb_getBulk__SWIG_1(swigCPtr, this, nrOfEntries), true);
  }

  /**
   * The name goes across as a Java String and args as a MapType pointer plus object; the
   * byte-vector result becomes an owning wrapper.
   */
  public SWIGTYPE_p_std__vectorT_unsigned_char_t execute(String name, MapType args) {
    return new SWIGTYPE_p_std__vectorT_unsigned_char_t(HotrodJNI.RemoteCache_jb_jb_execute(swigCPtr, this, name, MapType.getCPtr(args), args), true);
  }

  public SWIGTYPE_p_QueryResponse query(SWIGTYPE_p_QueryRequest qr) {
    return new SWIGTYPE_p_QueryResponse(HotrodJNI.RemoteCache_jb_jb_query__SWIG_0(swigCPtr, this, SWIGTYPE_p_QueryRequest.getCPtr(qr)), true);
  }

  /**
   * The request is a byte-vector pointer with its length supplied separately in size; the response
   * is another owning byte-vector wrapper.
   */
  public SWIGTYPE_p_std__vectorT_unsigned_char_t query(SWIGTYPE_p_std__vectorT_unsigned_char_t qr, long size) {
    return new SWIGTYPE_p_std__vectorT_unsigned_char_t(HotrodJNI.RemoteCache_jb_jb_query__SWIG_1(swigCPtr, this, SWIGTYPE_p_std__vectorT_unsigned_char_t.getCPtr(qr), size), true);
  }

  public SWIGTYPE_p_std__setT_std__pairT_RelayBytes_RelayBytes_t_t entrySet() {
    return new SWIGTYPE_p_std__setT_std__pairT_RelayBytes_RelayBytes_t_t(HotrodJNI.RemoteCache_jb_jb_entrySet(swigCPtr, this), true);
  }

  public SetReturn keySet() {
    return new SetReturn(HotrodJNI.RemoteCache_jb_jb_keySet(swigCPtr, this), true);
  }

  public BigInteger size() {
    return HotrodJNI.RemoteCache_jb_jb_size(swigCPtr, this);
  }

  public boolean isEmpty() {
    return HotrodJNI.RemoteCache_jb_jb_isEmpty(swigCPtr, this);
  }

  public SWIGTYPE_p_std__vectorT_RelayBytes_t values() {
    return new SWIGTYPE_p_std__vectorT_RelayBytes_t(HotrodJNI.RemoteCache_jb_jb_values(swigCPtr, this), true);
  }

  public MapType stats() {
    return new MapType(HotrodJNI.RemoteCache_jb_jb_stats(swigCPtr, this), true);
  }

  public void clear() {
    HotrodJNI.RemoteCache_jb_jb_clear(swigCPtr, this);
  }

  public void ping() {
    HotrodJNI.RemoteCache_jb_jb_ping(swigCPtr, this);
  }

  /**
   * Only pointers are forwarded for the listener, both parameter lists and the recovery callback,
   * so any null among them reaches native code as 0.
   */
  public void addClientListener(SWIGTYPE_p_ClientListener clientListener, SWIGTYPE_p_std__vectorT_std__vectorT_char_t_t filterFactoryParams, SWIGTYPE_p_std__vectorT_std__vectorT_char_t_t converterFactoryParams, SWIGTYPE_p_std__functionT_void_fF_t recoveryCallback) {
    HotrodJNI.RemoteCache_jb_jb_addClientListener__SWIG_0(swigCPtr, this, SWIGTYPE_p_ClientListener.getCPtr(clientListener), SWIGTYPE_p_std__vectorT_std__vectorT_char_t_t.getCPtr(filterFactoryParams), SWIGTYPE_p_std__vectorT_std__vectorT_char_t_t.getCPtr(converterFactoryParams), SWIGTYPE_p_std__functionT_void_fF_t.getCPtr(recoveryCallback));
  }

  public void addClientListener(SWIGTYPE_p_ClientListener clientListener, SWIGTYPE_p_std__vectorT_std__vectorT_char_t_t filterFactoryParams, SWIGTYPE_p_std__vectorT_std__vectorT_char_t_t converterFactoryParams) {
    HotrodJNI.RemoteCache_jb_jb_addClientListener__SWIG_1(swigCPtr, this, SWIGTYPE_p_ClientListener.getCPtr(clientListener), SWIGTYPE_p_std__vectorT_std__vectorT_char_t_t.getCPtr(filterFactoryParams), SWIGTYPE_p_std__vectorT_std__vectorT_char_t_t.getCPtr(converterFactoryParams));
  }

  public void removeClientListener(SWIGTYPE_p_ClientListener clientListener) {
    HotrodJNI.RemoteCache_jb_jb_removeClientListener(swigCPtr, this, SWIGTYPE_p_ClientListener.getCPtr(clientListener));
  }

  public CacheTopologyInfo getCacheTopologyInfo() {
    return new CacheTopologyInfo(HotrodJNI.RemoteCache_jb_jb_getCacheTopologyInfo(swigCPtr, this), true);
  }

  /**
   * A null flags throws in Java at swigValue. The returned cache is wrapped non-owning, so its
   * delete only clears its own pointer and never frees the native object; it keeps this cache,
   * whose native object holds it, reachable.
   */
  public RemoteCache_jb_jb withFlags(Flag flags) {
    return new RemoteCache_jb_jb(HotrodJNI.RemoteCache_jb_jb_withFlags(swigCPtr, this, flags.swigValue()), this);
  }

  /**
   * Native code builds a new object from other's pointer, and this wrapper owns it, so delete
   * frees the copy; a null other is sent as pointer 0.
   */
  public RemoteCache_jb_jb(RemoteCache_jb_jb other) {
    this(HotrodJNI.new_RemoteCache_jb_jb(RemoteCache_jb_jb.getCPtr(other), other), true);
  }

}
