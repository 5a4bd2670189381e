/*
 * Fluent builder for SslConfiguration that sits under a parent ConfigurationBuilder. Each setter
 * calls HotrodJNI on this builder's address and wraps the address it gets back in a new non-owning
 * SslConfigurationBuilder, so a chain of calls creates a new Java object at every step. create
 * returns an owned SslConfiguration, read loads an existing configuration into the builder, and
 * validate checks the builder's native state. This class keeps its own address while the
 * ConfigurationChildBuilder superclass gets an upcast one, and delete releases this level before
 * the superclass level.
 */
package org.infinispan.client.hotrod.jni;

/**
 * Use this builder to configure the SSL transport.
 */
public class SslConfigurationBuilder extends ConfigurationChildBuilder {
  /**
   * Address of the builder as this class's native type; the superclass keeps the converted address
   * from SslConfigurationBuilder_SWIGUpcast.
   */
  private long swigCPtr;

  protected SslConfigurationBuilder(long cPtr, boolean cMemoryOwn) {
    // Java requires the super call first, so the superclass stores the upcast address before
    // swigCPtr is set here.
    super(HotrodJNI.SslConfigurationBuilder_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SslConfigurationBuilder obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      // swigCMemOwn comes from the superclass; clearing it here means the superclass delete,
      // called afterwards, finds it already false.
      if(swigCMemOwn) {
        swigCMemOwn = false;
        HotrodJNI.delete_SslConfigurationBuilder(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The superclass delete always runs, even when this level held no address.
    super.delete();
  }

  public SslConfigurationBuilder(ConfigurationBuilder parent) {
    this(HotrodJNI.new_SslConfigurationBuilder(ConfigurationBuilder.getCPtr(parent), parent), true);
  }

  public SslConfiguration create() {
    // Ownership true: the returned SslConfiguration frees its native result on delete or finalize.
    return new SslConfiguration(HotrodJNI.SslConfigurationBuilder_create(swigCPtr, this), true);
  }

  public SslConfigurationBuilder read(SslConfiguration configuration) {
    return new SslConfigurationBuilder(HotrodJNI.SslConfigurationBuilder_read(swigCPtr, this, SslConfiguration.getCPtr(configuration), configuration), false);
  }

  public void validate() {
    HotrodJNI.SslConfigurationBuilder_validate(swigCPtr, this);
  }

  public SslConfigurationBuilder enable() {
    // This wrapper is non-owning, so its delete never calls the native delete; the same holds for
    // each setter below.
    return new SslConfigurationBuilder(HotrodJNI.SslConfigurationBuilder_enable(swigCPtr, this), false);
  }

  public SslConfigurationBuilder disable() {
    return new SslConfigurationBuilder(HotrodJNI.SslConfigurationBuilder_disable(swigCPtr, this), false);
  }

  /**
   * Enable/disable SSL support.
   */
  public SslConfigurationBuilder enabled(boolean enabled) {
    return new SslConfigurationBuilder(HotrodJNI.SslConfigurationBuilder_enabled(swigCPtr, this, enabled), false);
  }

  /**
   * Server CA path.
   */
  public SslConfigurationBuilder serverCAPath(String _CAPath) {
    return new SslConfigurationBuilder(HotrodJNI.SslConfigurationBuilder_serverCAPath(swigCPtr, this, _CAPath), false);
  }

  /**
   * Server CA file.
   */
  public SslConfigurationBuilder serverCAFile(String _CAFile) {
    return new SslConfigurationBuilder(HotrodJNI.SslConfigurationBuilder_serverCAFile(swigCPtr, this, _CAFile), false);
  }

  /**
   * Client certificate file path
   */
  public SslConfigurationBuilder clientCertificateFile(String _clientCertificateFile) {
    return new SslConfigurationBuilder(HotrodJNI.SslConfigurationBuilder_clientCertificateFile(swigCPtr, this, _clientCertificateFile), false);
  }

  public SslConfigurationBuilder sniHostName(String _sniHostName) {
    return new SslConfigurationBuilder(HotrodJNI.SslConfigurationBuilder_sniHostName(swigCPtr, this, _sniHostName), false);
  }

  public String getSniHostName() {
    // Reads the SNI host name held by the native builder and, unlike sniHostName(String), changes
    // nothing.
    return HotrodJNI.SslConfigurationBuilder_getSniHostName(swigCPtr, this);
  }

}
