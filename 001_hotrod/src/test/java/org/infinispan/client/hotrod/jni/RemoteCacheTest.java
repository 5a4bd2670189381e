/*
 * Runs the RelayCacheExample helpers and raw cache calls against a running server. The helpers
 * nest withRelay calls so each key, old value and new value is native RelayBytes only for the
 * length of one call, and textAt turns a shared pointer that may be null back into text. Tests
 * cover forced return values, lifespan expiry, version checks, bulk reads, stats and topology.
 */
package org.infinispan.client.hotrod.jni;

import static org.infinispan.client.hotrod.jni.RelayCacheExample.get;
import static org.infinispan.client.hotrod.jni.RelayCacheExample.put;
import static org.infinispan.client.hotrod.jni.RelayCacheExample.text;
import static org.infinispan.client.hotrod.jni.RelayCacheExample.withRelay;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;

import org.junit.jupiter.api.Test;

class RemoteCacheTest {

  // The in-process server is shared by the whole test run: each test opens caches of its own name.
  private static RemoteCache_jb_jb open(String name, boolean force) {
    return open(name, force, "localhost:11222");
  }

  private static RemoteCache_jb_jb open(String name, boolean force, String servers) {
    ConfigurationBuilder builder = new ConfigurationBuilder();
    // Every cache opened here asks for protocol 2.5, which opensANamedCache reads back.
    builder.addServers(servers).protocolVersion("2.5");
    return Hotrod.getJniRelayNamedCache(new RemoteCacheManager(builder.build()), name, force);
  }

  private static String replace(RemoteCache_jb_jb cache, String key, String old, String value) {
    // Three nested relays: the innermost call runs while key, old and new values are all alive,
    // and they are released in reverse order.
    return withRelay(key, k -> withRelay(old, o -> withRelay(value, v -> text(cache.replace(k, o, v)))));
  }

  private static String remove(RemoteCache_jb_jb cache, String key) {
    return withRelay(key, k -> text(cache.remove(k)));
  }

  private static String textAt(SWIGTYPE_p_std__shared_ptrT_RelayBytes_t bytes) {
    // An absent entry comes back as a null shared pointer, so it is checked before dereferencing
    // and mapped to null.
    return Hotrod.isNull(bytes) ? null : RelayCacheExample.text(Hotrod.dereference(bytes));
  }

  private static boolean replaceWithVersion(RemoteCache_jb_jb cache, String key, String value, long version) {
    return withRelay(key, k -> withRelay(value, v -> cache.replaceWithVersion(k, v, BigInteger.valueOf(version))));
  }

  private static boolean removeWithVersion(RemoteCache_jb_jb cache, String key, long version) {
    return withRelay(key, k -> cache.removeWithVersion(k, BigInteger.valueOf(version)));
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
    // Without force, put hands back null even when it overwrote a value.
    assertNull(put(plain, "k", "two"));
    assertEquals("two", get(plain, "k"));

    RemoteCache_jb_jb forced = open("writes", true);
    assertEquals("two", put(forced, "k", "three"));
    // Forced, a refused replace still returns the current three, and the next replace with the
    // right old value succeeds.
    assertEquals("three", replace(forced, "k", "stale", "four")); // the old value doesn't match
    assertEquals("three", replace(forced, "k", "three", "four"));
    assertEquals("four", get(plain, "k"));
    // withFlags gives a forced view of the same cache, so remove returns the value the plain and
    // forced calls put there.
    assertEquals("four", remove(plain.withFlags(Flag.FORCE_RETURN_VALUE), "k"));
    assertNull(get(plain, "k"));
    assertTrue(plain.isEmpty());

    put(plain, "a", "x");
    put(plain, "b", "x");
    assertEquals(BigInteger.valueOf(2), plain.size());
    assertTrue(withRelay("x", plain::containsValue));
    // plain isn't forced, so remove returns null even though a was present; containsKey then
    // confirms it's gone.
    assertNull(remove(plain, "a"));
    assertFalse(withRelay("a", plain::containsKey));

    assertThrows(NullPointerException.class, () -> plain.get(null));
  }

  @Test
  void aCacheStaysUsableOnceItsManagerIsCollected() throws InterruptedException {
    // Only the flagged cache is kept; the manager and the unflagged cache become unreachable, and
    // the loop gives the collector and finalizers several chances to run.
    RemoteCache_jb_jb forced = open("collected", false).withFlags(Flag.FORCE_RETURN_VALUE);
    for (int i = 0; i < 3; i++) {
      System.gc();
      System.runFinalization();
      Thread.sleep(20);
    }
    assertEquals("collected", forced.getName());
    assertNull(put(forced, "k", "one"));
    assertEquals("one", put(forced, "k", "two"));
  }

