/*
 * The library's start: configures a client, opens the default cache, stores two entries, reads
 * them back and prints them with the cache's size.
 */
package org.infinispan.client.hotrod.jni;

import java.nio.charset.StandardCharsets;
import java.util.function.Function;

public class RelayCacheExample {

  /** Hands text to a cache call as RelayBytes, and lets the Java bytes go after the call. */
  static <R> R withRelay(String text, Function<RelayBytes, R> call) {
    byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
    RelayBytes relay = new RelayBytes();
    HotrodJNI2.setJvmBytes(RelayBytes.getCPtr(relay), bytes);
    try {
      return call.apply(relay);
    } finally {
      HotrodJNI2.releaseJvmBytes(RelayBytes.getCPtr(relay), bytes);
      relay.delete();
    }
  }

  /** The text that RelayBytes from a cache carry, or null for none. */
  static String text(RelayBytes relay) {
    if (relay == null) return null;
    byte[] bytes = new byte[(int) relay.getLength()];
    HotrodJNI2.readNative(RelayBytes.getCPtr(relay), bytes);
    return new String(bytes, StandardCharsets.UTF_8);
  }

  static String put(RemoteCache_jb_jb cache, String key, String value) {
    return withRelay(key, k -> withRelay(value, v -> text(cache.put(k, v))));
  }

  static String get(RemoteCache_jb_jb cache, String key) {
    return withRelay(key, k -> text(cache.get(k)));
  }

  public static void main(String[] args) {
    ConfigurationBuilder builder = new ConfigurationBuilder();
    builder.addServers("127.0.0.1:11222");
    RemoteCacheManager manager = new RemoteCacheManager(builder.build());
    RemoteCache_jb_jb cache = Hotrod.getJniRelayCache(manager, false);
    put(cache, "greeting", "hello");
    put(cache, "farewell", "goodbye");
    System.out.println("greeting = " + get(cache, "greeting"));
    System.out.println("farewell = " + get(cache, "farewell"));
    System.out.println("size = " + cache.size());
  }
}
