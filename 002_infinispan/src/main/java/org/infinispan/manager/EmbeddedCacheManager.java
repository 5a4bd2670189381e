/*
 * An embedded cache manager, as EmbeddedLog names it when it reports a cache configuration.
 */
package org.infinispan.manager;

public interface EmbeddedCacheManager {
}
