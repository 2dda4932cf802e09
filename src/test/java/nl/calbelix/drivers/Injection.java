package nl.calbelix.drivers;

import com.google.inject.Guice;
import com.google.inject.Injector;

import java.util.Properties;

import nl.calbelix.core.settings.Settings;

/**
 * Joins the library as a caller does: one Settings over properties, bound in a Guice injector.
 */
final class Injection {

    private Injection() {
    }

    static Injector injector(final Properties properties) {
        final Settings settings = new Settings(properties);
        return Guice.createInjector(binder -> binder.bind(Settings.class).toInstance(settings));
    }

    static Injector injector(final String... keysAndValues) {
        final Properties properties = new Properties();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            properties.setProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return injector(properties);
    }
}
