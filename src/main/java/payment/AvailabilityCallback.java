/*
 * Callback that reports, through one boolean, whether something is available.
 */
package payment;

public interface AvailabilityCallback {
    void isAvailable(boolean available);
}
