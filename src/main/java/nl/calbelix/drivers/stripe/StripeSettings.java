package nl.calbelix.drivers.stripe;

import com.google.inject.Inject;

import jakarta.validation.constraints.NotNull;

import nl.calbelix.core.settings.Settings;

public class StripeSettings {

    public static final String KEY_API_KEY = "stripe.api-key";
    protected static final String KEY_IN_TEST_MODE = "stripe.test-mode";
    private final Settings settings;

    @Inject
    public StripeSettings(final Settings settings) {
        this.settings = settings;
    }

    /**
     * Retrieve the Stripe API key from the settings.
     *
     * @return The Stripe API key or an empty string
     */
    @NotNull
    public String getApiKey() {
        // An empty string instead of null lets callers such as isInTestMode call string methods
        // without a null check.
        return settings.getString(KEY_API_KEY).orElse("");
    }

    /**
     * Check whether the system is running in Test Mode.
     * This can be derived from the setting provided,
     * or by checking whether the API key is for test or live mode.
     *
     * @return True if running in test mode, otherwise false
     */
    @NotNull
    public boolean isInTestMode() {
        // An explicit test-mode setting wins. Otherwise a key starting with "sk_test_" gives true,
        // and an "sk_live_" or empty key gives false.
        return settings.getBoolean(KEY_IN_TEST_MODE).orElse(getApiKey().startsWith("sk_test_"));
    }
}
