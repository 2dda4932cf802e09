package nl.calbelix.drivers.etcd;

import nl.calbelix.drivers.core.MissingConnectionException;

/**
 * Thrown when a connection to an Etcd instance is required, but no connection has been established
 */
public class MissingEtcdConnectionException extends MissingConnectionException {

    public MissingEtcdConnectionException() {
        // The base exception receives the name of the store that has no connection.
        super("Etcd");
    }

}
