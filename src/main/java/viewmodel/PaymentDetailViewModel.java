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

    public final ObservableField<String> cardNumber = new ObservableField<>();
    public final ObservableField<String> expiryDate = new ObservableField<>();
    public final ObservableField<String> cvc = new ObservableField<>();
    public final ObservableField<String> holderName = new ObservableField<>();
    public final ObservableField<Boolean> saveCard = new ObservableField<>();

    public final ObservableField<String> bankName = new ObservableField<>();
    public final ObservableField<String> bankCode = new ObservableField<>();

    public final ObservableField<Boolean> installment = new ObservableField<>();
    public final ObservableField<String> installmentText = new ObservableField<>();

    public final ObservableField<Spanned> notice = new ObservableField<>();
    public final ObservableField<String> message = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> errorMessage = new ObservableField<>();

    public final ObservableField<String> binSuggestion = new ObservableField<>();
    public final ObservableField<Boolean> loading = new ObservableField<>();
}
