/*
 * Exception for an absent Redis connection, which passes the label "Redis" to its parent's
 * constructor.
 */
package nl.calbelix.drivers.redis;

import nl.calbelix.drivers.core.MissingConnectionException;

public class MissingRedisConnectionException extends MissingConnectionException {
    public MissingRedisConnectionException() {
        super("Redis");
    }
}
