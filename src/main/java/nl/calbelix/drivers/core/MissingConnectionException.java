package nl.calbelix.drivers.core;

/**
 * Thrown when a connection to a store is required, but no connection has been established.
 */
public class MissingConnectionException extends RuntimeException {

    public MissingConnectionException(final String name) {
        super("No connection to " + name + " has been established.");
    }
}
