package nl.calbelix.drivers.rabbitmq;

import nl.calbelix.drivers.core.MissingConnectionException;

/**
 * Exception thrown when a RabbitMQ connection is requested that is not available.
 */
public class MissingRabbitMqConnectionException extends MissingConnectionException {
    /**
     * Reports the missing connection under the label passed to the parent, so callers can tell
     * which driver lacked one.
     */
    public MissingRabbitMqConnectionException() {
        super("RabbitMQ");
    }
}
