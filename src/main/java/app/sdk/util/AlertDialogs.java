/*
 * Builds and shows modal alert dialogs for the SDK from one shared layout, which has a title row,
 * a text or web message area, an optional result icon and up to two buttons. showAlertWithButtons
 * does the core work. showMessageAlert, showAlert, showConfirmAlert and showConfirmAlertWithLabels
 * fill in default titles and button labels from string resources and delegate to it.
 * showResultAlert and showWebAlert repeat the same steps with an icon or a WebView. Every dialog
 * is non-cancelable, each shown button wraps the caller's listener in a click listener that also
 * dismisses the dialog, and a failure in show() is logged rather than thrown.
 */
package app.sdk.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.sdk.support.WebContentLoader;

import tw.com.lanrifen.paymentgatewaykit.R;

public class AlertDialogs {

    //兩個按鈕的Alert，左邊Key和名稱，右邊Key和名稱
    public static void showAlertWithButtons(Context context, String title, String message,
                                            DialogInterface.OnClickListener leftButtonListener, String leftLabel,
                                            DialogInterface.OnClickListener rightButtonListener, String rightLabel) {
        // A new Dialog is built on every call and nothing is cached, so repeated calls stack
        // separate windows.
        final Dialog dialog = new Dialog(context, R.style.pg_sdk_dialog_alert_style);
        dialog.setContentView(R.layout.pg_sdk_dialog_alert);
        RelativeLayout titleLayout = dialog.findViewById(R.id.layout_title);
        RelativeLayout topLayout = dialog.findViewById(R.id.layout_top);
        // A null or empty title hides the title row and shows layout_top in its place.
        if (title != null && title.length() > 0) {
            ((TextView) dialog.findViewById(R.id.title)).setText(title);
        } else {
            titleLayout.setVisibility(View.GONE);
            topLayout.setVisibility(View.VISIBLE);
        }

        RelativeLayout layoutMessage = dialog.findViewById(R.id.layout_message);
        // A null or empty message collapses the message row with GONE, so it takes no space.
        if (message != null && message.length() > 0) {
            ((TextView) dialog.findViewById(R.id.message)).setText(message);
        } else {
            layoutMessage.setVisibility(View.GONE);
        }

        // A button appears only when its label is non-empty. The listener may be null, in which
        // case the button just dismisses the dialog. A listener given with an empty label is never
        // attached.
        boolean isLeft = leftLabel != null && !leftLabel.isEmpty();
        boolean isRight = rightLabel != null && !rightLabel.isEmpty();


        // lineView is hidden when either side is missing, so it stays visible only when both
        // buttons are shown.
        View lineView = dialog.findViewById(R.id.lineView);
        RelativeLayout layoutLeft = dialog.findViewById(R.id.layout_left);
        if (isLeft) {
            layoutLeft.setOnClickListener(new DialogButtonOneClickListener(leftButtonListener, dialog));
            ((TextView) dialog.findViewById(R.id.txt_left)).setText(leftLabel);
        } else {
            layoutLeft.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }

        RelativeLayout layoutRight = dialog.findViewById(R.id.layout_right);
        if (isRight) {
            layoutRight.setOnClickListener(new DialogButtonTwoClickListener(rightButtonListener, dialog));
            ((TextView) dialog.findViewById(R.id.txt_right)).setText(rightLabel);
        } else {
            layoutRight.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
        // Back presses and outside touches do not close the dialog, so a shown button is the only
        // way out here. With both labels empty no button appears, and nothing in this method
        // dismisses the dialog.
        dialog.setCancelable(false);
        // show() can throw when the context can no longer host a window, for example an Activity
        // that is finishing. The exception is logged as a warning and the call returns normally
        // without a dialog.
        try {
            dialog.show();
        } catch (Exception e) {
            Log.w("AlertDialogs", Log.getStackTraceString(e));
        }
    }

    //一個按鈕的Alert，右邊Key和名稱
    public static void showMessageAlert(Context context, String title, String message, DialogInterface.OnClickListener button, String label) {

        // Passing null for the left label hides the left button and lineView, leaving a single
        // right button with the given label and listener.
        showAlertWithButtons(context, title, message, null, null, button, label);
    }

    public static void showAlert(Context context, String message, DialogInterface.OnClickListener button) {
        // The title and confirm label come from string resources, so their text follows the
        // context's resource configuration.
        String title = context.getString(R.string.pg_sdk_default_alert_title);
        String defaultCfmBtn = context.getString(R.string.pg_sdk_default_alert_btn_determine);
        showMessageAlert(context, title, message, button, defaultCfmBtn);
    }

    public static void showConfirmAlert(Context context, String message, DialogInterface.OnClickListener buttonCancel, DialogInterface.OnClickListener buttonDetermine) {
        String title = context.getString(R.string.pg_sdk_default_alert_title);
        String cancelBtn = context.getString(R.string.pg_sdk_default_alert_btn_cancel);
        String determineBtn = context.getString(R.string.pg_sdk_default_alert_btn_determine);
        // Cancel goes on the left and confirm on the right. Both labels come from resources, so
        // both buttons show unless a resource string is empty.
        showAlertWithButtons(context, title, message, buttonCancel, cancelBtn, buttonDetermine, determineBtn);
    }

    public static void showConfirmAlertWithLabels(Context context, String message, DialogInterface.OnClickListener leftButtonListener, String leftLabel, DialogInterface.OnClickListener rightButtonListener, String rightLabel) {
        String title = context.getString(R.string.pg_sdk_default_alert_title);

        // Only the title is defaulted here; an empty label still hides its button, as in
        // showAlertWithButtons.
        showAlertWithButtons(context, title, message, leftButtonListener, leftLabel, rightButtonListener, rightLabel);
    }

    //結果顯示的圖示
    public static void showResultAlert(Context context, String message, DialogInterface.OnClickListener button, boolean isSuccess) {
        String title = context.getString(R.string.pg_sdk_default_alert_title);
        String defaultCfmBtn = context.getString(R.string.pg_sdk_default_alert_btn_determine);

        // The build steps of showAlertWithButtons are repeated here so the img view can be made
        // visible and filled on the same dialog before show().
        final Dialog dialog = new Dialog(context, R.style.pg_sdk_dialog_alert_style);
        dialog.setContentView(R.layout.pg_sdk_dialog_alert);
        ImageView img = dialog.findViewById(R.id.img);
        img.setVisibility(View.VISIBLE);
        // isSuccess only picks the drawable; the message, button and dismiss handling are the same
        // for both outcomes.
        if (isSuccess) {
            img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pg_sdk_successfull));
        } else {
            img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pg_sdk_cancelfull));
        }
        RelativeLayout titleLayout = dialog.findViewById(R.id.layout_title);
        RelativeLayout topLayout = dialog.findViewById(R.id.layout_top);
        // The title is a resource string, so the hide branch runs only if that resource is empty.
        // Otherwise the title row stays, but its text is set to an empty string.
        if (title != null && title.length() > 0) {
            ((TextView) dialog.findViewById(R.id.title)).setText("");
        } else {
            titleLayout.setVisibility(View.GONE);
            topLayout.setVisibility(View.VISIBLE);
        }

        RelativeLayout layoutMessage = dialog.findViewById(R.id.layout_message);
        if (message != null && message.length() > 0) {
            ((TextView) dialog.findViewById(R.id.message)).setText(message);
        } else {
            layoutMessage.setVisibility(View.GONE);
        }

        // defaultCfmBtn is a resource string, so the right button shows unless that string is
        // empty.
        boolean isRight = defaultCfmBtn != null && !defaultCfmBtn.isEmpty();


        View lineView = dialog.findViewById(R.id.lineView);
        RelativeLayout layoutLeft = dialog.findViewById(R.id.layout_left);
        //不要顯示左邊按鈕
        layoutLeft.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);


        RelativeLayout layoutRight = dialog.findViewById(R.id.layout_right);
        if (isRight) {
            layoutRight.setOnClickListener(new DialogButtonThreeClickListener(button, dialog));
            ((TextView) dialog.findViewById(R.id.txt_right)).setText(defaultCfmBtn);
        } else {
            layoutRight.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
        dialog.setCancelable(false);
        try {
            dialog.show();
        } catch (Exception e) {
            Log.w("AlertDialogs", Log.getStackTraceString(e));
        }
    }

    //以WebView顯示訊息的Alert
    public static void showWebAlert(Context context, String title, String message,
                                    DialogInterface.OnClickListener button, String label, View.OnClickListener layoutMessageWebViewOnClickListener) {

        // This uses the same layout as the other builders, but the message goes to a WebView
        // instead of the text row.
        final Dialog dialog = new Dialog(context, R.style.pg_sdk_dialog_alert_style);
        dialog.setContentView(R.layout.pg_sdk_dialog_alert);

        RelativeLayout titleLayout = dialog.findViewById(R.id.layout_title);
        RelativeLayout topLayout = dialog.findViewById(R.id.layout_top);
        if (title != null && title.length() > 0) {
            ((TextView) dialog.findViewById(R.id.title)).setText(title);
        } else {
            titleLayout.setVisibility(View.GONE);
            topLayout.setVisibility(View.VISIBLE);
        }

        //隱藏一般文字顯示
        RelativeLayout layoutMessage = dialog.findViewById(R.id.layout_message);
        // The text row is hidden here even for an empty message, and the web row is shown in its
        // place.
        layoutMessage.setVisibility(View.GONE);

        RelativeLayout layoutMessageWebView = dialog.findViewById(R.id.layout_message_webview);
        layoutMessageWebView.setVisibility(View.VISIBLE);

        // The extra listener is optional; null leaves the web row without a click handler.
        if (layoutMessageWebViewOnClickListener != null) {
            layoutMessageWebView.setOnClickListener(layoutMessageWebViewOnClickListener);
        }

        WebView webView = dialog.findViewById(R.id.webView);
        // message is passed to WebContentLoader.loadContent as is, with no null or empty check,
        // unlike the text paths.
        WebContentLoader.loadContent(webView, message);


        // At most a single right button is possible, and the label alone decides whether it shows.
        boolean isRight = label != null && !label.isEmpty();


        View lineView = dialog.findViewById(R.id.lineView);
        RelativeLayout layoutLeft = dialog.findViewById(R.id.layout_left);
        //不要顯示左邊按鈕
        layoutLeft.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);


        RelativeLayout layoutRight = dialog.findViewById(R.id.layout_right);
        if (isRight) {
            layoutRight.setOnClickListener(new DialogButtonFourClickListener(button, dialog));
            ((TextView) dialog.findViewById(R.id.txt_right)).setText(label);
        } else {
            layoutRight.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
        dialog.setCancelable(false);
        try {
            dialog.show();
        } catch (Exception e) {
            Log.w("AlertDialogs", Log.getStackTraceString(e));
        }
    }
}
