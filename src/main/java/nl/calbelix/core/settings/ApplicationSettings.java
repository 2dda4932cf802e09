package nl.calbelix.core.settings;

import javax.inject.Inject;

/**
 * Settings of the application as a whole.
 */
public class ApplicationSettings {

    private static final String KEY_REALM = "application.realm";

    private static final String DEFAULT_REALM = "application";

    private final Settings settings;

    @Inject
    public ApplicationSettings(final Settings settings) {
        this.settings = settings;
    }

    /**
     * Get the realm (name) of the application, which is also the default SQL database.
     */
    public String getRealm() {
        return settings.getString(KEY_REALM).orElse(DEFAULT_REALM);
    }
}
