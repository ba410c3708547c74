/*
 * Fragment with no UI that passes gateway callback data back to the caller: it reads the
 * "CallBackData" argument, returns it as the extra of a RESULT_OK intent, and always finishes the
 * host activity, returning a null view.
 */
package app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;

import app.sdk.ui.PaymentFragment;

/**
 * 回傳系統端結果顯示
 */
public class CallbackResultFragment extends PaymentFragment {

    public static final String TAG = CallbackResultFragment.class.getName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Serializable callBackData = null;
        if (getArguments() != null && getArguments().getSerializable("CallBackData") != null) {
            callBackData = getArguments().getSerializable("CallBackData");
        }
        Activity activity = getActivity();
        // With no data, no result is set here, so the caller receives whatever result was set
        // earlier, or the activity default RESULT_CANCELED.
        if (callBackData != null) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("CallBackData", callBackData);
            activity.setResult(Activity.RESULT_OK, returnIntent);
        }
        activity.finish();
        return null;
    }
}
