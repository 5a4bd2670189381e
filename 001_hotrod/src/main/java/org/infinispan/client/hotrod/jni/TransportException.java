/*
 * Exception over a native transport error that carries a host, a port, a message and an error
 * number; the four-argument constructor creates an owned native object. The class keeps its own
 * address while HotRodClientException gets the upcast one. delete frees this level, then calls the
 * superclass delete. Each getter reads from native memory on every call.
 */
package org.infinispan.client.hotrod.jni;

public class TransportException extends HotRodClientException {
  private long swigCPtr;

  protected TransportException(long cPtr, boolean cMemoryOwn) {
    super(HotrodJNI.TransportException_SWIGUpcast(cPtr), cMemoryOwn);
    // The super call runs first and stores the upcast address; this class's own address is set
    // afterwards.
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TransportException obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      // Clearing the shared owner flag before super.delete leaves it false when the superclass
      // delete runs.
      if(swigCMemOwn) {
        swigCMemOwn = false;
        HotrodJNI.delete_TransportException(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public TransportException(String host, int port, String message, int errnum) {
    this(HotrodJNI.new_TransportException(host, port, message, errnum), true);
  }

  public String getHost() {
    return HotrodJNI.TransportException_getHost(swigCPtr, this);
  }

  public String getHostCString() {
    return HotrodJNI.TransportException_getHostCString(swigCPtr, this);
  }

  public int getPort() {
    return HotrodJNI.TransportException_getPort(swigCPtr, this);
  }

  public int getErrnum() {
    return HotrodJNI.TransportException_getErrnum(swigCPtr, this);
  }

}
