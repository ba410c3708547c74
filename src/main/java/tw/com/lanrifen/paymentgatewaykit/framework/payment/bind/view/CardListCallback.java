/*
 * Receives card-list and general results as JSON and turns them into changes on a
 * CreditCardListActivity: toolbar edit button, card list or empty-state layout, or a message. Work
 * that touches views is posted to the UI thread through the activity field. Views, strings and the
 * adapter come from cardListActivity. Both result methods send any exception, including a JSON
 * parse failure or a missing field, to onFailure, which shows a message mapped from the exception.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import app.payment.ErrorMapper;
import app.payment.PaymentCallback;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import util.JsonUtil;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetUIInfo;
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackStatus;
import tw.com.lanrifen.paymentgatewaykit.manager.CreatePaymentCallbackData;

public class CardListCallback extends PaymentCallback {
    public final CreditCardListActivity cardListActivity;
    public final Activity activity;

    public CardListCallback(final CreditCardListActivity cardListActivity, final Activity activity) {
        this.cardListActivity = cardListActivity;
        this.activity = activity;
    }

    @Override
    public void onCardListResult(final String json) {
        // A parse failure or a null response here ends up in the catch block below, not in the
        // no-card branch.
        try {
            ResGetUIInfo response = JsonUtil.fromJson(json, ResGetUIInfo.class);

            // RtnCode=1：有卡片時顯示列表，否則顯示無卡畫面
            if (response.RtnCode == 1) {
                // A null card array and an empty one both lead to the no-card layout, e.g. RtnCode
                // 1 with zero cards hides the list and the edit icon.
                if (response.CardList != null && response.CardList.length > 0) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final Drawable editIcon = ContextCompat.getDrawable(cardListActivity, R.drawable.pg_sdk_editpen);
                            cardListActivity.toolbar.setRightImage(editIcon);
                            cardListActivity.toolbar.setRightText(cardListActivity.getString(R.string.pg_sdk_button_edit));
                            cardListActivity.toolbar.setRightImageVisibility(View.VISIBLE);
                            cardListActivity.noCardLayout.setVisibility(View.GONE);
                            cardListActivity.listView.setVisibility(View.VISIBLE);
                            // CardListAdapter is an inner class, so it is created against
                            // cardListActivity as its enclosing instance.
                            CreditCardListActivity.CardListAdapter adapter = cardListActivity.new CardListAdapter(cardListActivity, response.CardList);
                            cardListActivity.listView.setAdapter(adapter);
                            //儲存紀錄
                            cardListActivity.cards = response.CardList;
                            // Runs last in the task, after the new adapter and the cards field are
                            // set.
                            CreditCardListActivity.setEditMode(cardListActivity, true);
                        }
                    });
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cardListActivity.toolbar.setRightImageVisibility(View.GONE);
                            cardListActivity.listView.setVisibility(View.GONE);
                            cardListActivity.noCardLayout.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }else {
                // For any RtnCode other than 1, only the message is used: the callback object is
                // filled and then read back for RtnMsg, and its status and code go no further in
                // this method.
                CallbackData callbackData = new CreatePaymentCallbackData();
                callbackData.setCallbackStatus(CallbackStatus.Success);
                callbackData.setRtnCode(response.RtnCode);
                callbackData.setRtnMsg(response.RtnMsg);
                activity.runOnUiThread(new ShowMessageRunnable(cardListActivity, callbackData.getRtnMsg()));

            }
        } catch (Exception e) {
            onFailure(e);
        }
    }

    @Override
    public void onResult(final String json) {
        try {
            // Unlike the card-list path, the message is shown whatever the TransCode value.
            BaseEncResponse response = JsonUtil.fromJson(json, BaseEncResponse.class);

                CallbackData callbackData = new CreatePaymentCallbackData();
                callbackData.setCallbackStatus(CallbackStatus.Success);
                callbackData.setRtnCode(response.TransCode);
                callbackData.setRtnMsg(response.TransMsg);
                activity.runOnUiThread(new ShowMessageRunnable(cardListActivity, callbackData.getRtnMsg()));
        } catch (Exception e) {
            onFailure(e);
        }
    }

    @Override
    public void onFailure(final Exception exception) {
        Log.getStackTraceString(exception);
        // ErrorMapper turns the exception into display text, so every failure ends as a message
        // shown on cardListActivity.
        activity.runOnUiThread(new ShowMessageRunnable(cardListActivity, ErrorMapper.map(activity, exception).message));
    }
}
