/*
 * Typed logger of the Hot Rod client; Logger.getMessageLogger(Log.class, category) hands back
 * Log_$logger, which holds the message texts.
 */
package org.infinispan.client.hotrod.logging;

import org.jboss.logging.BasicLogger;

public interface Log extends BasicLogger {

    void unableToConvertStringPropertyToInt(String value, int defaultValue);

    void unableToConvertStringPropertyToLong(String value, long defaultValue);

    void unableToConvertStringPropertyToBoolean(String value, boolean defaultValue);
}
