/*
 * Fragment base whose four ActionGuard fields all refer to one instance, so state set through any
 * of these names is seen through the others.
 */
package app.sdk.ui;

import androidx.fragment.app.Fragment;

import util.ActionGuard;

public class PaymentFragment extends Fragment {
    public ActionGuard state = new ActionGuard();
    public ActionGuard clickGuard = state;
    public ActionGuard clickLock = state;
    public ActionGuard launchState = state;

    public void dismissDialog() {
    }
}
