/*
 * Static helpers over native containers and cache lookups. Each one unwraps Java handles to raw
 * pointers with getCPtr and wraps the native result in a Java handle.
 */
package org.infinispan.client.hotrod.jni;

public class Hotrod implements HotrodConstants {

  public static boolean isNull(SWIGTYPE_p_std__shared_ptrT_RelayBytes_t ptr) {
		return HotrodJNI.isNull(SWIGTYPE_p_std__shared_ptrT_RelayBytes_t.getCPtr(ptr));
	}

	public static RelayBytes dereference(SWIGTYPE_p_std__shared_ptrT_RelayBytes_t ptr) {
		// The wrapper is created owning (true), so its delete frees the native RelayBytes.
		return new RelayBytes(HotrodJNI.dereference(SWIGTYPE_p_std__shared_ptrT_RelayBytes_t.getCPtr(ptr)), true);
	}
	
	/**
	 * The keySet overloads are chosen by argument type, and every result wrapper here owns its
	 * native vector.
	 */
	public static InetSocketAddressvectorReturn keySet(SegPerServer map) {
		return new InetSocketAddressvectorReturn(HotrodJNI.keySet__SWIG_0(SegPerServer.getCPtr(map), map), true);
	}

	public static VectorReturn keySet(MapReturn map) {
		return new VectorReturn(HotrodJNI.keySet__SWIG_1(MapReturn.getCPtr(map), map), true);
	}

	public static VectorReturn keys(SetReturn set) {
		return new VectorReturn(HotrodJNI.keys(SetReturn.getCPtr(set), set), true);
	}

	public static StringVectorReturn keySet(MapType map) {
		return new StringVectorReturn(HotrodJNI.keySet__SWIG_2(MapType.getCPtr(map), map), true);
	}

  public static RemoteCache_jb_jb getJniRelayCache(RemoteCacheManager mgr, boolean forceReturnValue) {
    long cPtr = HotrodJNI.getJniRelayCache(RemoteCacheManager.getCPtr(mgr), mgr, forceReturnValue);
    // A zero pointer from native code becomes null. Otherwise the cache wrapper is non-owning, so
    // its delete never frees the native cache, and keeps mgr, which frees it, reachable.
    return (cPtr == 0) ? null : new RemoteCache_jb_jb(cPtr, mgr);
  }

  public static RemoteCache_jb_jb getJniRelayNamedCache(RemoteCacheManager mgr, String cacheName, boolean forceReturnValue) {
    long cPtr = HotrodJNI.getJniRelayNamedCache(RemoteCacheManager.getCPtr(mgr), mgr, cacheName, forceReturnValue);
    return (cPtr == 0) ? null : new RemoteCache_jb_jb(cPtr, mgr);
  }
}
