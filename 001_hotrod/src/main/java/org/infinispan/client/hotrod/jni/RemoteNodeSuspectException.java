/*
 * Wraps a native remote-node-suspect exception as a HotRodClientException, keeping its own native
 * pointer beside the upcast one held by the superclass.
 */
package org.infinispan.client.hotrod.jni;

import java.math.BigInteger;

public class RemoteNodeSuspectException extends HotRodClientException {
  private long swigCPtr;

  protected RemoteNodeSuspectException(long cPtr, boolean cMemoryOwn) {
    // The superclass receives the pointer converted by the native upcast, while this class keeps
    // the original.
    super(HotrodJNI.RemoteNodeSuspectException_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RemoteNodeSuspectException obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees through this class's native destructor using the inherited swigCMemOwn, so super.delete
   * runs with that flag already false.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        HotrodJNI.delete_RemoteNodeSuspectException(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public RemoteNodeSuspectException(String message, BigInteger message_id, short status) {
    this(HotrodJNI.new_RemoteNodeSuspectException(message, message_id, status), true);
  }

}
