/*
 * View click listener whose every click calls ReturnResultAction.returnResult, closing the
 * activity with the payment result.
 */
package creditcard.flow;

import android.view.View;

public class ReturnResultClickListener implements View.OnClickListener {
    public final ReturnResultAction action;

        public ReturnResultClickListener(ReturnResultAction action) {
        this.action = action;
    }

        @Override
        public void onClick(View v) {
            action.returnResult();
    }
}
