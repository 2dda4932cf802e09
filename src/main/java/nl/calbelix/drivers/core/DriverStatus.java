package nl.calbelix.drivers.core;

public enum DriverStatus {
    HEALTHY,
    ERROR
}
