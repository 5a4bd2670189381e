package org.infinispan.client.hotrod.jni;

import static org.infinispan.client.hotrod.jni.RelayCacheExample.get;
import static org.infinispan.client.hotrod.jni.RelayCacheExample.put;
import static org.infinispan.client.hotrod.jni.RelayCacheExample.text;
import static org.infinispan.client.hotrod.jni.RelayCacheExample.withRelay;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;

import org.junit.jupiter.api.Test;

class RemoteCacheTest {

  // The in-process server is shared by the whole test run: each test opens caches of its own name.
  private static RemoteCache_jb_jb open(String name, boolean force) {
    ConfigurationBuilder builder = new ConfigurationBuilder();
    builder.addServers("localhost:11222").protocolVersion("2.5");
    return Hotrod.getJniRelayNamedCache(new RemoteCacheManager(builder.build()), name, force);
  }

  private static String replace(RemoteCache_jb_jb cache, String key, String old, String value) {
    return withRelay(key, k -> withRelay(old, o -> withRelay(value, v -> text(cache.replace(k, o, v)))));
  }

  private static String remove(RemoteCache_jb_jb cache, String key) {
    return withRelay(key, k -> text(cache.remove(k)));
  }

  @Test
  void opensANamedCache() {
    RemoteCache_jb_jb cache = open("named", false);
    assertEquals("named", cache.getName());
    assertEquals("2.5", cache.getProtocolVersion());
  }

  @Test
  void writesHandBackThePreviousValueOnlyWhenForced() {
    RemoteCache_jb_jb plain = open("writes", false);
    assertNull(put(plain, "k", "one"));
    assertNull(put(plain, "k", "two"));
    assertEquals("two", get(plain, "k"));

    RemoteCache_jb_jb forced = open("writes", true);
    assertEquals("two", put(forced, "k", "three"));
    assertEquals("three", replace(forced, "k", "stale", "four")); // the old value doesn't match
    assertEquals("three", replace(forced, "k", "three", "four"));
    assertEquals("four", get(plain, "k"));
    assertEquals("four", remove(plain.withFlags(Flag.FORCE_RETURN_VALUE), "k"));
    assertNull(get(plain, "k"));
    assertTrue(plain.isEmpty());

    put(plain, "a", "x");
    put(plain, "b", "x");
    assertEquals(BigInteger.valueOf(2), plain.size());
    assertTrue(withRelay("x", plain::containsValue));
    assertNull(remove(plain, "a"));
    assertFalse(withRelay("a", plain::containsKey));

    assertThrows(NullPointerException.class, () -> plain.get(null));
  }

  @Test
  void anEntryIsGoneOnceItsLifespanPasses() throws InterruptedException {
    RemoteCache_jb_jb cache = open("expiry", false);
    withRelay("short", k -> withRelay("v", v -> cache.put(k, v, BigInteger.valueOf(50), TimeUnit.MILLISECONDS)));
    withRelay("long", k -> withRelay("v", v -> cache.put(k, v, BigInteger.ONE)));
    assertEquals("v", get(cache, "short"));
    Thread.sleep(100);
    assertNull(get(cache, "short"));
    assertEquals("v", get(cache, "long"));
    assertEquals(BigInteger.ONE, cache.size());
  }
}
