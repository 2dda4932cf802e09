/*
 * Missing-connection exception that passes the label Memcached to its shared base class.
 */
package nl.calbelix.drivers.memcached;

import nl.calbelix.drivers.core.MissingConnectionException;

public class MissingMemcachedConnectionException extends MissingConnectionException {
    public MissingMemcachedConnectionException() {
        super("Memcached");
    }
}
