package nl.calbelix.core.settings;

import java.util.Optional;
import java.util.Properties;

/**
 * The shared settings of the application, read from the given properties on every call, so later
 * changes to the properties show up in the next lookup.
 */
public class Settings {

    private final Properties properties;

    public Settings(final Properties properties) {
        this.properties = properties;
    }

    /**
     * Get the value of a setting, empty when the key is absent.
     */
    public Optional<String> getString(final String key) {
        return Optional.ofNullable(properties.getProperty(key));
    }

    public Optional<Integer> getInteger(final String key) {
        return getString(key).map(Integer::valueOf);
    }

    public Optional<Long> getLong(final String key) {
        return getString(key).map(Long::valueOf);
    }

    public Optional<Boolean> getBoolean(final String key) {
        return getString(key).map(Boolean::valueOf);
    }
}
