/*
 * Checks the exact text of two typed loggers. capture attaches a collecting java.util.logging
 * handler to a category and returns the list it fills; each test calls it before getting a typed
 * logger for the same category, then expects exactly one formatted message.
 */
package org.infinispan.cdi.util.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

import org.infinispan.manager.EmbeddedCacheManager;
import org.infinispan.protostream.impl.Log;
import org.jboss.logging.Logger;
import org.junit.jupiter.api.Test;

class LoggersTest {

    private static List<String> capture(String category) {
        List<String> messages = new ArrayList<>();
        // The handler stays attached, so each test uses its own category to keep its list free of
        // the other test's messages.
        java.util.logging.Logger.getLogger(category).addHandler(new Handler() {
            @Override public void publish(LogRecord record) { messages.add(new SimpleFormatter().formatMessage(record)); }
            @Override public void flush() { }
            @Override public void close() { }
        });
        return messages;
    }

    @Test
    void cacheConfigurationDefinedNamesCacheAndManager() {
        List<String> messages = capture("cdi.test");
        EmbeddedCacheManager manager = new EmbeddedCacheManager() {
            // The manager enters the message through toString, so fixing it at mgr1 makes the
            // expected text predictable.
            @Override public String toString() { return "mgr1"; }
        };
        Logger.getMessageLogger(EmbeddedLog.class, "cdi.test").cacheConfigurationDefined("users", manager);
        assertEquals(List.of("ISPN017002: Configuration for cache 'users' has been defined in cache manager 'mgr1'"), messages);
    }

    @Test
    void fieldReadOutOfSequenceNamesTheField() {
        List<String> messages = capture("protostream.test");
        Logger.getMessageLogger(Log.class, "protostream.test").fieldReadOutOfSequence("age");
        assertEquals(List.of("PROTOSTREAM000001: Field age was read out of sequence leading to sub-optimal performance"), messages);
    }
}