  @Test
  void anEntryIsGoneOnceItsLifespanPasses() throws InterruptedException {
    RemoteCache_jb_jb cache = open("expiry", false);
    withRelay("short", k -> withRelay("v", v -> cache.put(k, v, BigInteger.valueOf(50), TimeUnit.MILLISECONDS)));
    withRelay("long", k -> withRelay("v", v -> cache.put(k, v, BigInteger.ONE)));
    assertEquals("v", get(cache, "short"));
    // Sleeping twice the 50 ms lifespan makes short expire before it is read again.
    Thread.sleep(100);
    assertNull(get(cache, "short"));
    assertEquals("v", get(cache, "long"));
    // Only long remains, so size counts one entry.
    assertEquals(BigInteger.ONE, cache.size());
  }

  @Test
  void versionedWritesRefuseAStaleVersion() {
    RemoteCache_jb_jb cache = open("versions", false);
    put(cache, "k", "one");
    VersionPairReturn first = withRelay("k", cache::getWithVersion);
    assertEquals("one", textAt(first.getFirst()));
    // v1 is the version the first put gave k.
    long v1 = first.getSecond().getVersion();

    assertTrue(replaceWithVersion(cache, "k", "two", v1));
    // v1 went stale when the first replace succeeded, so this one is refused.
    assertFalse(replaceWithVersion(cache, "k", "three", v1));
    MetadataPairReturn second = withRelay("k", cache::getWithMetadata);
    assertEquals("two", textAt(second.getFirst()));
    long v2 = second.getSecond().getVersion();
    assertNotEquals(v1, v2);

    // Removal with the old v1 fails; with the current v2 it succeeds.
    assertFalse(removeWithVersion(cache, "k", v1));
    assertTrue(removeWithVersion(cache, "k", v2));
    VersionPairReturn absent = withRelay("k", cache::getWithVersion);
    assertNull(textAt(absent.getFirst()));
    assertEquals(0, absent.getSecond().getVersion());
  }

  @Test
  void bulkReadsCopyTheEntries() {
    RemoteCache_jb_jb cache = open("bulk", false);
    for (String key : new String[] {"a", "b", "c"}) put(cache, key, key + "-value");

    // Two of the three entries come back and which two isn't fixed, so each key is matched against
    // [abc] and checked against its value.
    MapReturn two = cache.getBulk(2);
    VectorReturn twoKeys = Hotrod.keySet(two);
    assertEquals(2, twoKeys.size());
    for (int i = 0; i < 2; i++) {
      String key = textAt(twoKeys.get(i));
      assertTrue(key.matches("[abc]"), key);
      assertEquals(key + "-value", textAt(two.get(twoKeys.get(i))));
    }
    // Without a count, getBulk returns all three.
    assertEquals(3, cache.getBulk().size());

    VectorReturn keys = Hotrod.keys(cache.keySet());
    assertEquals("a b c", textAt(keys.get(0)) + " " + textAt(keys.get(1)) + " " + textAt(keys.get(2)));
  }

  @Test
  void statsCountWhatTheCacheDid() {
    RemoteCache_jb_jb cache = open("stats", false);
    put(cache, "k", "v");
    get(cache, "k");
    get(cache, "missing");
    MapType stats = cache.stats();
    // Five counters; one put, one hit and one miss give 1 entry, 1 hit, 1 miss, 1 store and 0
    // removes.
    assertEquals(5, Hotrod.keySet(stats).size());
    assertEquals("1 1 1 1 0", String.join(" ", stats.get("entries"), stats.get("hits"), stats.get("misses"),
        stats.get("stores"), stats.get("removes")));
  }

  @Test
  void topologySharesSegmentsAmongTheConfiguredServers() {
    // Two servers in the list mean the segment map names both, in the order given.
    RemoteCache_jb_jb cache = open("topology", false, "node1:11222;node2:11223");
    InetSocketAddressvectorReturn servers = Hotrod.keySet(cache.getCacheTopologyInfo().getSegmentPerServer());
    assertEquals(2, servers.size());
    assertEquals("node1:11222", servers.get(0).getHostname() + ":" + servers.get(0).getPort());
    assertEquals("node2:11223", servers.get(1).getHostname() + ":" + servers.get(1).getPort());
  }
}
