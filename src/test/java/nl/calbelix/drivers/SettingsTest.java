package nl.calbelix.drivers;

import static nl.calbelix.drivers.Injection.injector;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Properties;

import nl.calbelix.drivers.core.DriverUri;
import nl.calbelix.drivers.etcd.EtcdSettings;
import nl.calbelix.drivers.memcached.MemcachedSettings;
import nl.calbelix.drivers.mollie.MollieSettings;
import nl.calbelix.drivers.rabbitmq.RabbitMqSettings;
import nl.calbelix.drivers.redis.RedisSettings;
import nl.calbelix.drivers.smtp.SmtpSettings;
import nl.calbelix.drivers.sql.SqlSettings;
import nl.calbelix.drivers.stripe.StripeSettings;

import org.junit.jupiter.api.Test;

class SettingsTest {

    @Test
    void etcdUriIsBuiltFromThePartsReadOnEveryCall() {
        final Properties properties = new Properties();
        final EtcdSettings etcd = injector(properties).getInstance(EtcdSettings.class);
        assertEquals("http://localhost:2379", etcd.getUri());

        properties.setProperty("etcd.protocol", "https");
        properties.setProperty("etcd.host", "etcd.local");
        properties.setProperty("etcd.port", "2380");
        properties.setProperty("etcd.username", "user");
        properties.setProperty("etcd.password", "pass");
        assertEquals("https://user:pass@etcd.local:2380", etcd.getUri());

        properties.setProperty("etcd.uri", "http://other:1234");
        assertEquals("http://other:1234", etcd.getUri());
    }

    @Test
    void redisUriCarriesThePasswordAndDatabaseUnlessGivenWhole() {
        assertEquals("redis://localhost:6379/0", injector().getInstance(RedisSettings.class).getUri());
        assertEquals("redis://:secret@cache:6380/3", injector("redis.password", "secret",
                "redis.host", "cache", "redis.port", "6380", "redis.database_number", "3")
                .getInstance(RedisSettings.class).getUri());
        assertEquals("redis://given:1/2", injector("redis.uri", "redis://given:1/2", "redis.host", "cache")
                .getInstance(RedisSettings.class).getUri());
    }

    @Test
    void driverUriUserInfo() {
        assertEquals("p://h:1", uri("", ""));
        assertEquals("p://user@h:1", uri("user", ""));
        assertEquals("p://user:pass@h:1", uri("user", "pass"));
        assertEquals("p://:pass@h:1", uri("", "pass"));
        assertEquals("p:d://h:1/x", DriverUri.forProtocol("p").withDialect("d").withHost("h").withPort(1)
                .withPath("x").toUriString());
    }

    private static String uri(final String username, final String password) {
        return DriverUri.forProtocol("p").withUsernameAndPassword(username, password).withHost("h").withPort(1)
                .toUriString();
    }

    @Test
    void sqlSettingsFollowTheDialectAndRealm() {
        final SqlSettings mysql = injector("application.realm", "shop").getInstance(SqlSettings.class);
        assertEquals("com.mysql.cj.jdbc.Driver", mysql.getDriver());
        assertEquals("jdbc:mysql://root@localhost:3306/shop", mysql.getUri());

        final SqlSettings postgresql = injector("sql.dialect", "postgresql", "sql.database", "REALM",
                "application.realm", "shop", "sql.username", "app", "sql.password", "pw").getInstance(SqlSettings.class);
        assertEquals("org.postgresql.Driver", postgresql.getDriver());
        assertEquals("jdbc:postgresql://app:pw@localhost:5432/shop", postgresql.getUri());

        final SqlSettings other = injector("sql.dialect", "mariadb", "sql.database", "orders",
                "sql.max.lifetime", "60000").getInstance(SqlSettings.class);
        assertEquals("com.mysql.cj.jdbc.Driver", other.getDriver());
        assertEquals("jdbc:mariadb://root@localhost:3306/orders", other.getUri());
        assertEquals(60000L, other.getMaxLifetime());

        assertEquals("jdbc:h2:mem:x", injector("sql.uri", "jdbc:h2:mem:x").getInstance(SqlSettings.class).getUri());
    }

    @Test
    void connectionSettingsAreRead() {
        final MemcachedSettings memcached = injector("memcached.host", "mc", "memcached.port", "11212")
                .getInstance(MemcachedSettings.class);
        assertEquals("mc:11212", memcached.getHost() + ":" + memcached.getPort());

        final RabbitMqSettings rabbitMq = injector("rabbitmq.host", "mq", "rabbitmq.port", "5673",
                "rabbitmq.username", "app", "rabbitmq.password", "pw").getInstance(RabbitMqSettings.class);
        assertEquals("app:pw@mq:5673",
                rabbitMq.getUsername() + ":" + rabbitMq.getPassword() + "@" + rabbitMq.getHost() + ":" + rabbitMq.getPort());

        final SmtpSettings smtp = injector("smtp.host", "mail", "smtp.port", "587", "smtp.username", "app",
                "smtp.password", "pw", "smtp.from", "shop@example.com").getInstance(SmtpSettings.class);
        assertEquals("app:pw@mail:587 shop@example.com", smtp.getUsername() + ":" + smtp.getPassword() + "@"
                + smtp.getHost() + ":" + smtp.getPort() + " " + smtp.getDefaultFromAddress());
    }

    @Test
    void paymentTestModeFollowsTheKeyUnlessSet() {
        assertTrue(injector("mollie.api-key", "test_abc").getInstance(MollieSettings.class).isInTestMode());
        assertFalse(injector("mollie.api-key", "live_abc").getInstance(MollieSettings.class).isInTestMode());
        assertFalse(injector("mollie.api-key", "test_abc", "mollie.test-mode", "false")
                .getInstance(MollieSettings.class).isInTestMode());

        assertTrue(injector("stripe.api-key", "sk_test_abc").getInstance(StripeSettings.class).isInTestMode());
        assertFalse(injector("stripe.api-key", "sk_live_abc").getInstance(StripeSettings.class).isInTestMode());
        assertTrue(injector("stripe.api-key", "sk_live_abc", "stripe.test-mode", "true")
                .getInstance(StripeSettings.class).isInTestMode());
    }
}
