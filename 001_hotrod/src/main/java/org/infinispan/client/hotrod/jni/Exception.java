/*
 * Wraps a native exception object. It does not extend Throwable, so it cannot be thrown or caught
 * in Java and is only read through what.
 */
package org.infinispan.client.hotrod.jni;

public class Exception {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected Exception(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(Exception obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				HotrodJNI.delete_Exception(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public Exception(String message) {
		// The two constructors map to separate native overloads, one taking a message and one
		// without. Both produce owning wrappers.
		this(HotrodJNI.new_Exception__SWIG_0(message), true);
	}

	public Exception() {
		this(HotrodJNI.new_Exception__SWIG_1(), true);
	}

	public String what() {
		return HotrodJNI.Exception_what(swigCPtr, this);
	}

}
