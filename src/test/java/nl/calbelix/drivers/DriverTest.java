package nl.calbelix.drivers;

import static nl.calbelix.drivers.Injection.injector;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import nl.calbelix.drivers.core.DriverStatus;
import nl.calbelix.drivers.etcd.MissingEtcdConnectionException;
import nl.calbelix.drivers.memcached.MissingMemcachedConnectionException;
import nl.calbelix.drivers.mollie.MollieDriver;
import nl.calbelix.drivers.rabbitmq.MissingRabbitMqConnectionException;
import nl.calbelix.drivers.redis.MissingRedisConnectionException;
import nl.calbelix.drivers.smtp.MissingSmtpConnectionException;
import nl.calbelix.drivers.sql.MissingSqlConnectionException;
import nl.calbelix.drivers.stripe.StripeDriver;

import org.junit.jupiter.api.Test;

class DriverTest {

    @Test
    void mollieDriverIsHealthyOnlyWithAKey() {
        final MollieDriver configured = injector("mollie.api-key", "test_abc").getInstance(MollieDriver.class);
        assertEquals(DriverStatus.HEALTHY, configured.getDriverInformation().getStatus());
        assertNotNull(configured.getClient());

        final MollieDriver blank = injector("mollie.api-key", "  ").getInstance(MollieDriver.class);
        assertEquals(DriverStatus.ERROR, blank.getDriverInformation().getStatus());
        assertNull(blank.getClient());
    }

    @Test
    void stripeDriverIsHealthyOnlyWithAKey() {
        assertEquals(DriverStatus.HEALTHY, injector("stripe.api-key", "sk_test_abc")
                .getInstance(StripeDriver.class).getDriverInformation().getStatus());
        assertEquals(DriverStatus.ERROR, injector().getInstance(StripeDriver.class).getDriverInformation().getStatus());
    }

    @Test
    void missingConnectionExceptionsNameTheirStore() {
        final List<RuntimeException> exceptions = List.of(new MissingEtcdConnectionException(),
                new MissingMemcachedConnectionException(), new MissingRabbitMqConnectionException(),
                new MissingRedisConnectionException(), new MissingSmtpConnectionException(),
                new MissingSqlConnectionException());
        final List<String> names = List.of("Etcd", "Memcached", "RabbitMQ", "Redis", "SMTP", "SQL");
        for (int i = 0; i < names.size(); i++) {
            assertTrue(exceptions.get(i).getMessage().contains(names.get(i)), exceptions.get(i).getMessage());
        }
    }
}
