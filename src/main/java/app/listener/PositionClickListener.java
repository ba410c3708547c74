/*
 * Passes a view click on to a ClickCallback along with the position fixed at construction, so one
 * shared callback can tell which of several views or list rows was clicked.
 */
package app.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final ClickCallback callback;

    public final int position;

    public PositionClickListener(ClickCallback callback,
                          int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.callback._internalCallbackOnClick(position, view);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
