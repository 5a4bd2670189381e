/*
 * Wraps a native connection-pool builder that is also a ConfigurationChildBuilder. Inherited
 * methods such as build and addServers work on the upcast handle, while the pool setters use this
 * class's own handle. Each setter returns a non-owning wrapper, so chains like
 * maxActive(10).minIdle(2) create no new owners. create turns the collected settings into an
 * owning ConnectionPoolConfiguration, and read loads settings from an existing one. Deletion frees
 * the subclass object first and then runs the parent's cleanup.
 */
package org.infinispan.client.hotrod.jni;

public class ConnectionPoolConfigurationBuilder extends ConfigurationChildBuilder {
	/**
	 * Hides the parent's private handle. This field holds the handle of the derived native type,
	 * while the parent keeps the upcast handle.
	 */
	private long swigCPtr;

	protected ConnectionPoolConfigurationBuilder(long cPtr, boolean cMemoryOwn) {
		// The superclass constructor must run first, so the upcast handle goes to super before
		// this field is set. The ownership flag is stored only in the parent.
		super(HotrodJNI.ConnectionPoolConfigurationBuilder_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(ConnectionPoolConfigurationBuilder obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			// The flag is inherited. Clearing it here means super.delete sees false and only
			// zeroes its own handle, without a second native free.
			if (swigCMemOwn) {
				swigCMemOwn = false;
				HotrodJNI.delete_ConnectionPoolConfigurationBuilder(swigCPtr);
			}
			swigCPtr = 0;
		}
		// Runs even when this handle is already 0, so the parent's upcast handle is always zeroed
		// as well.
		super.delete();
	}

	public ConnectionPoolConfigurationBuilder(ConfigurationBuilder builder) {
		// A null builder passes handle 0. The new wrapper owns its native object.
		this(HotrodJNI.new_ConnectionPoolConfigurationBuilder(ConfigurationBuilder.getCPtr(builder), builder), true);
	}

	public void validate() {
		HotrodJNI.ConnectionPoolConfigurationBuilder_validate(swigCPtr, this);
	}

	public ConnectionPoolConfigurationBuilder exhaustedAction(ExhaustedAction exhaustedAction_) {
		// A null exhaustedAction_ throws NullPointerException before the native call is made.
		return new ConnectionPoolConfigurationBuilder(HotrodJNI.ConnectionPoolConfigurationBuilder_exhaustedAction(
				swigCPtr, this, exhaustedAction_.swigValue()), false);
	}

	public ConnectionPoolConfigurationBuilder lifo(boolean lifo_) {
		return new ConnectionPoolConfigurationBuilder(
				HotrodJNI.ConnectionPoolConfigurationBuilder_lifo(swigCPtr, this, lifo_), false);
	}

	public ConnectionPoolConfigurationBuilder maxActive(int maxActive_) {
		return new ConnectionPoolConfigurationBuilder(HotrodJNI.ConnectionPoolConfigurationBuilder_maxActive(swigCPtr,
				this, maxActive_), false);
	}

	public ConnectionPoolConfigurationBuilder maxTotal(int maxTotal_) {
		return new ConnectionPoolConfigurationBuilder(HotrodJNI.ConnectionPoolConfigurationBuilder_maxTotal(swigCPtr,
				this, maxTotal_), false);
	}

	public ConnectionPoolConfigurationBuilder maxWait(int maxWait_) {
		return new ConnectionPoolConfigurationBuilder(
				HotrodJNI.ConnectionPoolConfigurationBuilder_maxWait(swigCPtr, this, maxWait_), false);
	}

	public ConnectionPoolConfigurationBuilder maxIdle(int maxIdle_) {
		return new ConnectionPoolConfigurationBuilder(
				HotrodJNI.ConnectionPoolConfigurationBuilder_maxIdle(swigCPtr, this, maxIdle_), false);
	}

	public ConnectionPoolConfigurationBuilder minIdle(int minIdle_) {
		return new ConnectionPoolConfigurationBuilder(
				HotrodJNI.ConnectionPoolConfigurationBuilder_minIdle(swigCPtr, this, minIdle_), false);
	}

	public ConnectionPoolConfigurationBuilder numTestsPerEvictionRun(int numTestsPerEvictionRun_) {
		return new ConnectionPoolConfigurationBuilder(
				HotrodJNI.ConnectionPoolConfigurationBuilder_numTestsPerEvictionRun(swigCPtr, this,
						numTestsPerEvictionRun_), false);
	}

	public ConnectionPoolConfigurationBuilder timeBetweenEvictionRuns(int timeBetweenEvictionRuns_) {
		return new ConnectionPoolConfigurationBuilder(
				HotrodJNI.ConnectionPoolConfigurationBuilder_timeBetweenEvictionRuns(swigCPtr, this,
						timeBetweenEvictionRuns_), false);
	}

	public ConnectionPoolConfigurationBuilder minEvictableIdleTime(int minEvictableIdleTime_) {
		return new ConnectionPoolConfigurationBuilder(
				HotrodJNI.ConnectionPoolConfigurationBuilder_minEvictableIdleTime(swigCPtr, this,
						minEvictableIdleTime_), false);
	}

	public ConnectionPoolConfigurationBuilder testOnBorrow(boolean testOnBorrow_) {
		return new ConnectionPoolConfigurationBuilder(
				HotrodJNI.ConnectionPoolConfigurationBuilder_testOnBorrow(swigCPtr, this, testOnBorrow_), false);
	}

	public ConnectionPoolConfigurationBuilder testOnReturn(boolean testOnReturn_) {
		return new ConnectionPoolConfigurationBuilder(
				HotrodJNI.ConnectionPoolConfigurationBuilder_testOnReturn(swigCPtr, this, testOnReturn_), false);
	}

	public ConnectionPoolConfigurationBuilder testWhileIdle(boolean testWhileIdle_) {
		return new ConnectionPoolConfigurationBuilder(
				HotrodJNI.ConnectionPoolConfigurationBuilder_testWhileIdle(swigCPtr, this, testWhileIdle_), false);
	}

	public ConnectionPoolConfiguration create() {
		// The returned configuration owns its native object, unlike the non-owning builder
		// wrappers returned by the setters.
		return new ConnectionPoolConfiguration(HotrodJNI.ConnectionPoolConfigurationBuilder_create(swigCPtr, this),
				true);
	}

	public ConnectionPoolConfigurationBuilder read(ConnectionPoolConfiguration configuration) {
		// A null configuration passes handle 0 to native code.
		return new ConnectionPoolConfigurationBuilder(HotrodJNI.ConnectionPoolConfigurationBuilder_read(swigCPtr, this,
				ConnectionPoolConfiguration.getCPtr(configuration), configuration), false);
	}

}
