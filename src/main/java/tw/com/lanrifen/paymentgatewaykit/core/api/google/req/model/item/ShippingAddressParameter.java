/*
 * Allowed shipping country codes and whether a phone number is required.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item;

public class ShippingAddressParameter {
    public String[] allowedCountryCodes;
    public boolean phoneNumberRequired;
}
