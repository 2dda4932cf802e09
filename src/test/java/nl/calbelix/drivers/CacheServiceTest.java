package nl.calbelix.drivers;

import static nl.calbelix.drivers.Injection.injector;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Injector;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.Optional;

import nl.calbelix.drivers.memcached.MemcachedDriverService;
import nl.calbelix.drivers.redis.RedisDriver;
import nl.calbelix.drivers.redis.RedisDriverService;

import org.junit.jupiter.api.Test;

/**
 * Runs against the Redis and memcached servers on localhost that .ci/run starts.
 */
class CacheServiceTest {

    private final String prefix = "test-" + System.nanoTime() + "-";

    @Test
    void redisSetsGetsExpiresAndDeletes() {
        final Injector injector = injector();
        final RedisDriverService redis = injector.getInstance(RedisDriverService.class);
        redis.set(prefix + "a", "1", 60);
        redis.set(prefix + "b", "2", 60);
        redis.set(prefix + "c", "3", 60);
        assertEquals(Optional.of("1"), redis.get(prefix + "a"));
        final long ttl = injector.getInstance(RedisDriver.class).getSyncConnection().orElseThrow().ttl(prefix + "a");
        assertTrue(ttl > 0 && ttl <= 60, "ttl " + ttl);

        redis.del(prefix + "a");
        assertEquals(Optional.empty(), redis.get(prefix + "a"));
        redis.del(List.of(prefix + "b", prefix + "c"));
        assertEquals(Optional.empty(), redis.get(prefix + "b"));
        assertEquals(Optional.empty(), redis.get(prefix + "c"));
    }

    @Test
    void redisWithoutAServerDoesNothing() throws IOException {
        final int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        final RedisDriverService redis = injector("redis.port", Integer.toString(closedPort))
                .getInstance(RedisDriverService.class);
        redis.set(prefix + "a", "1", 60);
        assertEquals(Optional.empty(), redis.get(prefix + "a"));
    }

    @Test
    void memcachedAddsOnlyAbsentKeysGetsAndDeletes() {
        final MemcachedDriverService memcached = injector().getInstance(MemcachedDriverService.class);
        memcached.add(prefix + "a", "first", 60);
        memcached.add(prefix + "a", "second", 60);
        assertEquals(Optional.of("first"), memcached.get(prefix + "a"));

        memcached.delete(prefix + "a");
        assertEquals(Optional.empty(), memcached.get(prefix + "a"));
    }
}
