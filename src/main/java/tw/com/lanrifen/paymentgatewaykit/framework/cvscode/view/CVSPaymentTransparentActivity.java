/*
 * Reuses all of CVSPaymentActivity's setup, Back handling and result methods under its own
 * activity class, and adds a launcher that leaves out the view configuration.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view;

import app.payment.Callback;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import paymentdata.CvsData;
import paymentdata.CvsType;
import model.OrderData;

public class CVSPaymentTransparentActivity extends CVSPaymentActivity {

    /**
     * Sets the same extras as start except ViewConfigData. viewConfig is therefore never filled
     * from the intent, and orientation is applied only if orderState already holds a viewConfig.
     */
    public static void startTransparent(Activity activity, Fragment fragment,
                                        OrderData orderData,
                                        CvsData cvsData,
                                        CvsType isCvsCodeOrCvsBarcode,
                                        Callback sdkCallBack,
                                        boolean isOnlyOnePayType,
                                        int requestCode) {
        Intent intent = new Intent(activity, CVSPaymentTransparentActivity.class);
        intent.putExtra("OrderData", orderData);
        intent.putExtra("CVSData", cvsData);
        intent.putExtra("CVSType", isCvsCodeOrCvsBarcode);
        intent.putExtra("SDKCallBack", sdkCallBack);
        intent.putExtra("isOnlyOnePayType", isOnlyOnePayType);
        fragment.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(0, 0);
    }
}
