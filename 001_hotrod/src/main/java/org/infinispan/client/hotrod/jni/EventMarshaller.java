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

	public void unmarshall(SWIGTYPE_p_std__vectorT_char_t arg0, SWIGTYPE_p_std__string arg1) {
		// The overloads differ only in the type of the second argument and map to separate native
		// entry points. Both arguments pass as raw handles, and a null argument gives 0.
		HotrodJNI.EventMarshaller_unmarshall__SWIG_0(swigCPtr, this, SWIGTYPE_p_std__vectorT_char_t.getCPtr(arg0),
				SWIGTYPE_p_std__string.getCPtr(arg1));
	}

	public void unmarshall(SWIGTYPE_p_std__vectorT_char_t arg0, SWIGTYPE_p_int arg1) {
		HotrodJNI.EventMarshaller_unmarshall__SWIG_1(swigCPtr, this, SWIGTYPE_p_std__vectorT_char_t.getCPtr(arg0),
				SWIGTYPE_p_int.getCPtr(arg1));
	}

	public SWIGTYPE_p_std__vectorT_char_t marshall(String arg0) {
		// The returned vector wrapper is created with its ownership flag set to true.
		return new SWIGTYPE_p_std__vectorT_char_t(HotrodJNI.EventMarshaller_marshall__SWIG_0(swigCPtr, this, arg0),
				true);
	}

	public SWIGTYPE_p_std__vectorT_char_t marshall(int arg0) {
		return new SWIGTYPE_p_std__vectorT_char_t(HotrodJNI.EventMarshaller_marshall__SWIG_1(swigCPtr, this, arg0),
				true);
	}

}
