/*
 * Runs Redis SET, GET and DEL on the driver's synchronous connection; when the driver has none,
 * writes and deletes do nothing and reads return an empty Optional.
 */
package nl.calbelix.drivers.redis;

import io.lettuce.core.SetArgs;

import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

public class RedisDriverService {
    private final RedisDriver driver;

    @Inject
    public RedisDriverService(RedisDriver driver) {
        this.driver = driver;
    }

    /**
     * The expiry is sent as the EX option, so it counts seconds.
     */
    public void set(String key, String value, long expiresAfter) {
        driver.getSyncConnection().ifPresent(connection ->
                connection.set(key, value, SetArgs.Builder.ex(expiresAfter)));
    }

    /**
     * A null reply for a missing key also maps to an empty Optional.
     */
    public Optional<String> get(String key) {
        return driver.getSyncConnection().map(connection -> connection.get(key));
    }

    public void del(String key) {
        driver.getSyncConnection().ifPresent(connection -> connection.del(key));
    }

    public void del(List<String> keys) {
        driver.getSyncConnection().ifPresent(connection -> connection.del(keys.toArray(new String[0])));
    }
}
