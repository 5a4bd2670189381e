/*
 * Typed logger of the CDI integration; Logger.getMessageLogger(EmbeddedLog.class, category) hands
 * back EmbeddedLog_$logger, which holds the message text.
 */
package org.infinispan.cdi.util.logging;

import org.infinispan.manager.EmbeddedCacheManager;
import org.jboss.logging.BasicLogger;

public interface EmbeddedLog extends BasicLogger {

    void cacheConfigurationDefined(String name, EmbeddedCacheManager cm);
}
