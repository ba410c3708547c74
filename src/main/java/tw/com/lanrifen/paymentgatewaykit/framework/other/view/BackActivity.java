/*
 * Shows a callback result screen. onCreate takes the CallBackData extra and passes it, unchanged,
 * as an argument to a CallbackResultFragment placed in frameLayout.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.other.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.sdk.base.ToolbarActivity;

import java.io.Serializable;

import app.fragment.CallbackResultFragment;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityBackBinding;

public class BackActivity extends ToolbarActivity {

    /**
     * Returns an intent with no extras. Callers must add CallBackData themselves, or the screen
     * stays empty.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, BackActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PgSdkActivityBackBinding binding = DataBindingUtil.setContentView(this, R.layout.pg_sdk_activity_back);

        Bundle bundle = getIntent().getExtras();
        // The fragment is added only when the intent carries extras. If the bundle lacks
        // CallBackData, the fragment receives a null argument. There is no saved-state check, so
        // recreation replaces the restored fragment with a new one.
        if (bundle != null) {
            Serializable callBackData = bundle.getSerializable("CallBackData");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment callbackResultFragment = new CallbackResultFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("CallBackData", callBackData);
            callbackResultFragment.setArguments(arguments);
            transaction.replace(R.id.frameLayout, callbackResultFragment, CallbackResultFragment.TAG).commit();
        }
    }
}
