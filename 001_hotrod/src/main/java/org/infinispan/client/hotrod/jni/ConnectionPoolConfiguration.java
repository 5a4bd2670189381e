/*
 * Wraps a native connection-pool configuration. The public constructor hands all thirteen settings
 * to native code in one call, and each getter reads one value back through HotrodJNI using the
 * stored handle. Lifetime follows the builders' rule: delete or finalize frees the native object
 * only when this wrapper owns it.
 */
package org.infinispan.client.hotrod.jni;

public class ConnectionPoolConfiguration {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected ConnectionPoolConfiguration(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(ConnectionPoolConfiguration obj) {
		// A null argument maps to handle 0, for example when passed into
		// ConnectionPoolConfigurationBuilder.read.
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			// Clearing the owner flag first and zeroing the handle afterwards lets delete and
			// finalize both run without freeing twice.
			if (swigCMemOwn) {
				swigCMemOwn = false;
				HotrodJNI.delete_ConnectionPoolConfiguration(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public ConnectionPoolConfiguration(ExhaustedAction exhaustedAction, boolean lifo, int maxActive, int maxTotal,
			int maxWait, int maxIdle, int minIdle, int numTestsPerEvictionRun, int timeBetweenEvictionRuns,
			int minEvictableIdleTime, boolean testOnBorrow, boolean testOnReturn, boolean testWhileIdle) {
		// The enum is sent as its integer, so WAIT goes across as 1. A null exhaustedAction throws
		// NullPointerException before any native call is made. The resulting wrapper owns its
		// object.
		this(HotrodJNI.new_ConnectionPoolConfiguration(exhaustedAction.swigValue(), lifo, maxActive, maxTotal, maxWait,
				maxIdle, minIdle, numTestsPerEvictionRun, timeBetweenEvictionRuns, minEvictableIdleTime, testOnBorrow,
				testOnReturn, testWhileIdle), true);
	}

	public ExhaustedAction getExhaustedAction() {
		// The native integer is mapped back through swigToEnum, so a value outside 0 to 2 throws
		// IllegalArgumentException.
		return ExhaustedAction.swigToEnum(HotrodJNI.ConnectionPoolConfiguration_getExhaustedAction(swigCPtr, this));
	}

	public boolean isLifo() {
		return HotrodJNI.ConnectionPoolConfiguration_isLifo(swigCPtr, this);
	}

	public int getMaxActive() {
		return HotrodJNI.ConnectionPoolConfiguration_getMaxActive(swigCPtr, this);
	}

	public int getMaxTotal() {
		return HotrodJNI.ConnectionPoolConfiguration_getMaxTotal(swigCPtr, this);
	}

	public int getMaxWait() {
		return HotrodJNI.ConnectionPoolConfiguration_getMaxWait(swigCPtr, this);
	}

	public int getMaxIdle() {
		return HotrodJNI.ConnectionPoolConfiguration_getMaxIdle(swigCPtr, this);
	}

	public int getMinIdle() {
		return HotrodJNI.ConnectionPoolConfiguration_getMinIdle(swigCPtr, this);
	}

	public int getNumTestsPerEvictionRun() {
		return HotrodJNI.ConnectionPoolConfiguration_getNumTestsPerEvictionRun(swigCPtr, this);
	}

	public int getTimeBetweenEvictionRuns() {
		return HotrodJNI.ConnectionPoolConfiguration_getTimeBetweenEvictionRuns(swigCPtr, this);
	}

	public int getMinEvictableIdleTime() {
		return HotrodJNI.ConnectionPoolConfiguration_getMinEvictableIdleTime(swigCPtr, this);
	}

	public boolean isTestOnBorrow() {
		return HotrodJNI.ConnectionPoolConfiguration_isTestOnBorrow(swigCPtr, this);
	}

	public boolean isTestOnReturn() {
		return HotrodJNI.ConnectionPoolConfiguration_isTestOnReturn(swigCPtr, this);
	}

	public boolean isTestWhileIdle() {
		return HotrodJNI.ConnectionPoolConfiguration_isTestWhileIdle(swigCPtr, this);
	}

}
