package nl.calbelix.drivers.example;

import com.google.inject.Guice;
import com.google.inject.Injector;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

import nl.calbelix.core.settings.Settings;
import nl.calbelix.drivers.core.DriverInformation;
import nl.calbelix.drivers.etcd.EtcdSettings;
import nl.calbelix.drivers.memcached.MemcachedDriverService;
import nl.calbelix.drivers.mollie.MollieDriver;
import nl.calbelix.drivers.rabbitmq.RabbitMqSettings;
import nl.calbelix.drivers.redis.RedisDriverService;
import nl.calbelix.drivers.smtp.SmtpSettings;
import nl.calbelix.drivers.sql.SqlSettings;
import nl.calbelix.drivers.stripe.StripeDriver;

/**
 * Uses the library as a caller does: one Settings over a properties file, bound in a Guice
 * injector. Run with the path of the properties file as its argument.
 */
public class Example {

    public static void main(final String[] args) throws IOException {
        final Properties properties = new Properties();
        try (Reader reader = new FileReader(args[0])) {
            properties.load(reader);
        }
        final Settings settings = new Settings(properties);
        final Injector injector = Guice.createInjector(binder -> binder.bind(Settings.class).toInstance(settings));

        System.out.println("Etcd URI: " + injector.getInstance(EtcdSettings.class).getUri());
        final RabbitMqSettings rabbitMq = injector.getInstance(RabbitMqSettings.class);
        System.out.println("RabbitMQ: " + rabbitMq.getHost() + ":" + rabbitMq.getPort() + " as " + rabbitMq.getUsername());
        final SmtpSettings smtp = injector.getInstance(SmtpSettings.class);
        System.out.println("SMTP: " + smtp.getHost() + ":" + smtp.getPort() + " from " + smtp.getDefaultFromAddress());
        final SqlSettings sql = injector.getInstance(SqlSettings.class);
        System.out.println("SQL: " + sql.getDriver() + " " + sql.getUri());
        print("Mollie", injector.getInstance(MollieDriver.class).getDriverInformation());
        print("Stripe", injector.getInstance(StripeDriver.class).getDriverInformation());

        final String key = settings.getString("example.key").orElse("example");
        final String value = settings.getString("example.value").orElse("hello");
        final RedisDriverService redis = injector.getInstance(RedisDriverService.class);
        redis.set(key, value, 60);
        System.out.println("Redis " + key + ": " + redis.get(key).orElse("(nothing)"));
        final MemcachedDriverService memcached = injector.getInstance(MemcachedDriverService.class);
        memcached.add(key, value, 60);
        System.out.println("Memcached " + key + ": " + memcached.get(key).orElse("(nothing)"));
        // The Redis and memcached clients keep threads running; the example is done.
        System.exit(0);
    }

    private static void print(final String name, final DriverInformation information) {
        System.out.println(name + ": " + information.getStatus() + " - " + information.getMessage());
    }
}
