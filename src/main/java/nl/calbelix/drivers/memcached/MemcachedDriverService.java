/*
 * Forwards cache calls to the driver's memcached client, and skips them when the driver has no
 * client.
 */
package nl.calbelix.drivers.memcached;

import com.google.inject.Inject;

import java.util.Optional;

import net.spy.memcached.MemcachedClient;

public class MemcachedDriverService {
    private final MemcachedDriver driver;

    @Inject
    public MemcachedDriverService(MemcachedDriver driver) {
        this.driver = driver;
    }

    public void add(String key, Object value, int expiresAfter) {
        // The client's add stores nothing if the key already exists.
        driver.getClient().ifPresent((MemcachedClient client) -> client.add(key, expiresAfter, value));
    }

    public Optional<Object> get(String key) {
        // Empty both without a client and on a cache miss, since map turns a null result into an
        // empty Optional.
        return driver.getClient().map(client -> client.get(key));
    }

    public void delete(String key) {
        driver.getClient().ifPresent(client -> client.delete(key));
    }
}
