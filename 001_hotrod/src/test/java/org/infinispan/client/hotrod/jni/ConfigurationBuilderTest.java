/*
 * Checks that a ConfigurationBuilder keeps what its chained setters set and hands it back through
 * created configurations, and that it refuses bad input. The first test sets connection pool and
 * SSL values in one chain, reads them back, then copies everything into a fresh builder with
 * read(build()). The second test checks that a server list with a bad port is refused whole, and
 * that enabling SSL without a CA fails validate until a CA path is given.
 */
package org.infinispan.client.hotrod.jni;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ConfigurationBuilderTest {

  @Test
  void buildsAConfigurationAndReadsItBack() {
    ConfigurationBuilder builder = new ConfigurationBuilder();
    builder.addServers("node1:11311;node2:11312").socketTimeout(500)
        .connectionPool().maxActive(7).exhaustedAction(ExhaustedAction.CREATE_NEW).lifo(false)
        .connectionTimeout(1000) // a child's setter reaches the parent builder
        .ssl().enable().serverCAFile("ca.pem").sniHostName("cache.local");

    ConnectionPoolConfiguration pool = builder.connectionPool().create();
    assertEquals(7, pool.getMaxActive());
    assertEquals(ExhaustedAction.CREATE_NEW, pool.getExhaustedAction());
    assertFalse(pool.isLifo());
    SslConfiguration ssl = builder.ssl().create();
    assertTrue(ssl.enabled());
    assertEquals("ca.pem", ssl.serverCAFile());
    assertEquals("cache.local", ssl.sniHostName());

    builder.addCluster("east").delete(); // the cluster builder handed out is the caller's to delete

    ConfigurationBuilder copy = new ConfigurationBuilder();
    // read copies a built configuration, so the copy must show the same pool size, SNI host and CA
    // file.
    copy.read(builder.build());
    assertEquals(7, copy.connectionPool().create().getMaxActive());
    assertEquals("cache.local", copy.ssl().getSniHostName());
    assertEquals("ca.pem", copy.ssl().create().serverCAFile());
  }

  @Test
  void refusesABadPortAndSslWithoutCa() {
    ConfigurationBuilder builder = new ConfigurationBuilder();
    IllegalArgumentException badPort =
        assertThrows(IllegalArgumentException.class, () -> builder.addServers("node1:11222;node2:eleven"));
    assertTrue(badPort.getMessage().contains("eleven"), badPort.getMessage());
    builder.addServers("node3:11224"); // nothing of the refused list was added
    // Opening a cache and listing its topology's servers shows which addresses the builder kept:
    // only node3.
    InetSocketAddressvectorReturn servers = Hotrod.keySet(
        Hotrod.getJniRelayCache(new RemoteCacheManager(builder.build()), false).getCacheTopologyInfo().getSegmentPerServer());
    assertEquals(1, servers.size());
    assertEquals("node3", servers.get(0).getHostname());

    builder.ssl().enable();
    IllegalArgumentException noCa = assertThrows(IllegalArgumentException.class, builder::validate);
    assertTrue(noCa.getMessage().contains("serverCAFile"), noCa.getMessage());
    // Giving a CA path is enough for validate to pass with SSL on.
    builder.ssl().serverCAPath("/etc/ssl/certs");
    builder.validate();
  }
}
