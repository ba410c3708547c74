package tw.com.lanrifen.paymentgatewaykit.manager;

import android.app.Activity;

import payment.AvailabilityCallback;

import java.io.Serializable;

/**
 * InternationalPayProxy
 * 預設不支援 Google Pay 與 Samsung Pay
 */
public class InternationalPayProxy implements Serializable {

    // Google Pay, no-op by default
    public void onGooglePay(final Activity activity,final int chooseDataIndex) {}

    // Google Pay availability, false by default
    public void isGooglePayAvailable(final Activity activity, final AvailabilityCallback availabilityCallback)  {
        // Answers at once, on the caller's thread, with false; a null callback throws
        // NullPointerException. Subclasses override these methods to offer a wallet.
        availabilityCallback.isAvailable(false);
    }

    // Samsung Pay, no-op by default
    public void onSamsungPay(final Activity activity, final int chooseDataIndex) {}

    // Samsung Pay availability, false by default
    public void isSamsungPayAvailable(final Activity activity, final AvailabilityCallback availabilityCallback) {
        // Same as the Google Pay check: reports false at once.
        availabilityCallback.isAvailable(false);
    }
}
