/*
 * Runs the convenience-store payment flow for either a payment code or a barcode. A caller
 * launches it through start, which packs the order, store-payment data, type, callback and
 * pay-type flag into intent extras. onCreate copies those extras into the controller's orderState
 * and cvsType, then either sends the payment request at once behind a loading dialog or shows a
 * confirm fragment. The result comes back through showCvsCodeResult or showCvsBarcodeResult, which
 * put a result fragment into the same frameLayout container. The controller holds the activity,
 * client, executor and order state that all these steps share.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view;

import app.payment.Callback;
import app.payment.PaymentClient;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.sdk.base.ToolbarActivity;

import app.sdk.config.OrientationParcel;

import app.sdk.ui.PaymentFragment;

import app.sdk.util.LoadingDialogFactory;
import app.sdk.util.ScreenOrientation;

import app.cvs.payment.PaymentController;
import app.cvs.payment.PaymentRequestTask;

import cvs.view.CvsBarcodeConfirmFragment;
import cvs.view.CvsBarcodeResultFragment;
import cvs.view.CvsCodeConfirmFragment;
import cvs.view.CvsCodeResultFragment;

import app.cvs.viewmodel.PaymentModel;

import java.io.Serializable;

import paymentdata.BarcodeResultData;
import paymentdata.CvsCodeResult;
import paymentdata.CvsData;
import paymentdata.CvsType;
import model.OrderData;
import model.OrderResult;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCvsPaymentBinding;

public class CVSPaymentActivity extends ToolbarActivity {
    /**
     * Assigned in onCreate and holds everything the later steps read: orderState, cvsType, client
     * and executor.
     */
    public PaymentController presenter;

    /**
     * Stores each argument under the key onCreate reads back. Launching through the fragment sends
     * the result to that fragment's onActivityResult with requestCode. isCvsCodeOrCvsBarcode picks
     * the branch in onCreate, and isOnlyOnePayType decides whether the confirm screen is skipped.
     */
    public static void start(Activity activity, Fragment fragment,
                             OrientationParcel viewConfig,
                             OrderData orderData,
                             CvsData cvsData,
                             CvsType isCvsCodeOrCvsBarcode,
                             Callback sdkCallBack,
                             boolean isOnlyOnePayType,
                             int requestCode) {
        Intent intent = new Intent(activity, CVSPaymentActivity.class);
        intent.putExtra("ViewConfigData", viewConfig);
        intent.putExtra("OrderData", orderData);
        intent.putExtra("CVSData", cvsData);
        intent.putExtra("CVSType", isCvsCodeOrCvsBarcode);
        intent.putExtra("SDKCallBack", sdkCallBack);
        intent.putExtra("isOnlyOnePayType", isOnlyOnePayType);
        fragment.startActivityForResult(intent, requestCode);
        // Passing 0 and 0 turns off the enter and exit animations for this launch.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PgSdkActivityCvsPaymentBinding binding = DataBindingUtil.setContentView(this, R.layout.pg_sdk_activity_cvs_payment);
        initToolbar();
        PaymentModel model = new PaymentModel();
        // The controller must exist before the extras block, because every extra is written into
        // its fields.
        presenter = new PaymentController(this, model);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The instanceof check protects the assignment. A missing ViewConfigData extra leaves
            // viewConfig unset, so the orientation step below is skipped.
            if (bundle.getParcelable("ViewConfigData") instanceof OrientationParcel) {
                presenter.orderState.viewConfig = bundle.getParcelable("ViewConfigData");
            }
            Serializable orderData = bundle.getSerializable("OrderData");
            if (orderData != null) {
                presenter.orderState.orderData = ((OrderData) orderData);
            }
            Serializable cvsData = bundle.getSerializable("CVSData");
            if (cvsData != null) {
                presenter.orderState.cvsData = (CvsData) cvsData;
            }
            Serializable cvsType = bundle.getSerializable("CVSType");
            if (cvsType != null) {
                presenter.cvsType = (CvsType) cvsType;
            }
            Serializable sdkCallBack = bundle.getSerializable("SDKCallBack");
            if (sdkCallBack != null) {
                presenter.orderState.callback = (Callback) sdkCallBack;
            }
            // putExtra stored a primitive boolean, which the Bundle returns here as a boxed
            // Boolean. If the extra is absent, onlyOnePayType keeps its default.
            Serializable isOnlyOnePayType = bundle.getSerializable("isOnlyOnePayType");
            if (isOnlyOnePayType != null) {
                presenter.orderState.onlyOnePayType = (Boolean) isOnlyOnePayType;
            }
        }
        if (presenter.orderState.viewConfig != null) {
            ScreenOrientation.applyOrientation(presenter.activity, presenter.orderState.viewConfig.orientationType);
        }
        // The client is created before the saved-state check, so a recreated activity still has
        // one.
        presenter.client = new PaymentClient(presenter.activity);
        // 重建時 (旋轉或還原) 畫面由 FragmentManager 還原, 不再送出付款
        if (savedInstanceState != null) {
            return;
        }

        // Both cases follow the same pattern. With only one pay type, the confirm step is skipped
        // and the request is submitted at once. Otherwise a confirm fragment is shown. Any other
        // cvsType leaves the container empty.
        switch (presenter.cvsType) {
            case CvsCode:
                if (presenter.orderState.onlyOnePayType) {
                    // The code flow sends cvsData.code, and the barcode flow below sends
                    // cvsData.barcode.
                    String code = presenter.orderState.cvsData.code;
                    // The dialog is shown on the main thread before the task is queued. It is
                    // passed to the task together with the controller, and the task runs on the
                    // controller's executor.
                    ProgressDialog dialog = LoadingDialogFactory.createLoadingDialog(presenter.activity);
                    dialog.show();
                    presenter.executor.submit(new PaymentRequestTask(presenter, code, dialog));
                } else {
                    FragmentTransaction transaction = presenter.activity.getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new CvsCodeConfirmFragment();
                    Bundle arguments = new Bundle();
                    // The confirm fragment gets the order, the store data and the callback, but
                    // not cvsType. Which fragment class is chosen already encodes the type.
                    arguments.putSerializable("OrderData", presenter.orderState.orderData);
                    arguments.putSerializable("CVSData", presenter.orderState.cvsData);
                    arguments.putSerializable("SDKCallBack", presenter.orderState.callback);
                    fragment.setArguments(arguments);
                    // A plain commit is used because this runs inside onCreate, before any state
                    // has been saved.
                    transaction.replace(R.id.frameLayout, fragment, CvsCodeConfirmFragment.TAG).commit();
                }
                break;
            case CvsBarcode:
                if (presenter.orderState.onlyOnePayType) {
                    String barcode = presenter.orderState.cvsData.barcode;
                    ProgressDialog dialog = LoadingDialogFactory.createLoadingDialog(presenter.activity);
                    dialog.show();
                    presenter.executor.submit(new PaymentRequestTask(presenter, barcode, dialog));
                } else {
                    FragmentTransaction transaction = presenter.activity.getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new CvsBarcodeConfirmFragment();
                    Bundle arguments = new Bundle();
                    arguments.putSerializable("OrderData", presenter.orderState.orderData);
                    arguments.putSerializable("CVSData", presenter.orderState.cvsData);
                    arguments.putSerializable("SDKCallBack", presenter.orderState.callback);
                    fragment.setArguments(arguments);
                    transaction.replace(R.id.frameLayout, fragment, CvsBarcodeConfirmFragment.TAG).commit();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // If the container holds a PaymentFragment, Back only calls its dismissDialog and the
        // activity stays open. Any other fragment, or none, falls through to the default Back
        // handling.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        if (fragment instanceof PaymentFragment) {
            ((PaymentFragment) fragment).dismissDialog();
        } else
            super.onBackPressed();
    }

    /**
     * Can be called from any thread. The posted Runnable builds a CvsCodeResultFragment from the
     * order result, the code result and the callback, and puts it in place of whatever frameLayout
     * currently holds.
     */
    public void showCvsCodeResult(final OrderResult orderResult, final CvsCodeResult cvsCodeResult, final Callback sdkCallback) {
        // 付款結果由背景執行緒送來, 畫面在主執行緒切換
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                Fragment fragment = new CvsCodeResultFragment();
                Bundle arguments = new Bundle();
                arguments.putSerializable("OrderResult", orderResult);
                arguments.putSerializable("CVSCodeResult", cvsCodeResult);
                arguments.putSerializable("SDKCallBack", sdkCallback);
                fragment.setArguments(arguments);
                // commitAllowingStateLoss lets the swap go through even when the result arrives
                // after onSaveInstanceState, where commit would throw IllegalStateException. The
                // cost is that the replacement can be lost if the activity is then recreated.
                transaction.replace(R.id.frameLayout, fragment, CvsCodeResultFragment.TAG).commitAllowingStateLoss();
            }
        });
    }

    /**
     * Works like showCvsCodeResult, but passes the barcode result under the key CVSBarcodeResult
     * to a CvsBarcodeResultFragment.
     */
    public void showCvsBarcodeResult(final OrderResult orderResult, final BarcodeResultData barcodeResultData, final Callback sdkCallback) {
        // 付款結果由背景執行緒送來, 畫面在主執行緒切換
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                Fragment fragment = new CvsBarcodeResultFragment();
                Bundle arguments = new Bundle();
                arguments.putSerializable("OrderResult", orderResult);
                arguments.putSerializable("CVSBarcodeResult", barcodeResultData);
                arguments.putSerializable("SDKCallBack", sdkCallback);
                fragment.setArguments(arguments);
                transaction.replace(R.id.frameLayout, fragment, CvsBarcodeResultFragment.TAG).commitAllowingStateLoss();
            }
        });
    }
}
