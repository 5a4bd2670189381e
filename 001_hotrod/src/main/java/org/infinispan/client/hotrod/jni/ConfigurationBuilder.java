/*
 * Wraps a native Hot Rod client configuration builder behind a long handle and forwards each call
 * to a static HotrodJNI function, passing both the handle and the wrapper itself. The setter-style
 * methods return a fresh wrapper around whatever handle the native call returns. That wrapper does
 * not own the handle, so dropping it frees nothing. build, create and addCluster instead return
 * wrappers that own their native object. Native memory is released by delete, or by finalize when
 * the wrapper is collected, and only if this wrapper owns it.
 */
package org.infinispan.client.hotrod.jni;

public class ConfigurationBuilder {
	/**
	 * Native object handle as seen from Java. 0 means there is none or it was already deleted, and
	 * the methods below forward it without checking.
	 */
	private long swigCPtr;
	/**
	 * When true, delete frees the native object. It is cleared before the free, so a repeated
	 * delete cannot free the object twice.
	 */
	protected boolean swigCMemOwn;

	protected ConfigurationBuilder(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(ConfigurationBuilder obj) {
		// A null builder maps to handle 0, so native code receives a zero handle rather than Java
		// throwing.
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		// Depends on garbage collection, so an unreferenced owning wrapper frees its native memory
		// at an unpredictable time; call delete to free it promptly.
		delete();
	}

	public synchronized void delete() {
		// Zeroing the handle afterwards turns repeated calls into no-ops. A non-owning wrapper
		// only drops its handle and leaves the native object alone.
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				HotrodJNI.delete_ConfigurationBuilder(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public ConfigurationBuilder() {
		// A builder created here owns its native object, so deleting it frees that object.
		this(HotrodJNI.new_ConfigurationBuilder(), true);
	}

	public void validate() {
		HotrodJNI.ConfigurationBuilder_validate(swigCPtr, this);
	}

	public ClusterConfigurationBuilder addCluster(String clusterName) {
		// This child wrapper owns its native object, unlike the results of the other child
		// accessors, so deleting the returned ClusterConfigurationBuilder frees it.
		return new ClusterConfigurationBuilder(HotrodJNI.ConfigurationBuilder_addCluster(swigCPtr, this, clusterName),
				true);
	}

	public ServerConfigurationBuilder addServer() {
		return new ServerConfigurationBuilder(HotrodJNI.ConfigurationBuilder_addServer(swigCPtr, this), false);
	}

	public ConfigurationBuilder addServers(String servers) {
		// Returns a non-owning wrapper. In a chain such as addServers(...).connectionTimeout(...),
		// each call makes a new Java object, but only the original owning builder frees native
		// memory.
		return new ConfigurationBuilder(HotrodJNI.ConfigurationBuilder_addServers(swigCPtr, this, servers), false);
	}

	public ConnectionPoolConfigurationBuilder connectionPool() {
		return new ConnectionPoolConfigurationBuilder(HotrodJNI.ConfigurationBuilder_connectionPool(swigCPtr, this),
				false);
	}

	public ConfigurationBuilder connectionTimeout(int connectionTimeout_) {
		return new ConfigurationBuilder(HotrodJNI.ConfigurationBuilder_connectionTimeout(swigCPtr, this,
				connectionTimeout_), false);
	}

	public ConfigurationBuilder forceReturnValues(boolean forceReturnValues_) {
		return new ConfigurationBuilder(HotrodJNI.ConfigurationBuilder_forceReturnValues(swigCPtr, this,
				forceReturnValues_), false);
	}

	public ConfigurationBuilder keySizeEstimate(int keySizeEstimate_) {
		return new ConfigurationBuilder(HotrodJNI.ConfigurationBuilder_keySizeEstimate(swigCPtr, this,
				keySizeEstimate_), false);
	}

	public ConfigurationBuilder protocolVersion(String protocolVersion_) {
		return new ConfigurationBuilder(HotrodJNI.ConfigurationBuilder_protocolVersion(swigCPtr, this,
				protocolVersion_), false);
	}

	public ConfigurationBuilder socketTimeout(int socketTimeout_) {
		return new ConfigurationBuilder(HotrodJNI.ConfigurationBuilder_socketTimeout(swigCPtr, this, socketTimeout_),
				false);
	}

	public SslConfigurationBuilder ssl() {
		return new SslConfigurationBuilder(HotrodJNI.ConfigurationBuilder_ssl(swigCPtr, this), false);
	}

	public NearCacheConfigurationBuilder nearCache() {
		return new NearCacheConfigurationBuilder(HotrodJNI.ConfigurationBuilder_nearCache(swigCPtr, this), false);
	}

	public ConfigurationBuilder tcpNoDelay(boolean tcpNoDelay_) {
		return new ConfigurationBuilder(HotrodJNI.ConfigurationBuilder_tcpNoDelay(swigCPtr, this, tcpNoDelay_), false);
	}

	public ConfigurationBuilder valueSizeEstimate(int valueSizeEstimate_) {
		return new ConfigurationBuilder(HotrodJNI.ConfigurationBuilder_valueSizeEstimate(swigCPtr, this,
				valueSizeEstimate_), false);
	}

	public ConfigurationBuilder maxRetries(int maxRetries_) {
		return new ConfigurationBuilder(HotrodJNI.ConfigurationBuilder_maxRetries(swigCPtr, this, maxRetries_), false);
	}

	public ConfigurationBuilder balancingStrategyProducer(
			SWIGTYPE_p_f___p_infinispan__hotrod__FailOverRequestBalancingStrategy bsp) {
		return new ConfigurationBuilder(HotrodJNI.ConfigurationBuilder_balancingStrategyProducer(swigCPtr, this,
				SWIGTYPE_p_f___p_infinispan__hotrod__FailOverRequestBalancingStrategy.getCPtr(bsp)), false);
	}

	public Configuration build() {
		// The returned Configuration owns its native object, so the caller is responsible for
		// calling delete on it or letting it be finalized.
		return new Configuration(HotrodJNI.ConfigurationBuilder_build(swigCPtr, this), true);
	}

	public Configuration create() {
		return new Configuration(HotrodJNI.ConfigurationBuilder_create(swigCPtr, this), true);
	}

	public ConfigurationBuilder read(Configuration configuration) {
		// The configuration is passed both as a handle and as an object. A null configuration
		// gives handle 0.
		return new ConfigurationBuilder(HotrodJNI.ConfigurationBuilder_read(swigCPtr, this, Configuration
				.getCPtr(configuration), configuration), false);
	}

	public SecurityConfigurationBuilder security() {
		return new SecurityConfigurationBuilder(HotrodJNI.ConfigurationBuilder_security(swigCPtr, this), false);
	}

}
