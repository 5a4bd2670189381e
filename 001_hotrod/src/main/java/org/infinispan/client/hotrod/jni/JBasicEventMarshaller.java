/*
 * Native-backed event marshaller that turns a String or an int into a native char vector and back.
 * Overloaded marshall and unmarshall calls are passed to HotrodJNI. It extends EventMarshaller,
 * giving the base the upcast pointer while keeping the derived one.
 */
package org.infinispan.client.hotrod.jni;

public class JBasicEventMarshaller extends EventMarshaller {
  private long swigCPtr;

  protected JBasicEventMarshaller(long cPtr, boolean cMemoryOwn) {
    super(HotrodJNI.JBasicEventMarshaller_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(JBasicEventMarshaller obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        HotrodJNI.delete_JBasicEventMarshaller(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public JBasicEventMarshaller() {
    this(HotrodJNI.new_JBasicEventMarshaller(), true);
  }

  public void unmarshall(SWIGTYPE_p_std__vectorT_char_t bytes, SWIGTYPE_p_std__string message) {
    // The target is passed as a raw native pointer and nothing is returned; the overload is chosen
    // by the type of that second argument.
    HotrodJNI.JBasicEventMarshaller_unmarshall__SWIG_0(swigCPtr, this, SWIGTYPE_p_std__vectorT_char_t.getCPtr(bytes), SWIGTYPE_p_std__string.getCPtr(message));
  }

  public void unmarshall(SWIGTYPE_p_std__vectorT_char_t bytes, SWIGTYPE_p_int value) {
    HotrodJNI.JBasicEventMarshaller_unmarshall__SWIG_1(swigCPtr, this, SWIGTYPE_p_std__vectorT_char_t.getCPtr(bytes), SWIGTYPE_p_int.getCPtr(value));
  }

  public SWIGTYPE_p_std__vectorT_char_t marshall(String message) {
    // marshall returns an owning vector wrapper, so the caller's delete frees the native bytes.
    return new SWIGTYPE_p_std__vectorT_char_t(HotrodJNI.JBasicEventMarshaller_marshall__SWIG_0(swigCPtr, this, message), true);
  }

  public SWIGTYPE_p_std__vectorT_char_t marshall(int value) {
    return new SWIGTYPE_p_std__vectorT_char_t(HotrodJNI.JBasicEventMarshaller_marshall__SWIG_1(swigCPtr, this, value), true);
  }

}
