package nl.calbelix.drivers.core;

import org.apache.commons.lang3.StringUtils;

/**
 * Builds the URI of a connection from its parts:
 * {@code protocol[:dialect]://[username[:password]@]host:port[/path]}.
 */
public class DriverUri {

    private final String protocol;
    private String dialect;
    private String username = "";
    private String password = "";
    private String host;
    private int port;
    private String path;

    private DriverUri(final String protocol) {
        this.protocol = protocol;
    }

    public static DriverUri forProtocol(final String protocol) {
        return new DriverUri(protocol);
    }

    public DriverUri withDialect(final String dialect) {
        this.dialect = dialect;
        return this;
    }

    public DriverUri withUsernameAndPassword(final String username, final String password) {
        this.username = username;
        this.password = password;
        return this;
    }

    public DriverUri withHost(final String host) {
        this.host = host;
        return this;
    }

    public DriverUri withPort(final int port) {
        this.port = port;
        return this;
    }

    public DriverUri withPath(final String path) {
        this.path = path;
        return this;
    }

    public String toUriString() {
        final StringBuilder uri = new StringBuilder(protocol);
        if (dialect != null) {
            uri.append(':').append(dialect);
        }
        uri.append("://");
        if (StringUtils.isNotEmpty(username) || StringUtils.isNotEmpty(password)) {
            uri.append(username);
            if (StringUtils.isNotEmpty(password)) {
                uri.append(':').append(password);
            }
            uri.append('@');
        }
        uri.append(host).append(':').append(port);
        if (path != null) {
            uri.append('/').append(path);
        }
        return uri.toString();
    }
}
