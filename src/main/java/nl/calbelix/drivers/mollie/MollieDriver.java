package nl.calbelix.drivers.mollie;

import be.woutschoovaerts.mollie.Client;
import be.woutschoovaerts.mollie.ClientBuilder;

import com.google.inject.Inject;

import nl.calbelix.drivers.core.Driver;
import nl.calbelix.drivers.core.DriverInformation;
import nl.calbelix.drivers.core.DriverStatus;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Driver that provides a Mollie client, configured from the {@link MollieSettings}.
 */
public class MollieDriver implements Driver {

    private static final Logger logger = LogManager.getLogger(MollieDriver.class);

    private final Client client;

    @Inject
    public MollieDriver(
        final MollieSettings settings
    ) {
        final String apiKey = settings.getApiKey();

        // A whitespace-only key also counts as missing. Instead of throwing, the constructor
        // leaves the client null so injection still succeeds, and the failure is reported through
        // getDriverInformation.
        if (StringUtils.isNotBlank(apiKey)) {
            this.client = new ClientBuilder()
                .withApiKey(apiKey)
                .withTestMode(settings.isInTestMode())
                .build();
        } else {
            logger.error("Missing configuration " + MollieSettings.KEY_API_KEY);
            this.client = null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DriverInformation getDriverInformation() {
        // The client is final and only set in the constructor, so an ERROR status persists until a
        // new instance is built with a valid key.
        return client != null
            ? new DriverInformation(DriverStatus.HEALTHY, "The client is configured successfully.")
            : new DriverInformation(DriverStatus.ERROR, "The client is not configured correctly. Restart is required.");
    }

    /**
     * Get the Mollie client to access most of the important functionality of Mollie.
     *
     * @return The mollie client, or {@code null} if no API key is configured.
     */
    public Client getClient() {
        return client;
    }
}
