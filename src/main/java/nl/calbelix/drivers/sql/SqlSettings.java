/*
 * Resolves SQL connection settings from the injected Settings, with a built-in default for each
 * key. Each getter reads its key again on every call, so nothing is cached here. The driver and
 * port defaults depend on the resolved dialect, and the database name can fall back to the
 * application realm. The connection URI is either taken as is from sql.uri or built from the other
 * getters.
 */
package nl.calbelix.drivers.sql;

import com.google.inject.Inject;

import java.util.concurrent.TimeUnit;

import nl.calbelix.core.settings.ApplicationSettings;
import nl.calbelix.core.settings.Settings;
import nl.calbelix.drivers.core.DriverUri;

import org.apache.commons.lang3.StringUtils;

/**
 * Wrapper for SQL database settings, with sensible defaults.
 *
 */
public class SqlSettings {

    public static final String KEY_DRIVER = "sql.driver";
    public static final String KEY_HOST = "sql.host";
    public static final String KEY_PORT = "sql.port";
    public static final String KEY_DIALECT = "sql.dialect";
    public static final String KEY_DATABASE = "sql.database";
    public static final String KEY_USERNAME = "sql.username";
    public static final String KEY_PASSWORD = "sql.password";
    public static final String KEY_POOL_NAME = "sql.pool.name";
    public static final String KEY_POOL_SIZE_MIN = "sql.pool.min";
    public static final String KEY_POOL_SIZE_MAX = "sql.pool.max";
    public static final String KEY_MAX_LIFETIME = "sql.max.lifetime";
    public static final String KEY_CONNECTION_TIMEOUT = "sql.timeout.connection";
    public static final String KEY_IDLE_TIMEOUT = "sql.timeout.idle";
    public static final String KEY_URI = "sql.uri";

    /**
     * getDriver and getPort compare dialects case-sensitively, so only exactly "postgresql"
     * selects the PostgreSQL defaults; "PostgreSQL" gets the MySQL ones.
     */
    public static final String DIALECT_MYSQL = "mysql";
    @SuppressWarnings({"unused", "RedundantSuppression"})
    public static final String DIALECT_POSTGRESQL = "postgresql";

    private static final String DEFAULT_MYSQL_DRIVER = "com.mysql.cj.jdbc.Driver";
    private static final String DEFAULT_POSTGRESQL_DRIVER = "org.postgresql.Driver";
    private static final int DEFAULT_MYSQL_PORT = 3306;
    private static final int DEFAULT_POSTGRESQL_PORT = 5432;
    private static final String DEFAULT_HOST = "localhost";
    /**
     * Sentinel value that getDatabase replaces with the application realm.
     */
    private static final String DEFAULT_DATABASE = "REALM";
    private static final String DEFAULT_DIALECT = DIALECT_MYSQL;
    private static final String DEFAULT_USERNAME = "root";
    private static final String DEFAULT_PASSWORD = "";
    private static final String DEFAULT_POOL_NAME = "sql-connection";
    private static final int DEFAULT_MAX_POOL_SIZE = 10;
    /**
     * Default durations are in milliseconds: 30 minutes is 1,800,000, 30 seconds is 30,000 and 10
     * minutes is 600,000.
     */
    private static final long DEFAULT_MAX_LIFETIME = TimeUnit.MINUTES.toMillis(30);
    private static final long DEFAULT_CONNECTION_TIMEOUT = TimeUnit.SECONDS.toMillis(30);
    private static final long DEFAULT_IDLE_TIMEOUT = TimeUnit.MINUTES.toMillis(10);

    private final Settings settings;
    private final ApplicationSettings applicationSettings;

    /**
     * Package-private and annotated for Guice, so instances come from the injector rather than
     * from outside callers.
     */
    @Inject
    SqlSettings(Settings settings, ApplicationSettings applicationSettings) {
        this.settings = settings;
        this.applicationSettings = applicationSettings;
    }

    public String getDriver() {
        // orElseGet looks up the dialect only when sql.driver is absent; an explicit driver wins
        // even if it does not match the dialect.
        return settings.getString(KEY_DRIVER).orElseGet(() -> {
            if (StringUtils.equals(getDialect(), DIALECT_POSTGRESQL)) {
                return DEFAULT_POSTGRESQL_DRIVER;
            }

            return DEFAULT_MYSQL_DRIVER;
        });
    }

    public String getHost() {
        return settings.getString(KEY_HOST).orElse(DEFAULT_HOST);
    }

    public int getPort() {
        // Same fallback as getDriver: with no sql.port, dialect "postgresql" gives 5432 and any
        // other dialect gives 3306.
        return settings.getInteger(KEY_PORT).orElseGet(() -> {
            if (StringUtils.equals(getDialect(), DIALECT_POSTGRESQL)) {
                return DEFAULT_POSTGRESQL_PORT;
            }

            return DEFAULT_MYSQL_PORT;
        });
    }

    public String getDialect() {
        return settings.getString(KEY_DIALECT).orElse(DEFAULT_DIALECT);
    }

    public String getDatabase() {
        // A missing key and an explicit value of exactly "REALM" both resolve to the realm, so a
        // database actually named REALM cannot be chosen this way.
        final String database = settings.getString(KEY_DATABASE).orElse(DEFAULT_DATABASE);
        if (database.equals(DEFAULT_DATABASE)) {
            return applicationSettings.getRealm();
        }

        return database;
    }

    public String getUsername() {
        return settings.getString(KEY_USERNAME).orElse(DEFAULT_USERNAME);
    }

    public String getPassword() {
        return settings.getString(KEY_PASSWORD).orElse(DEFAULT_PASSWORD);
    }

    public String getUri() {
        // A configured sql.uri is returned unchanged, and then the host, port, credential and
        // database keys play no part in the URI.
        return settings.getString(KEY_URI).orElseGet(this::constructUri);
    }

    public String getPoolName() {
        return settings.getString(KEY_POOL_NAME).orElse(DEFAULT_POOL_NAME);
    }

    public int getMinPoolSize() {
        // The minimum pool size defaults to 0, while the maximum defaults to 10.
        return settings.getInteger(KEY_POOL_SIZE_MIN).orElse(0);
    }

    public int getMaxPoolSize() {
        return settings.getInteger(KEY_POOL_SIZE_MAX).orElse(DEFAULT_MAX_POOL_SIZE);
    }

    public long getMaxLifetime() {
        // Configured values are returned without conversion, so they must already be in
        // milliseconds to match the defaults.
        return settings.getLong(KEY_MAX_LIFETIME).orElse(DEFAULT_MAX_LIFETIME);
    }

    public long getConnectionTimeout() {
        return settings.getLong(KEY_CONNECTION_TIMEOUT).orElse(DEFAULT_CONNECTION_TIMEOUT);
    }

    public long getIdleTimeout() {
        return settings.getLong(KEY_IDLE_TIMEOUT).orElse(DEFAULT_IDLE_TIMEOUT);
    }

    private String constructUri() {
        // Builds a jdbc URI from the resolved getters, so each part gets the same defaults and
        // dialect-dependent fallbacks as when it is read on its own.
        return DriverUri.forProtocol("jdbc")
                .withDialect(getDialect())
                .withUsernameAndPassword(getUsername(), getPassword())
                .withHost(getHost())
                .withPort(getPort())
                .withPath(getDatabase())
                .toUriString();
    }
}
