/*
 * Wraps a native server address of a configuration: a host name and a port.
 */
package org.infinispan.client.hotrod.jni;

public class ServerConfiguration {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ServerConfiguration(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ServerConfiguration obj) {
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
        HotrodJNI.delete_ServerConfiguration(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Allocates a native server entry from host and port; the wrapper owns it, so delete or finalize
   * frees it.
   */
  public ServerConfiguration(String host, int port) {
    this(HotrodJNI.new_ServerConfiguration(host, port), true);
  }

  /**
   * Reads the host from the native object through swigCPtr, so it must come before delete, which
   * sets that address to 0.
   */
  public String getHost() {
    return HotrodJNI.ServerConfiguration_getHost(swigCPtr, this);
  }

  /**
   * The port comes back as a Java int, read the same way.
   */
  public int getPort() {
    return HotrodJNI.ServerConfiguration_getPort(swigCPtr, this);
  }

}
