/*
 * Forwards spinner selections to the SpinnerActivity it was built with, so picking a row calls
 * that activity's onItemPicked with the row position.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import tw.com.lanrifen.paymentgatewaykit.core.ui.CustomSpinner;

/**
 * SpinnerActivity 的選單事件: 選到提示以外的一列就回傳
 */
public class SpinnerActivityListener implements CustomSpinner.SpinnerEventsListener, AdapterView.OnItemSelectedListener {
    public SpinnerActivity activity;

    public SpinnerActivityListener(SpinnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is never forwarded, so selecting the first row triggers nothing; picking row
        // 3 passes 3 unchanged.
        if (position > 0) {
            activity.onItemPicked(position);
        }
    }

    /**
     * When the selection is cleared, nothing is called on the activity.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
