package nl.calbelix.drivers.rabbitmq;

import javax.inject.Inject;
import javax.validation.constraints.NotNull;

import nl.calbelix.core.settings.Settings;

/**
 * Reads RabbitMQ connection values from the shared settings on every call, so a later settings
 * change shows up without rebuilding this object.
 */
public class RabbitMqSettings {
    // Keys for settings
    private static final String KEY_HOST = "rabbitmq.host";
    private static final String KEY_PORT = "rabbitmq.port";
    private static final String KEY_USERNAME = "rabbitmq.username";
    private static final String KEY_PASSWORD = "rabbitmq.password";

    // Defaults
    private static final String DEFAULT_HOST = "localhost";
    /**
     * Standard AMQP port, used when no port is configured.
     */
    private static final int DEFAULT_PORT = 5672;
    private static final String DEFAULT_USERNAME = "guest";
    /**
     * Matches the default username; both apply independently, so setting only one still pairs it
     * with the other default.
     */
    private static final String DEFAULT_PASSWORD = "guest";

    // The settings service that will be used to retrieve the RabbitMQ configuration from.
    private final Settings settings;

    /**
     * Created by the injector, which supplies the settings service.
     */
    @Inject
    RabbitMqSettings(final Settings settings) {
        this.settings = settings;
    }

    /**
     * Gets the host of the RabbitMQ server.
     * @return The name of the host (default: <code>localhost</code>).
     */
    @NotNull
    public String getHost() {
        return settings.getString(KEY_HOST).orElse(DEFAULT_HOST);
    }

    /**
     * Gets the port used by the RabbitMQ server.
     * @return The port used by the RabbitMQ server (default: <code>5672</code>).
     */
    public int getPort() {
        // A missing port key falls back to 5672.
        return settings.getInteger(KEY_PORT).orElse(DEFAULT_PORT);
    }

    /**
     * Gets the username to use when connecting to the RabbitMQ server.
     * @return The user name (default: <code>guest</code>).
     */
    public String getUsername() {
        return settings.getString(KEY_USERNAME).orElse(DEFAULT_USERNAME);
    }

    /**
     * Gets the password to use when connecting to the RabbitMQ server.
     * @return The password (default: <code>guest</code>).
     */
    @NotNull
    public String getPassword() {
        return settings.getString(KEY_PASSWORD).orElse(DEFAULT_PASSWORD);
    }
}
