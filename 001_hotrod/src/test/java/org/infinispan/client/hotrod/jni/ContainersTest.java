/*
 * Exercises the native container wrappers from Java: a string map, a string vector, a map of
 * server vectors and an address vector. Each test fills a container, changes it and reads it back,
 * checking overwrite, delete, copy and default values. The last test checks that out-of-range
 * indexes, a missing key and a null element surface as Java exceptions.
 */
package org.infinispan.client.hotrod.jni;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ContainersTest {

  @Test
  void mapKeepsSetEntriesUntilDeleted() {
    MapType map = new MapType();
    map.set("a", "1");
    map.set("b", "2");
    // Setting an existing key replaces its value, so the map still holds two entries and a maps to
    // 3.
    map.set("a", "3");
    assertEquals(2, map.size());
    assertEquals("3", map.get("a"));
    map.del("a");
    assertFalse(map.has_key("a"));
    assertTrue(new MapType(map).has_key("b"));
  }

  @Test
  void stringVectorAddsAndSets() {
    StringVectorReturn vector = new StringVectorReturn();
    vector.add("x");
    vector.add("y");
    vector.set(0, "z");
    assertEquals(2, vector.size());
    assertEquals("z", vector.get(0));
    assertEquals("y", vector.get(1));
  }

  @Test
  void serverConfigurationMapHoldsCopiesOfVectors() {
    ServerConfigurationVector servers = new ServerConfigurationVector();
    servers.add(new ServerConfiguration("node1", 11311));
    ServerConfigurationMap clusters = new ServerConfigurationMap();
    // clusters keeps its own copy of the vector: clearing servers afterwards still leaves node1
    // readable through the map.
    clusters.set("east", servers);
    servers.clear();
    ServerConfiguration kept = clusters.get("east").get(0);
    assertEquals("node1", kept.getHost());
    assertEquals(11311, kept.getPort());
  }

  @Test
  void addressVectorKeepsHostAndPort() {
    InetSocketAddressvectorReturn addresses = new InetSocketAddressvectorReturn();
    addresses.add(new InetSocketAddress("cache.local", 11222));
    // A default-made address is empty, unlike one with a host and port.
    addresses.add(new InetSocketAddress());
    InetSocketAddress first = new InetSocketAddress(addresses.get(0));
    assertEquals("cache.local", first.getHostname());
    assertEquals(11222, first.getPort());
    assertFalse(first.isEmpty());
    assertTrue(addresses.get(1).isEmpty());
  }

  @Test
  void outOfRangeIndexAndMissingKeyThrow() {
    // A vector made with a size holds that many zeros, so index 1 reads 0 and index 2 is past the
    // end.
    IntegerVectorReturn numbers = new IntegerVectorReturn(2);
    assertEquals(0, numbers.get(1));
    assertThrows(IndexOutOfBoundsException.class, () -> numbers.get(2));
    assertThrows(IndexOutOfBoundsException.class, () -> numbers.set(-1, 5));
    assertThrows(IndexOutOfBoundsException.class, () -> new MapType().get("missing"));
    assertThrows(NullPointerException.class, () -> new ServerConfigurationVector().add(null));
  }
}
