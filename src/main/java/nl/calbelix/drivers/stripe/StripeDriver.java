package nl.calbelix.drivers.stripe;

import com.google.inject.Inject;
import com.stripe.Stripe;

import nl.calbelix.drivers.core.Driver;
import nl.calbelix.drivers.core.DriverInformation;
import nl.calbelix.drivers.core.DriverStatus;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The StripeDriver configures the Stripe library with the API key from the settings.
 */
public class StripeDriver implements Driver {
    private static final Logger logger = LogManager.getLogger(StripeDriver.class);

    /**
     * The constructor is responsible for configuring the Stripe API key.
     * A missing API key is logged as an error.
     *
     * @param stripeSettings The Stripe settings are needed for the configuration
     */
    @Inject
    public StripeDriver(final StripeSettings stripeSettings) {
        // Stripe.apiKey is a JVM-wide static, so this applies to every Stripe call in the process,
        // and the last driver constructed wins.
        Stripe.apiKey = stripeSettings.getApiKey();

        // The key is never null here, only possibly empty. Construction does not fail, so startup
        // continues and the health check reports the problem instead.
        if (StringUtils.isBlank(Stripe.apiKey)) {
            logger.error("Missing configuration {}", StripeSettings.KEY_API_KEY);
        }

    }

    /*
     * The getDriverInformation provides more info about the driver settings and state
     *
     * @return The DriverInformation object will indicate whether this driver is properly working
     */
    @Override
    public DriverInformation getDriverInformation() {
        // This reads the static field, not the settings, so later settings changes are not seen
        // without a restart.
        return StringUtils.isNotBlank(Stripe.apiKey)
                ? new DriverInformation(DriverStatus.HEALTHY, "The client is configured successfully.")
                : new DriverInformation(DriverStatus.ERROR, "The client is not configured correctly. Restart is required.");
    }
}
