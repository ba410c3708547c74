/*
 * Feeds a list of PaymentItem entries to an AdapterView, choosing one of two data-bound row
 * layouts by each item's type. The list passed in is kept by reference, not copied, so count and
 * rows follow its current contents on each redraw. Every row binds its item and sends clicks on
 * its itemList view to that item's own clickListener.
 */
package app.sdk.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import app.payment.model.PaymentItem;
import app.payment.presenter.ItemPresenter;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkListItemPaymentDescriptionBinding;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkListItemPaymentIconBinding;

public class PaymentItemAdapter extends BaseAdapter {

    public List<PaymentItem> items;
    public LayoutInflater inflater;

    public PaymentItemAdapter(Context context, List<PaymentItem> items, ItemPresenter itemPresenter) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PgSdkListItemPaymentDescriptionBinding descriptionBinding;
        PgSdkListItemPaymentIconBinding iconBinding;

        PaymentItem itemInfo = items.get(position);

        // A new binding is inflated on every call, and the incoming convertView is replaced rather
        // than reused. For a type matched by neither case, convertView is returned unchanged,
        // which may be null.
        switch (itemInfo.type) {
            case paymentDescription:
                descriptionBinding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_list_item_payment_description, parent, false);
                convertView = descriptionBinding.getRoot();
                descriptionBinding.setItemInfo(itemInfo);
                descriptionBinding.itemList.setOnClickListener(itemInfo.clickListener);
                break;
            case paymentIcon:
                iconBinding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_list_item_payment_icon, parent, false);
                convertView = iconBinding.getRoot();
                iconBinding.setItemInfo(itemInfo);
                // The icon resource and title are set directly on the views, in addition to
                // binding itemInfo.
                iconBinding.icon.setImageResource(itemInfo.iconRes);
                ((TextView) convertView.findViewById(R.id.icon_title)).setText(itemInfo.title);
                iconBinding.itemList.setOnClickListener(itemInfo.clickListener);
                break;
        }

        return convertView;
    }


}
