/*
 * Holds a native SSL settings record that is read through five accessors: enabled, server CA path,
 * server CA file, client certificate file and SNI host name. No value is cached in Java; each
 * accessor asks the native object on every call. The five-argument constructor, the copy
 * constructor and SslConfigurationBuilder.create all produce owned objects, which free the native
 * record once, on delete or finalize.
 */
package org.infinispan.client.hotrod.jni;

public class SslConfiguration {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SslConfiguration(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SslConfiguration obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        HotrodJNI.delete_SslConfiguration(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SslConfiguration(boolean _enabled, String _serverCAPath, String _serverCAFile, String _clientCertificateFile, String _sniHostName) {
    // The five values go to the native constructor by position, so their order must match the
    // parameter list.
    this(HotrodJNI.new_SslConfiguration__SWIG_0(_enabled, _serverCAPath, _serverCAFile, _clientCertificateFile, _sniHostName), true);
  }

  public SslConfiguration(SslConfiguration conf) {
    // A null conf is passed to the native copy as address 0.
    this(HotrodJNI.new_SslConfiguration__SWIG_1(SslConfiguration.getCPtr(conf), conf), true);
  }

  public boolean enabled() {
    // Reads the flag from native memory on each call.
    return HotrodJNI.SslConfiguration_enabled(swigCPtr, this);
  }

  public String serverCAPath() {
    return HotrodJNI.SslConfiguration_serverCAPath(swigCPtr, this);
  }

  public String serverCAFile() {
    return HotrodJNI.SslConfiguration_serverCAFile(swigCPtr, this);
  }

  public String clientCertificateFile() {
    return HotrodJNI.SslConfiguration_clientCertificateFile(swigCPtr, this);
  }

  public String sniHostName() {
    return HotrodJNI.SslConfiguration_sniHostName(swigCPtr, this);
  }

}
