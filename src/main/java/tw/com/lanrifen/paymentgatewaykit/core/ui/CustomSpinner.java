/*
 * Spinner that finishes its activity when the dropdown closes with the first entry still chosen.
 * performClick marks that the user opened it; the next window-focus gain means the popup closed,
 * so the mark is cleared and the listener's activity is finished if its spinner is at position 0.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import tw.com.lanrifen.paymentgatewaykit.core.ui.activity.SpinnerActivityListener;

/**
 * Custom Spinner 攔截偵測手勢事件回到上一頁
 */
public class CustomSpinner extends AppCompatSpinner {

    public SpinnerEventsListener spinnerEventsListener;

    /**
     * Set only by performClick and cleared on the next focus gain, so focus changes without a
     * prior click do nothing.
     */
    public boolean clickPending = false;

    public CustomSpinner(Context context, AttributeSet attrs, int defStyle, int mode) {
        super(context, attrs, defStyle, mode);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, int mode) {
        super(context, mode);
    }

    public CustomSpinner(Context context) {
        super(context);
    }

    @Override
    public boolean performClick() {
        // register that a click has occurred. The user has started touching the spinner
        this.clickPending = true;
        return super.performClick();
    }

    public void setSpinnerEventsListener(SpinnerEventsListener onSpinnerEventsListener) {
        spinnerEventsListener = onSpinnerEventsListener;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // detects when the spinner has been closed
        super.onWindowFocusChanged(hasWindowFocus);
        if(clickPending && hasWindowFocus) {
            this.clickPending = false;
            // closing the dropdown with the first entry still selected leaves the screen
            if(spinnerEventsListener != null) {
                // The cast needs the listener to be a SpinnerActivityListener; any other
                // SpinnerEventsListener throws ClassCastException here. The position is read from
                // the activity's spinner field, not from this view.
                SpinnerActivityListener listener = (SpinnerActivityListener) spinnerEventsListener;
                if (listener.activity.spinner.getSelectedItemPosition() == 0) {
                    listener.activity.finish();
                }
            }
        }
    }

    public interface SpinnerEventsListener {}
}
