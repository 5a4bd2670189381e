/*
 * Checks that the hotrod typed logger reports an unconvertible int property as one message with
 * its error code, the bad string and the default, by collecting what java.util.logging publishes
 * under a test category.
 */
package org.infinispan.client.hotrod.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

import org.jboss.logging.Logger;
import org.junit.jupiter.api.Test;

class LogTest {

    @Test
    void unconvertibleIntPropertyIsLoggedWithValueAndDefault() {
        List<String> messages = new ArrayList<>();
        java.util.logging.Logger.getLogger("hotrod.test").addHandler(new Handler() {
            // formatMessage gives only the text with its parameters filled in, with no level or
            // time, so the list can be compared with exact strings.
            @Override public void publish(LogRecord record) { messages.add(new SimpleFormatter().formatMessage(record)); }
            @Override public void flush() { }
            @Override public void close() { }
        });
        Log log = Logger.getMessageLogger(Log.class, "hotrod.test");
        log.unableToConvertStringPropertyToInt("abc", 5);
        assertEquals(List.of("ISPN004018: Unable to convert string property [abc] to an int! Using default value of 5"), messages);
    }
}
