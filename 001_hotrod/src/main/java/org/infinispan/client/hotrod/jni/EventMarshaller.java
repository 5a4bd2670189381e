/*
 * Wraps a native event marshaller whose handle arrives only through the protected constructor. It
 * converts strings and ints to and from native char vectors via HotrodJNI.
 */
package org.infinispan.client.hotrod.jni;

public class EventMarshaller {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected EventMarshaller(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(EventMarshaller obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				HotrodJNI.delete_EventMarshaller(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void unmarshall(SWIGTYPE_p_std__vectorT_char_t bytes, SWIGTYPE_p_std__string message) {
		// The overloads differ only in the type of the second argument and map to separate native
		// entry points. Both arguments pass as raw handles, and a null argument gives 0.
		HotrodJNI.EventMarshaller_unmarshall__SWIG_0(swigCPtr, this, SWIGTYPE_p_std__vectorT_char_t.getCPtr(bytes),
				SWIGTYPE_p_std__string.getCPtr(message));
	}

	public void unmarshall(SWIGTYPE_p_std__vectorT_char_t bytes, SWIGTYPE_p_int value) {
		HotrodJNI.EventMarshaller_unmarshall__SWIG_1(swigCPtr, this, SWIGTYPE_p_std__vectorT_char_t.getCPtr(bytes),
				SWIGTYPE_p_int.getCPtr(value));
	}

	public SWIGTYPE_p_std__vectorT_char_t marshall(String message) {
		// The returned vector wrapper is created with its ownership flag set to true.
		return new SWIGTYPE_p_std__vectorT_char_t(HotrodJNI.EventMarshaller_marshall__SWIG_0(swigCPtr, this, message),
				true);
	}

	public SWIGTYPE_p_std__vectorT_char_t marshall(int value) {
		return new SWIGTYPE_p_std__vectorT_char_t(HotrodJNI.EventMarshaller_marshall__SWIG_1(swigCPtr, this, value),
				true);
	}

}
