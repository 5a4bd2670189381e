/*
 * Pushes a byte array into native RelayBytes and reads it back, for a relay made by the public
 * constructor and for one from new_JniTest.
 */
package org.infinispan.client.hotrod.jni;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class RelayBytesTest {

  private static void roundTrip(RelayBytes relay) {
    byte[] input = "relayed bytes".getBytes(StandardCharsets.UTF_8);
    long handle = RelayBytes.getCPtr(relay);
    HotrodJNI2.setJvmBytes(handle, input);
    assertEquals(input.length, relay.getLength());
    byte[] out = new byte[(int) relay.getLength()];
    HotrodJNI2.readNative(handle, out);
    assertArrayEquals(input, out);
    // Releasing the Java bytes leaves the relay empty, so its length drops to 0 before the native
    // object is deleted.
    HotrodJNI2.releaseJvmBytes(handle, input);
    assertEquals(0, relay.getLength());
    relay.delete();
  }

  @Test
  void relaysBytesThroughNewAndTestRelays() {
    roundTrip(new RelayBytes());
    roundTrip(new RelayBytes(HotrodJNI2.new_JniTest(), true));
  }
}
