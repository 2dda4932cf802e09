/*
 * Resolves Redis connection settings from the shared Settings store and uses a fixed default for
 * any key that is not set. An explicit redis.uri takes precedence; otherwise a URI for the redis
 * protocol is built from the resolved credentials, host, port and database number.
 */
package nl.calbelix.drivers.redis;

import javax.inject.Inject;
import javax.validation.constraints.NotNull;

import nl.calbelix.core.settings.Settings;
import nl.calbelix.drivers.core.DriverUri;

public class RedisSettings {
    /**
     * Setting keys, each paired with a default below that applies when the key is unset.
     */
    private static final String KEY_HOST = "redis.host";
    private static final String KEY_PORT = "redis.port";
    private static final String KEY_DATABASE_NUMBER = "redis.database_number";
    private static final String KEY_USERNAME = "redis.username";
    private static final String KEY_PASSWORD = "redis.password";
    private static final String KEY_URI = "redis.uri";
    private static final String DEFAULT_HOST = "localhost";
    private static final int DEFAULT_PORT = 6379;
    private static final int DEFAULT_DATABASE_NUMBER = 0;
    private static final String DEFAULT_USERNAME = "";
    private static final String DEFAULT_PASSWORD = "";

    private final Settings settings;

    @Inject
    RedisSettings(Settings settings) {
        this.settings = settings;
    }

    @NotNull
    public String getHost() {
        return settings.getString(KEY_HOST).orElse(DEFAULT_HOST);
    }

    public int getPort() {
        return settings.getInteger(KEY_PORT).orElse(DEFAULT_PORT);
    }

    public int getDatabaseNumber() {
        return settings.getInteger(KEY_DATABASE_NUMBER).orElse(DEFAULT_DATABASE_NUMBER);
    }

    public String getUsername() {
        return settings.getString(KEY_USERNAME).orElse(DEFAULT_USERNAME);
    }

    @NotNull
    public String getPassword() {
        return settings.getString(KEY_PASSWORD).orElse(DEFAULT_PASSWORD);
    }

    @NotNull
    public String getUri() {
        // orElseGet builds the URI only when redis.uri is absent, so the separate keys are not
        // read when it is set.
        return settings.getString(KEY_URI).orElseGet(this::constructUri);
    }

    private String constructUri() {
        // The database number becomes the URI path: with no settings at all, this uses localhost,
        // port 6379 and path "0".
        return DriverUri.forProtocol("redis")
                .withUsernameAndPassword(getUsername(), getPassword())
                .withHost(getHost())
                .withPort(getPort())
                .withPath(Integer.toString(getDatabaseNumber()))
                .toUriString();
    }
}
