/*
 * Maps an OrientationType to the Activity's requested screen orientation. A null type is treated
 * as Unknown. Unknown, and any value other than Landscape or Unspecified, falls to the default
 * case, which locks the activity to portrait.
 */
package app.sdk.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import tw.com.lanrifen.paymentgatewaykit.manager.OrientationType;

public class ScreenOrientation {

    public static void applyOrientation(Activity activity, OrientationType orientationType) {
        switch (orientationType == null ? OrientationType.Unknown : orientationType) {
            case Portrait:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case Landscape:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case Unspecified:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                break;
            default:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }
    }
}
