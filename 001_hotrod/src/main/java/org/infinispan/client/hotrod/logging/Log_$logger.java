/*
 * Logs three WARN messages for string properties that could not be converted to an int, long or
 * boolean, each showing the bad value and the default used. Each public method takes its format
 * from the matching protected accessor and passes it, with the arguments, to the wrapped logger's
 * logf, so a subclass can change the text. No mutable state is kept.
 */
package org.infinispan.client.hotrod.logging;

import java.io.Serializable;

import org.jboss.logging.BasicLogger;
import org.jboss.logging.DelegatingBasicLogger;
import org.jboss.logging.Logger;

public class Log_$logger extends DelegatingBasicLogger implements Serializable, Log, BasicLogger {

    private static final long serialVersionUID = 1L;

    /**
     * Passed to logf so the logging backend reports the caller of these methods rather than this
     * class as the source.
     */
    private static final String FQCN = Log_$logger.class.getName();
    /**
     * For example, value "abc" and default 5 produce "…property [abc] to an int! Using default
     * value of 5".
     */
    private static final String unableToConvertStringPropertyToInt = "ISPN004018: Unable to convert string property [%s] to an int! Using default value of %d";
    private static final String unableToConvertStringPropertyToLong = "ISPN004019: Unable to convert string property [%s] to a long! Using default value of %d";
    private static final String unableToConvertStringPropertyToBoolean = "ISPN004020: Unable to convert string property [%s] to a boolean! Using default value of %b";

    /**
     * Creates a new logger.
     *
     * @param log the delegate logger.
     */
    public Log_$logger(final Logger log) {
        super(log);
    }

    @Override
    public final void unableToConvertStringPropertyToInt(final String value, final int defaultValue) {
        // The null is the throwable argument, so no exception is attached.
        super.log.logf(FQCN, Logger.Level.WARN, null, unableToConvertStringPropertyToInt$str(), value, defaultValue);
    }

    protected String unableToConvertStringPropertyToInt$str() {
        return unableToConvertStringPropertyToInt;
    }

    @Override
    public final void unableToConvertStringPropertyToLong(final String value, final long defaultValue) {
        super.log.logf(FQCN, Logger.Level.WARN, null, unableToConvertStringPropertyToLong$str(), value, defaultValue);
    }

    protected String unableToConvertStringPropertyToLong$str() {
        return unableToConvertStringPropertyToLong;
    }

    @Override
    public final void unableToConvertStringPropertyToBoolean(final String value, final boolean defaultValue) {
        // %b prints the default as true or false.
        super.log.logf(FQCN, Logger.Level.WARN, null, unableToConvertStringPropertyToBoolean$str(), value, defaultValue);
    }

    protected String unableToConvertStringPropertyToBoolean$str() {
        return unableToConvertStringPropertyToBoolean;
    }
}
