/*
 * Bundles a view result type, a request code and an activity result launcher for passing between
 * components. The constructor is private, so instances come from the nested Builder, which
 * collects the three values and copies them in build(). The public setters still let holders
 * change a value after it is built.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

public class ViewResultCallbackData {
    private ViewResultType viewResultType;
    private int requestCode;
    private ActivityResultLauncher<Intent> activityResultLauncher;

    private ViewResultCallbackData() {}

    public ViewResultType getViewResultType() {
        return viewResultType;
    }

    public void setViewResultType(ViewResultType viewResultType) {
        this.viewResultType = viewResultType;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public ActivityResultLauncher<Intent> getActivityResultLauncher() {
        return activityResultLauncher;
    }

    public void setActivityResultLauncher(ActivityResultLauncher<Intent> activityResultLauncher) {
        this.activityResultLauncher = activityResultLauncher;
    }

    public static class Builder {
        private ViewResultType viewResultType;
        /**
         * A builder whose setter is never called leaves the request code at 0 and the type and
         * launcher at null, and build passes these defaults on.
         */
        private int requestCode;
        private ActivityResultLauncher<Intent> activityResultLauncher;

        public Builder setViewResultType(ViewResultType viewResultType) {
            this.viewResultType = viewResultType;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setActivityResultLauncher(ActivityResultLauncher<Intent> activityResultLauncher) {
            this.activityResultLauncher = activityResultLauncher;
            return this;
        }

        /**
         * Each call creates a new object from the builder's current values, so one builder can
         * produce several instances.
         */
        public ViewResultCallbackData build() {
            ViewResultCallbackData viewResultCallbackData = new ViewResultCallbackData();
            viewResultCallbackData.setViewResultType(this.viewResultType);
            viewResultCallbackData.setRequestCode(this.requestCode);
            viewResultCallbackData.setActivityResultLauncher(this.activityResultLauncher);

            return viewResultCallbackData;
        }
    }
}
