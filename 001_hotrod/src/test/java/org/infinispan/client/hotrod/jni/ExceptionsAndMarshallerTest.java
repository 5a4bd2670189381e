/*
 * Checks that the native exception wrappers return the message they were built with, and that a
 * TransportException also keeps host, port and error number. A second test marshals a string and
 * an int through JBasicEventMarshaller and checks that each yields its own non-zero native vector.
 */
package org.infinispan.client.hotrod.jni;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.math.BigInteger;

import org.junit.jupiter.api.Test;

class ExceptionsAndMarshallerTest {

  @Test
  void exceptionsKeepWhatTheyWereMadeWith() {
    assertEquals("plain", new Exception("plain").what());
    assertEquals("client", new HotRodClientException("client").what());
    assertEquals("suspect", new RemoteNodeSuspectException("suspect", BigInteger.valueOf(7), (short) 2).what());
    assertEquals("invalid", new InvalidResponseException("invalid").what());
    assertEquals("internal", new InternalException("internal").what());
    // With no message, what() gives an empty string.
    assertEquals("", new UnsupportedOperationException().what());

    TransportException transport = new TransportException("node1", 11222, "connection refused", 111);
    assertEquals("connection refused", transport.what());
    assertEquals("node1", transport.getHost());
    assertEquals("node1", transport.getHostCString());
    assertEquals(11222, transport.getPort());
    assertEquals(111, transport.getErrnum());
  }

  @Test
  void marshallerGivesNativeVectors() {
    EventMarshaller marshaller = new JBasicEventMarshaller();
    // getCPtr unwraps each result; both non-zero and distinct shows two separate native vectors
    // came back.
    long text = SWIGTYPE_p_std__vectorT_char_t.getCPtr(marshaller.marshall("event"));
    long number = SWIGTYPE_p_std__vectorT_char_t.getCPtr(marshaller.marshall(42));
    assertNotEquals(0, text);
    assertNotEquals(0, number);
    assertNotEquals(text, number);
  }
}
