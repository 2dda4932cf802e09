/*
 * SMTP-specific exception that only hands the fixed label "SMTP" to the shared missing-connection
 * base exception.
 */
package nl.calbelix.drivers.smtp;

import nl.calbelix.drivers.core.MissingConnectionException;

public class MissingSmtpConnectionException extends MissingConnectionException {

    public MissingSmtpConnectionException() {
        super("SMTP");
    }
}
