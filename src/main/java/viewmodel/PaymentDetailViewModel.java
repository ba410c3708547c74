/*
 * Data-binding state for the card detail form. Plain fields, set from outside, hold the order,
 * card, flow type, callback service, bound card, installment group and BIN info. The
 * ObservableFields carry what the form shows and edits, such as store name, amount, selected card,
 * installment choice, and the entered card number, expiry and CVV2.
 */
package viewmodel;

import app.payment.Callback;

import android.text.Spanned;

import androidx.databinding.ObservableField;

import model.CreditCardData;
import model.CardFlowType;
import model.InstallmentGroup;
import model.OrderData;
import model.BankSelection;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.BINCodeInfo;

public class PaymentDetailViewModel {
    //初始資料
    public OrderData paymentInfo;
    public CreditCardData cardInfo;
    public CardFlowType paymentType;
    public Callback service;
    public BankSelection boundCard;
    public InstallmentGroup installmentGroup;
    public BINCodeInfo binCodeInfo;

    public final ObservableField<String> storeName = new ObservableField<>();
    public final ObservableField<String> totalAmount = new ObservableField<>();
    public final ObservableField<String> selectCardName = new ObservableField<>();
    public final ObservableField<String> selectCardId = new ObservableField<>();
    /**
     * Boolean ObservableFields like this one start out holding null rather than false, so readers
     * must check for null before unboxing.
     */
    public final ObservableField<Boolean> saveCard = new ObservableField<>();

    public final ObservableField<String> selectInstallmentNumberText = new ObservableField<>();
    public final ObservableField<String> selectInstallmentNumber = new ObservableField<>();

    public final ObservableField<Boolean> installment = new ObservableField<>();
    public final ObservableField<String> flexibleInstallmentSupportBankText = new ObservableField<>();

    /**
     * Holds a Spanned rather than a String, so styled text can be bound directly.
     */
    public final ObservableField<Spanned> periodicFixedAmountPurchasesText = new ObservableField<>();
    public final ObservableField<String> cardNumber = new ObservableField<>();
    public final ObservableField<String> cardDate = new ObservableField<>();
    public final ObservableField<String> cardCvv2 = new ObservableField<>();

    public final ObservableField<String> savedCardNumber = new ObservableField<>();
    public final ObservableField<Boolean> isBindingCard = new ObservableField<>();
}
