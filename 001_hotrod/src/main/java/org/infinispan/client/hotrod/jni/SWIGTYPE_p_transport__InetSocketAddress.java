/*
 * Holds an opaque native address pointer for native calls; it has no delete, frees nothing, and
 * null unwraps to 0.
 */
package org.infinispan.client.hotrod.jni;

public class SWIGTYPE_p_transport__InetSocketAddress {
  private long swigCPtr;

  protected SWIGTYPE_p_transport__InetSocketAddress(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_transport__InetSocketAddress() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_transport__InetSocketAddress obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
