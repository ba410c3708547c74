/*
 * Runs the credit card and UnionPay payment screens. Four static launchers put orientation, order,
 * card or UnionPay data, flow type, callback and sometimes the one-pay-type flag into Intent
 * extras. They differ in who receives the result: the activity, a fragment, or an
 * ActivityResultLauncher. onCreate copies the extras into the controller's PaymentData, applies
 * the orientation and builds a PaymentClient. On a fresh launch it then chooses between an
 * immediate PaymentRequestTask, UnionPayFragment and CreditCardPaymentFragment. The show methods
 * later swap the frame to the success, failure or 3-D Secure screens, and back presses are routed
 * to the current PaymentFragment's dialog.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.view;

import app.payment.Callback;
import app.payment.PaymentClient;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.sdk.base.ToolbarActivity;

import creditcard.flow.PaymentRequestTask;
import creditcard.flow.PaymentController;

import payment.ui.CreditCardPaymentSuccessFragment;
import payment.ui.CreditCardPaymentFragment;
import payment.ui.UnionPayFragment;
import payment.ui.CreditCardPaymentFailFragment;
import payment.ui.CreditCard3DSecureFragment;

import app.sdk.util.LoadingDialogFactory;
import app.sdk.util.ScreenOrientation;

import app.sdk.config.OrientationParcel;

import app.sdk.ui.PaymentFragment;

import viewmodel.PaymentData;

import model.CreditCard3DSecureData;
import model.CreditCardData;
import model.CardFlowType;
import model.CreditCardResult;
import model.OrderData;
import model.OrderResult;
import model.UnionPayData;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCreditCardBinding;

public class CreditCardActivity extends ToolbarActivity {
	/**
	 * Rebuilt in every onCreate with a new PaymentData, so its state holds only what the Intent
	 * extras supply each time.
	 */
	public PaymentController controller;

	/**
	 * Shared by every launcher, so each one builds the same explicit Intent to this activity.
	 */
	public static Intent createIntent(Context context) {
		return new Intent(context, CreditCardActivity.class);
	}

	/**
	 * The result returns to activity.onActivityResult with requestCode. No isOnlyOnePayType extra
	 * is set, so the flag keeps PaymentData's default.
	 */
	public static void start(Activity activity, OrientationParcel orientationParcel,
							 OrderData orderData, CreditCardData creditCardData,
							 CardFlowType cardFlowType, Callback callback,
							 int requestCode) {
		Intent intent = createIntent(activity);
		intent.putExtra("ViewConfigData", orientationParcel);
		intent.putExtra("OrderData", orderData);
		intent.putExtra("CreditCardData", creditCardData);
		intent.putExtra("CreditCardPaymentType", cardFlowType);
		intent.putExtra("SDKCallBack", callback);
		activity.startActivityForResult(intent, requestCode);
		activity.overridePendingTransition(0, 0);
	}

	/**
	 * Same extras as start plus the one-pay-type flag, but the result is delivered to the
	 * fragment's onActivityResult instead.
	 */
	public static void startForFragment(Activity activity, Fragment fragment, OrientationParcel orientationParcel,
										OrderData orderData, CreditCardData creditCardData, CardFlowType cardFlowType,
										Callback callback, boolean isOnlyOnePayType, int requestCode) {
		Intent intent = createIntent(activity);
		intent.putExtra("ViewConfigData", orientationParcel);
		intent.putExtra("OrderData", orderData);
		intent.putExtra("CreditCardData", creditCardData);
		intent.putExtra("CreditCardPaymentType", cardFlowType);
		intent.putExtra("SDKCallBack", callback);
		intent.putExtra("isOnlyOnePayType", isOnlyOnePayType);
		fragment.startActivityForResult(intent, requestCode);
		activity.overridePendingTransition(0, 0);
	}

	/**
	 * Carries UnionPayData instead of CreditCardData; onCreate takes the UnionPay branch only when
	 * cardFlowType equals CardFlowType.UNION_PAY.
	 */
	public static void startUnionPayForFragment(Activity activity, Fragment fragment, OrientationParcel orientationParcel,
												OrderData orderData, UnionPayData unionPayData, CardFlowType cardFlowType,
												Callback callback, boolean isOnlyOnePayType, int requestCode) {
		Intent intent = createIntent(activity);
		intent.putExtra("ViewConfigData", orientationParcel);
		intent.putExtra("OrderData", orderData);
		intent.putExtra("UnionPayData", unionPayData);
		intent.putExtra("CreditCardPaymentType", cardFlowType);
		intent.putExtra("SDKCallBack", callback);
		intent.putExtra("isOnlyOnePayType", isOnlyOnePayType);
		fragment.startActivityForResult(intent, requestCode);
		activity.overridePendingTransition(0, 0);
	}

	/**
	 * No request code is needed, because the result goes to the launcher's registered callback
	 * rather than to onActivityResult.
	 */
	public static void startWithLauncher(Activity activity, OrientationParcel orientationParcel,
										 OrderData orderData, CreditCardData creditCardData, CardFlowType cardFlowType,
										 Callback callback, ActivityResultLauncher<Intent> launcher) {
		Intent intent = createIntent(activity);
		intent.putExtra("ViewConfigData", orientationParcel);
		intent.putExtra("OrderData", orderData);
		intent.putExtra("CreditCardData", creditCardData);
		intent.putExtra("CreditCardPaymentType", cardFlowType);
		intent.putExtra("SDKCallBack", callback);
		launcher.launch(intent);
		// Passing 0 for both animations shows the screen with no transition.
		activity.overridePendingTransition(0, 0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PgSdkActivityCreditCardBinding binding = DataBindingUtil.setContentView(this, R.layout.pg_sdk_activity_credit_card);
		PaymentData data = new PaymentData();
		controller = new PaymentController(this, data);
		initToolbar();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Only a real OrientationParcel is kept; every other extra below is copied only when
			// its key is present, so a missing key leaves PaymentData's default.
			Object viewConfig = bundle.getParcelable("ViewConfigData");
			if (viewConfig instanceof OrientationParcel) {
				controller.state.viewConfig = (OrientationParcel) viewConfig;
			}
			if (bundle.getSerializable("OrderData") != null) {
				controller.state.paymentInfo = (OrderData) bundle.getSerializable("OrderData");
			}
			if (bundle.getSerializable("CreditCardData") != null) {
				controller.state.creditCardData = (CreditCardData) bundle.getSerializable("CreditCardData");
			}
			if (bundle.getSerializable("CreditCardPaymentType") != null) {
				controller.state.paymentType = (CardFlowType) bundle.getSerializable("CreditCardPaymentType");
			}
			if (bundle.getSerializable("SDKCallBack") != null) {
				controller.state.gatewayService = (Callback) bundle.getSerializable("SDKCallBack");
			}
			// UnionPay data lands in cardInfo, separate from creditCardData, and the UnionPay
			// branch below reads it from there.
			if (bundle.getSerializable("UnionPayData") != null) {
				controller.state.cardInfo = (UnionPayData) bundle.getSerializable("UnionPayData");
			}
			// Stored as a primitive boolean by the launchers; getSerializable returns it boxed,
			// hence the Boolean cast.
			if (bundle.getSerializable("isOnlyOnePayType") != null) {
				controller.state.onlyOnePayType = (Boolean) bundle.getSerializable("isOnlyOnePayType");
			}
		}
		OrientationParcel viewConfigData = controller.state.viewConfig;
		if (viewConfigData != null) {
			ScreenOrientation.applyOrientation(controller.activity, viewConfigData.orientationType);
		}
		// Created on every onCreate, rebuilds included, because it comes before the
		// savedInstanceState check.
		controller.paymentClient = new PaymentClient(controller.activity);
		if (savedInstanceState != null) {
			// 重建時 (旋轉或還原) 畫面由 FragmentManager 還原, 不再送出付款
		} else if (data.paymentType.equals(CardFlowType.UNION_PAY)) {
			// With only one pay type the UnionPay request is sent without showing the form
			if (data.onlyOnePayType) {
				// With onlyOnePayType set, the UnionPay code from cardInfo is submitted at once
				// behind a loading dialog, without the bank-count check the ATM screen makes.
				String code = data.cardInfo.code;
				ProgressDialog dialog = LoadingDialogFactory.createLoadingDialog(controller.activity);
				dialog.show();
				controller.executor.submit(new PaymentRequestTask(controller, code, dialog));
			} else {
				AppCompatActivity activity = controller.activity;
				FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
				// Without the flag, UnionPayFragment receives order, UnionPay data, flow type and
				// callback as arguments so the user can confirm.
				Fragment fragment = new UnionPayFragment();
				Bundle arguments = new Bundle();
				arguments.putSerializable("OrderData", data.paymentInfo);
				arguments.putSerializable("UnionPayData", data.cardInfo);
				arguments.putSerializable("CreditCardPaymentType", data.paymentType);
				arguments.putSerializable("SDKCallBack", data.gatewayService);
				fragment.setArguments(arguments);
				transaction.replace(R.id.frameLayout, fragment, UnionPayFragment.TAG).commit();
			}
		} else {
			// Any flow type other than UNION_PAY, such as a plain card payment, shows
			// CreditCardPaymentFragment with the card data.
			AppCompatActivity activity = controller.activity;
			FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
			Fragment fragment = new CreditCardPaymentFragment();
			Bundle arguments = new Bundle();
			arguments.putSerializable("OrderData", data.paymentInfo);
			arguments.putSerializable("CreditCardData", data.creditCardData);
			arguments.putSerializable("CreditCardPaymentType", data.paymentType);
			arguments.putSerializable("SDKCallBack", data.gatewayService);
			fragment.setArguments(arguments);
			transaction.replace(R.id.frameLayout, fragment, CreditCardPaymentFragment.TAG).commit();
		}
		// Autofill exists only from API 26 (O), so the call is guarded; it sits after the branch
		// and so runs on rebuilds too.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Marks the decor view and all its descendants as unimportant for autofill, so the
			// autofill service neither fills nor saves the card fields.
			getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
		}
	}

	@Override
	public void onBackPressed () {
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
		// While a PaymentFragment fills the frame, back only dismisses its dialog; any other
		// fragment, or none, gets the default back handling.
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
	 * Shows the success screen with the order result, card result, flow type and callback as
	 * fragment arguments.
	 */
	public void showCreditCardResult(OrderResult orderResult, CreditCardResult result, CardFlowType paymentType,
									 Callback callback) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Fragment fragment = new CreditCardPaymentSuccessFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("OrderResult", orderResult);
		bundle.putSerializable("CreditCardResult", result);
		bundle.putSerializable("CreditCardPaymentType", paymentType);
		bundle.putSerializable("SDKCallBack", callback);
		fragment.setArguments(bundle);
		// The success screen is tagged CreditCardPaymentFragment.TAG, the same tag as the entry
		// form and the failure screen, so a lookup by that tag finds whichever of them is current.
		transaction.replace(R.id.frameLayout, fragment, CreditCardPaymentFragment.TAG).commitAllowingStateLoss();
	}

	/**
	 * Takes the same arguments as the success screen; only the fragment class differs.
	 */
	public void showFailResult(OrderResult orderResult, CreditCardResult result, CardFlowType paymentType, Callback callback) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Fragment fragment = new CreditCardPaymentFailFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("OrderResult", orderResult);
		bundle.putSerializable("CreditCardResult", result);
		bundle.putSerializable("CreditCardPaymentType", paymentType);
		bundle.putSerializable("SDKCallBack", callback);
		fragment.setArguments(bundle);
		// commitAllowingStateLoss lets a late result replace the frame even after state was saved,
		// rather than throwing.
		transaction.replace(R.id.frameLayout, fragment, CreditCardPaymentFragment.TAG).commitAllowingStateLoss();
	}

	/**
	 * Takes the original OrderData rather than an OrderResult, together with the 3-D Secure data
	 * and callback.
	 */
	public void show3DSecureResult(OrderData orderData, CreditCard3DSecureData creditCard3DSecureData, Callback callback) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Fragment fragment = new CreditCard3DSecureFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("OrderData", orderData);
		bundle.putSerializable("CreditCard3DSecureData", creditCard3DSecureData);
		bundle.putSerializable("SDKCallBack", callback);
		fragment.setArguments(bundle);
		// Allowing state loss avoids an IllegalStateException if this arrives after
		// onSaveInstanceState, but the swap may not survive a restore.
		transaction.replace(R.id.frameLayout, fragment, CreditCard3DSecureFragment.TAG).commitAllowingStateLoss();
	}

}
