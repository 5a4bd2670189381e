/*
 * Typed logger of the protostream implementation; Logger.getMessageLogger(Log.class, category)
 * hands back Log_$logger, which holds the message texts.
 */
package org.infinispan.protostream.impl;

import org.jboss.logging.BasicLogger;

public interface Log extends BasicLogger {

    void fieldReadOutOfSequence(String fieldName);

    void fieldWriteOutOfSequence(String fieldName);
}
