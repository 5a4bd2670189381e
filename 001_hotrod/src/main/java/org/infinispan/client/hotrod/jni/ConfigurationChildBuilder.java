/*
 * Wraps a native child builder created from a ConfigurationBuilder and forwards each call through
 * HotrodJNI with its handle. Its setters mirror the top-level builder and return non-owning
 * wrappers, so a chain can continue with the parent's methods. build returns an owning
 * Configuration. Subclasses such as ConnectionPoolConfigurationBuilder pass an upcast handle into
 * the protected constructor and share the ownership flag declared here.
 */
package org.infinispan.client.hotrod.jni;

public class ConfigurationChildBuilder {
	/**
	 * Private, so a subclass keeps its own separate handle field, and this field holds the upcast
	 * handle used by the calls in this class.
	 */
	private long swigCPtr;
	/**
	 * Protected so that subclasses read and clear the same flag instead of keeping one of their
	 * own.
	 */
	protected boolean swigCMemOwn;

	protected ConfigurationChildBuilder(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(ConfigurationChildBuilder obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			// A subclass delete clears this flag before calling here, so an object the subclass
			// owns is freed once, by the subclass's own native delete.
			if (swigCMemOwn) {
				swigCMemOwn = false;
				HotrodJNI.delete_ConfigurationChildBuilder(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public ConfigurationChildBuilder(ConfigurationBuilder builder) {
		// A null builder passes handle 0 to the native constructor. The new wrapper owns what it
		// gets back.
		this(HotrodJNI.new_ConfigurationChildBuilder(ConfigurationBuilder.getCPtr(builder), builder), true);
	}

	public ServerConfigurationBuilder addServer() {
		return new ServerConfigurationBuilder(HotrodJNI.ConfigurationChildBuilder_addServer(swigCPtr, this), false);
	}

	public ConfigurationBuilder addServers(String servers) {
		// Returns a non-owning top-level builder wrapper, so a chain can continue with methods
		// such as build.
		return new ConfigurationBuilder(HotrodJNI.ConfigurationChildBuilder_addServers(swigCPtr, this, servers), false);
	}

	public ConnectionPoolConfigurationBuilder connectionPool() {
		return new ConnectionPoolConfigurationBuilder(HotrodJNI.ConfigurationChildBuilder_connectionPool(swigCPtr,
				this), false);
	}

	public ConfigurationBuilder connectionTimeout(int connectionTimeout) {
		return new ConfigurationBuilder(HotrodJNI.ConfigurationChildBuilder_connectionTimeout(swigCPtr, this,
				connectionTimeout), false);
	}

	public ConfigurationBuilder forceReturnValues(boolean forceReturnValues) {
		return new ConfigurationBuilder(HotrodJNI.ConfigurationChildBuilder_forceReturnValues(swigCPtr, this,
				forceReturnValues), false);
	}

	public ConfigurationBuilder keySizeEstimate(int keySizeEstimate) {
		return new ConfigurationBuilder(HotrodJNI.ConfigurationChildBuilder_keySizeEstimate(swigCPtr, this,
				keySizeEstimate), false);
	}

	public ConfigurationBuilder protocolVersion(String protocolVersion) {
		return new ConfigurationBuilder(HotrodJNI.ConfigurationChildBuilder_protocolVersion(swigCPtr, this,
				protocolVersion), false);
	}

	public ConfigurationBuilder socketTimeout(int socketTimeout) {
		return new ConfigurationBuilder(HotrodJNI.ConfigurationChildBuilder_socketTimeout(swigCPtr, this,
				socketTimeout), false);
	}

	public SslConfigurationBuilder ssl() {
		return new SslConfigurationBuilder(HotrodJNI.ConfigurationChildBuilder_ssl(swigCPtr, this), false);
	}

	public ConfigurationBuilder tcpNoDelay(boolean tcpNoDelay) {
		return new ConfigurationBuilder(HotrodJNI.ConfigurationChildBuilder_tcpNoDelay(swigCPtr, this, tcpNoDelay),
				false);
	}

	public ConfigurationBuilder valueSizeEstimate(int valueSizeEstimate) {
		return new ConfigurationBuilder(HotrodJNI.ConfigurationChildBuilder_valueSizeEstimate(swigCPtr, this,
				valueSizeEstimate), false);
	}

	public ConfigurationBuilder maxRetries(int maxRetries_) {
		return new ConfigurationBuilder(HotrodJNI.ConfigurationChildBuilder_maxRetries(swigCPtr, this, maxRetries_),
				false);
	}

	public ConfigurationBuilder balancingStrategyProducer(
			SWIGTYPE_p_f___p_infinispan__hotrod__FailOverRequestBalancingStrategy bsp) {
		return new ConfigurationBuilder(HotrodJNI.ConfigurationChildBuilder_balancingStrategyProducer(swigCPtr, this,
				SWIGTYPE_p_f___p_infinispan__hotrod__FailOverRequestBalancingStrategy.getCPtr(bsp)), false);
	}

	public Configuration build() {
		// Unlike the setters, this result owns its native Configuration.
		return new Configuration(HotrodJNI.ConfigurationChildBuilder_build(swigCPtr, this), true);
	}

}
