/*
 * Reads the memcached host and port from the injected Settings, falling back to localhost and port
 * 11211 whenever a key yields no value.
 */
package nl.calbelix.drivers.memcached;

import javax.inject.Inject;
import javax.validation.constraints.NotNull;

import nl.calbelix.core.settings.Settings;

public class MemcachedSettings {

    private static final String KEY_HOST = "memcached.host";
    private static final String KEY_PORT = "memcached.port";

    private static final String DEFAULT_HOST = "localhost";
    private static final int DEFAULT_PORT = 11211;

    private final Settings settings;

    /**
     * The constructor is package-private, so code outside this package obtains instances only
     * through injection.
     */
    @Inject
    MemcachedSettings(Settings settings) {
        this.settings = settings;
    }

    @NotNull
    public String getHost() {
        return this.settings.getString(KEY_HOST).orElse(DEFAULT_HOST);
    }

    public int getPort() {
        return this.settings.getInteger(KEY_PORT).orElse(DEFAULT_PORT);
    }
}
