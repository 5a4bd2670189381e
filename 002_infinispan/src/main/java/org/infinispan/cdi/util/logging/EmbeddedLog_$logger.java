/*
 * Logs a cache-configuration message at INFO level through the JBoss Logging logger given at
 * construction, filling the stored pattern with the cache name and the cache manager.
 */
package org.infinispan.cdi.util.logging;

import org.jboss.logging.BasicLogger;
import org.jboss.logging.DelegatingBasicLogger;
import org.jboss.logging.Logger;

import java.io.Serializable;

import org.infinispan.manager.EmbeddedCacheManager;

/**
 * JBoss Logging strategy implementation.
 */
public class EmbeddedLog_$logger extends DelegatingBasicLogger implements Serializable, EmbeddedLog, BasicLogger {

    private static final long serialVersionUID = 1L;
    /**
     * Passed to logf as the logger class name, so the backend can skip this wrapper when it looks
     * for the calling frame.
     */
    private static final String FQCN = EmbeddedLog_$logger.class.getName();

    private static final String cacheConfigurationDefined = "ISPN017002: Configuration for cache '%s' has been defined in cache manager '%s'";

    public EmbeddedLog_$logger(Logger log) {
        super(log);
    }

    @Override
    public final void cacheConfigurationDefined(final String name, final EmbeddedCacheManager cm) {
        log.logf(FQCN, Logger.Level.INFO, null, cacheConfigurationDefined$str(), name, cm);
    }

    /**
     * Subclasses may override this to supply another pattern, which must keep two %s placeholders:
     * the name first, then the manager.
     */
    protected String cacheConfigurationDefined$str() {
        return cacheConfigurationDefined;
    }

}
