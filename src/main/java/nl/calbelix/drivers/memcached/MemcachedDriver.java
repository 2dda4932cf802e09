package nl.calbelix.drivers.memcached;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Optional;

import javax.inject.Inject;

import net.spy.memcached.MemcachedClient;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Driver that provides a memcached client for the host and port of the {@link MemcachedSettings}.
 */
public class MemcachedDriver {

    private static final Logger logger = LogManager.getLogger(MemcachedDriver.class);

    private final MemcachedClient client;

    @Inject
    public MemcachedDriver(final MemcachedSettings settings) {
        MemcachedClient memcachedClient = null;
        try {
            memcachedClient = new MemcachedClient(new InetSocketAddress(settings.getHost(), settings.getPort()));
        } catch (IOException e) {
            logger.error("Unable to create the memcached client: {}", e.getMessage());
        }
        this.client = memcachedClient;
    }

    /**
     * Get the memcached client, empty when it could not be created.
     */
    public Optional<MemcachedClient> getClient() {
        return Optional.ofNullable(client);
    }
}
