package nl.calbelix.drivers.core;

/**
 * A driver for a back end, which reports its health.
 */
public interface Driver {

    /**
     * Get the status of this driver and a message that explains it.
     */
    DriverInformation getDriverInformation();
}
