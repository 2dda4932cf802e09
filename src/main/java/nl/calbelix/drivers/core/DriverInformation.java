package nl.calbelix.drivers.core;

/**
 * The health of a driver: its status and a message that explains it.
 */
public class DriverInformation {

    private final DriverStatus status;
    private final String message;

    public DriverInformation(final DriverStatus status, final String message) {
        this.status = status;
        this.message = message;
    }

    public DriverStatus getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
