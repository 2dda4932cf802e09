/*
 * Supplies SMTP connection values by looking up one key per getter in the injected Settings and
 * falling back to a fixed default when that key yields no value. Nothing is held here except the
 * Settings reference, so each call asks Settings again.
 */
package nl.calbelix.drivers.smtp;

import javax.inject.Inject;

import nl.calbelix.core.settings.Settings;

public class SmtpSettings {

    private static final String KEY_HOST = "smtp.host";
    private static final String KEY_PORT = "smtp.port";
    private static final String KEY_USERNAME = "smtp.username";
    private static final String KEY_PASSWORD = "smtp.password";
    private static final String KEY_DEFAULT_FROM_ADDRESS = "smtp.from";

    /**
     * Fallbacks paired with the keys above. For example, when smtp.port yields nothing, getPort
     * returns 25, and when smtp.host yields nothing, getHost returns localhost.
     */
    private static final String DEFAULT_HOST = "localhost";
    private static final int DEFAULT_PORT = 25;
    private static final String DEFAULT_USERNAME = "";
    private static final String DEFAULT_PASSWORD = "";
    private static final String DEFAULT_FROM_ADDRESS = "example@example.com";

    private final Settings settings;

    @Inject
    public SmtpSettings(Settings settings) {
        this.settings = settings;
    }

    public String getHost() {
        return settings.getString(KEY_HOST).orElse(DEFAULT_HOST);
    }

    public int getPort() {
        return settings.getInteger(KEY_PORT).orElse(DEFAULT_PORT);
    }

    public String getUsername() {
        return settings.getString(KEY_USERNAME).orElse(DEFAULT_USERNAME);
    }

    public String getPassword() {
        return settings.getString(KEY_PASSWORD).orElse(DEFAULT_PASSWORD);
    }

    public String getDefaultFromAddress() {
        return settings.getString(KEY_DEFAULT_FROM_ADDRESS).orElse(DEFAULT_FROM_ADDRESS);
    }
}
