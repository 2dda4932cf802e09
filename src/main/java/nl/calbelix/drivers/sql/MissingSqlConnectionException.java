/*
 * Signals that no SQL connection is available, passing "SQL" to its parent.
 */
package nl.calbelix.drivers.sql;

import nl.calbelix.drivers.core.MissingConnectionException;

public class MissingSqlConnectionException extends MissingConnectionException {

    public MissingSqlConnectionException() {
        super("SQL");
    }
}
