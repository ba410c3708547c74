/*
 * Runs the ATM payment screen. The static start method packs orientation, order, ATM and callback
 * data into Intent extras. onCreate copies those extras into the controller's state, applies the
 * orientation and builds a PaymentClient. On a fresh launch it then either submits an
 * ATMPaymentTask at once for a single bank option, or shows ATMPaymentFragment so the user can
 * choose. showResult later swaps the frame to ATMResultFragment, and back presses go to the
 * current PaymentFragment's dialog instead of closing the screen.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.view;

import app.payment.Callback;
import app.payment.PaymentClient;

import atmflow.ATMPaymentController;
import atmflow.ATMPaymentTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.sdk.base.ToolbarActivity;

import app.sdk.config.OrientationParcel;

import app.sdk.ui.PaymentFragment;

import app.sdk.util.LoadingDialogFactory;
import app.sdk.util.ScreenOrientation;

import app.profile.ProfileState;

import atmui.ATMPaymentFragment;
import atmui.ATMResultFragment;

import model.ATMData;
import model.ATMResult;
import model.OrderData;
import model.OrderResult;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityAtmPaymentBinding;

public class ATMPaymentActivity extends ToolbarActivity {
	/**
	 * Created anew in every onCreate, rotation included, so it holds only per-instance state
	 * filled from the Intent extras.
	 */
	public ATMPaymentController controller;
	/**
	 * Uses fragment.startActivityForResult, so the result returns to that fragment's
	 * onActivityResult with requestCode; activity is used only to suppress the transition.
	 */
	public static void start(Activity activity, Fragment fragment, OrientationParcel orientationParcel,
							 OrderData orderData, ATMData atmData,
							 Callback callback,
							 boolean isOnlyOnePayType, int requestCode) {
		Intent intent = new Intent(activity, ATMPaymentActivity.class);
		intent.putExtra("ViewConfigData", orientationParcel);
		intent.putExtra("OrderData", orderData);
		intent.putExtra("ATMData", atmData);
		intent.putExtra("SDKCallBack", callback);
		intent.putExtra("isOnlyOnePayType", isOnlyOnePayType);
		fragment.startActivityForResult(intent, requestCode);
		// Passing 0 for both animations makes the screen appear with no enter or exit transition.
		activity.overridePendingTransition(0, 0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PgSdkActivityAtmPaymentBinding binding = DataBindingUtil.setContentView(this, R.layout.pg_sdk_activity_atm_payment);
		initToolbar();
		ProfileState state = new ProfileState();
		controller = new ATMPaymentController(this, state);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Only a real OrientationParcel is kept; a missing or differently typed extra leaves
			// the state's current value.
			Object viewConfig = bundle.getParcelable("ViewConfigData");
			if (viewConfig instanceof OrientationParcel) {
				controller.state.viewConfigData = (OrientationParcel) viewConfig;
			}
			// Each extra is copied only when its key is present, so an absent key keeps whatever
			// default the state object already holds.
			if (bundle.getSerializable("ATMData") != null) {
				controller.state.atmData = (ATMData) bundle.getSerializable("ATMData");
			}
			if (bundle.getSerializable("OrderData") != null) {
				controller.state.orderData = (OrderData) bundle.getSerializable("OrderData");
			}
			if (bundle.getSerializable("SDKCallBack") != null) {
				controller.state.callback = (Callback) bundle.getSerializable("SDKCallBack");
			}
			// The flag was put as a primitive boolean; getSerializable hands it back boxed, hence
			// the Boolean cast and unboxing.
			if (bundle.getSerializable("isOnlyOnePayType") != null) {
				controller.state.onlyOnePayType = (Boolean) bundle.getSerializable("isOnlyOnePayType");
			}
		}
		OrientationParcel viewConfigData = controller.state.viewConfigData;
		// Orientation changes only when a view config was passed; otherwise the system default
		// stays.
		if (viewConfigData != null) {
			ScreenOrientation.applyOrientation(controller.activity, viewConfigData.orientationType);
		}
		controller.client = new PaymentClient(controller.activity);
		// 重建時 (旋轉或還原) 畫面由 FragmentManager 還原, 不再送出付款
		if (savedInstanceState != null) {
			return;
		}
		ATMData atmData;
		// If either order or ATM data is null, nothing is submitted or shown and the frame stays
		// empty.
		if (state.orderData != null && (atmData = state.atmData) != null) {
			// A single ATM option skips the selection screen and submits right away
			if (state.onlyOnePayType && atmData.bankList.size() == 1) {
				// Example: onlyOnePayType true with one bank submits that bank's code; with two
				// banks the selection fragment is shown despite the flag.
				String code = controller.state.atmData.bankList.get(0).code;
				// The dialog is shown before submission and passed to the task together with the
				// controller and bank code.
				ProgressDialog dialog = LoadingDialogFactory.createLoadingDialog(controller.activity);
				dialog.show();
				controller.executor.submit(new ATMPaymentTask(controller, code, dialog));
			} else {
				AppCompatActivity activity = controller.activity;
				FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
				Fragment fragment = new ATMPaymentFragment();
				Bundle arguments = new Bundle();
				arguments.putSerializable("OrderData", state.orderData);
				arguments.putSerializable("ATMData", state.atmData);
				arguments.putSerializable("SDKCallBack", state.callback);
				fragment.setArguments(arguments);
				// Plain commit works here because onCreate runs before any instance state has been
				// saved.
				transaction.replace(R.id.frameLayout, fragment, ATMPaymentFragment.TAG).commit();
			}
		}
	}

	@Override
	public void onBackPressed () {
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
		// A PaymentFragment only has its dialog dismissed, so back never finishes the activity
		// while one fills the frame; other fragments or an empty frame fall through to the default
		// back handling.
		if (fragment instanceof PaymentFragment) {
			((PaymentFragment)fragment).dismissDialog();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Called with the payment outcome; hands the order result, ATM result and callback to
	 * ATMResultFragment as arguments.
	 */
	public void showResult(OrderResult orderResult, ATMResult result, Callback callback) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Fragment fragment = new ATMResultFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("OrderResult", orderResult);
		bundle.putSerializable("ATMResult", result);
		bundle.putSerializable("SDKCallBack", callback);
		fragment.setArguments(bundle);
		// commitAllowingStateLoss avoids an IllegalStateException when the result arrives after
		// the activity saved its state, at the cost of this swap possibly being lost on restore.
		transaction.replace(R.id.frameLayout, fragment, ATMResultFragment.TAG).commitAllowingStateLoss();
	}

}
