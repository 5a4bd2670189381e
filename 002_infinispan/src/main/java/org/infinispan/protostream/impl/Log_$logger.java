/*
 * Implements the Log interface's two warnings by formatting fixed message templates and passing
 * them at WARN level to the wrapped JBoss Logger. Each warning method fetches its template through
 * a protected $str accessor, so a subclass can swap the text while the logging path stays the
 * same.
 */
package org.infinispan.protostream.impl;

import java.io.Serializable;
import java.util.Locale;

import org.jboss.logging.BasicLogger;
import org.jboss.logging.DelegatingBasicLogger;
import org.jboss.logging.Logger;

public class Log_$logger extends DelegatingBasicLogger implements Log, BasicLogger, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Passed to every logf call so the backend can tell this wrapper apart from the real caller.
     */
    private static final String FQCN = Log_$logger.class.getName();

	/**
	 * Creates a new logger.
	 *
	 * @param log the delegate logger.
	 */
	public Log_$logger(final Logger log) {
		super(log);
	}

    /**
     * Locale.ROOT keeps the logging locale independent of the host's default locale.
     */
    private static final Locale LOCALE = Locale.ROOT;

    /**
     * Gets the locale used for logging static messages.
     *
     * @return the locale used.
     */
    protected Locale getLoggingLocale() {
        return LOCALE;
    }

    private static final String fieldReadOutOfSequence = "PROTOSTREAM000001: Field %s was read out of sequence leading to sub-optimal performance";

    @Override
    public final void fieldReadOutOfSequence(final String fieldName) {
        // The null argument attaches no throwable, and fieldName fills the template's single %s.
        log.logf(FQCN, Logger.Level.WARN, null, fieldReadOutOfSequence$str(), fieldName);
    }

    protected String fieldReadOutOfSequence$str() {
        return fieldReadOutOfSequence;
    }

    private static final String fieldWriteOutOfSequence = "PROTOSTREAM000002: Field %s was written out of sequence and will lead to sub-optimal read performance";

    @Override
    public final void fieldWriteOutOfSequence(final String fieldName) {
        log.logf(FQCN, Logger.Level.WARN, null, fieldWriteOutOfSequence$str(), fieldName);
    }

    protected String fieldWriteOutOfSequence$str() {
        return fieldWriteOutOfSequence;
    }

}
