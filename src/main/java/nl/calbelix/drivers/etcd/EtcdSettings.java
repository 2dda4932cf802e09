/*
 * Resolves Etcd connection settings from the injected Settings, using a fixed default for each key
 * that is absent. Each getter reads its key again on every call, so nothing is cached. getUri
 * returns the "etcd.uri" value when one is set. Otherwise it builds a URI through DriverUri from
 * the protocol, credentials, host and port getters.
 */
package nl.calbelix.drivers.etcd;

import javax.inject.Inject;
import javax.validation.constraints.NotNull;

import nl.calbelix.core.settings.Settings;
import nl.calbelix.drivers.core.DriverUri;

@SuppressWarnings({"WeakerAccess", "unused"})
public class EtcdSettings {

    /* Setting Keys: */
    private static final String KEY_HOST = "etcd.host";
    private static final String KEY_PORT = "etcd.port";
    private static final String KEY_PROTOCOL = "etcd.protocol";
    private static final String KEY_USERNAME = "etcd.username";
    private static final String KEY_PASSWORD = "etcd.password";
    private static final String KEY_URI = "etcd.uri";

    /* Default settings: */
    private static final String DEFAULT_HOST = "localhost";
    private static final int DEFAULT_PORT = 2379;
    private static final String DEFAULT_PROTOCOL = "http";
    private static final String DEFAULT_USERNAME = "";
    private static final String DEFAULT_PASSWORD = "";

    private final Settings settings;

    @Inject
    public EtcdSettings(Settings settings) {
        this.settings = settings;
    }

    /**
     * Get the Etcd server host / URL
     */
    @NotNull
    public String getHost() {
        return settings.getString(KEY_HOST).orElse(DEFAULT_HOST);
    }

    /**
     * Get the Etcd server port
     */
    public int getPort() {
        // An absent "etcd.port" yields the default; a present value is used as given, with no
        // range check here.
        return settings.getInteger(KEY_PORT).orElse(DEFAULT_PORT);
    }

    /**
     * Get the Etcd protocol (http / https)
     */
    public String getProtocol() {
        return settings.getString(KEY_PROTOCOL).orElse(DEFAULT_PROTOCOL);
    }

    /**
     * Get the Etcd user username
     */
    public String getUsername() {
        return settings.getString(KEY_USERNAME).orElse(DEFAULT_USERNAME);
    }

    /**
     * Get the Etcd user password
     */
    @NotNull
    public String getPassword() {
        return settings.getString(KEY_PASSWORD).orElse(DEFAULT_PASSWORD);
    }

    /**
     * Get the complete Etcd URI (overrides "port", "host" and "protocol" settings).
     */
    @NotNull
    public String getUri() {
        // orElseGet defers constructUri, so the five component getters run only when no explicit
        // URI is configured.
        return settings.getString(KEY_URI).orElseGet(this::constructUri);
    }

    /* Private methods: */

    private String constructUri() {
        // With only "etcd.port" set to 4001, the builder receives protocol "http", host
        // "localhost" and port 4001, plus the default credentials.
        return DriverUri.forProtocol(getProtocol())
                .withUsernameAndPassword(getUsername(), getPassword())
                .withHost(getHost())
                .withPort(getPort())
                .toUriString();
    }

}
