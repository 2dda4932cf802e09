package nl.calbelix.drivers.redis;

import io.lettuce.core.RedisClient;
import io.lettuce.core.RedisException;
import io.lettuce.core.api.sync.RedisCommands;

import java.util.Optional;

import javax.inject.Inject;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Driver that connects to the Redis server at the URI of the {@link RedisSettings}.
 */
public class RedisDriver {

    private static final Logger logger = LogManager.getLogger(RedisDriver.class);

    private final RedisCommands<String, String> syncConnection;

    @Inject
    public RedisDriver(final RedisSettings settings) {
        final RedisClient client = RedisClient.create(settings.getUri());
        RedisCommands<String, String> connection = null;
        try {
            connection = client.connect().sync();
        } catch (RedisException e) {
            logger.error("Unable to connect to Redis: {}", e.getMessage());
            client.shutdown();
        }
        this.syncConnection = connection;
    }

    /**
     * Get the synchronous commands of the connection, empty when Redis could not be reached.
     */
    public Optional<RedisCommands<String, String>> getSyncConnection() {
        return Optional.ofNullable(syncConnection);
    }
}
