/*
 * Declares four static native entry points, each taking a native handle as a long and a Java byte
 * array.
 */
package org.infinispan.client.hotrod.jni;

public class HotrodJNI2 {
    static {
        System.loadLibrary("hotrod-jni");
    }

    public final static native long new_JniTest();
    public final static native void setJvmBytes(long jarg1, byte[] jarg2);
    public final static native void releaseJvmBytes(long jarg1, byte[] jarg2);
    public final static native void readNative(long jarg1, byte[] jarg2);
}
