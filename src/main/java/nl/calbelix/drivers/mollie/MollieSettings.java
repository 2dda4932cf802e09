package nl.calbelix.drivers.mollie;

import com.google.inject.Inject;

import jakarta.validation.constraints.NotNull;

import nl.calbelix.core.settings.Settings;

/**
 * The configuration of the Mollie driver.
 */
public class MollieSettings {

    public static final String KEY_API_KEY = "mollie.api-key";

    protected static final String KEY_IN_TEST_MODE = "mollie.test-mode";

    private final Settings settings;

    @Inject
    public MollieSettings(final Settings settings) {
        this.settings = settings;
    }

    /**
     * Get the secret key to authorize against the Mollie API.
     *
     * @return The secret key.
     */
    @NotNull
    public String getApiKey() {
        // An unset key yields an empty string rather than null, so callers can call string methods
        // on it directly.
        return settings.getString(KEY_API_KEY).orElse("");
    }

    /**
     * Whether the client is in test mode. If not configured, test mode is used when the API key starts with
     * {@code test_}.
     *
     * @return {@code true} if the client is in test mode; {@code false} otherwise.
     */
    @NotNull
    public boolean isInTestMode() {
        // An explicit test-mode setting always wins. Only when it is absent does the key prefix
        // decide, so a key beginning with test_ gives true.
        return settings.getBoolean(KEY_IN_TEST_MODE).orElse(getApiKey().startsWith("test_"));
    }
}
