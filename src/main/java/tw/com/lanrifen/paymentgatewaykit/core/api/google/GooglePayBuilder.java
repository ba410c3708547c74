/*
 * Collects the settings of a Google Pay request through chained setters and turns them into JSON.
 * Each setter stores its argument and returns this builder, so calls can be chained in any order;
 * create() then reads every value back through the getters, copies them into a new ReqGooglePay
 * and serializes it with JsonUtil. Values never set stay at their Java defaults: 0 for the version
 * numbers, false for the flags and null for the objects and the array.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.google;

import util.JsonUtil;

import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.ReqGooglePay;
import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item.MerchantInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item.ReqPaymentMethod;
import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item.ShippingAddressParameter;
import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item.TransactionInfo;

public class GooglePayBuilder {
    private int apiVersion;
    private int apiVersionMinor;
    private ReqPaymentMethod[] allowedPaymentMethods;
    private TransactionInfo transactionInfo;
    private MerchantInfo merchantInfo;
    private boolean emailRequired;
    private boolean shippingAddressRequired;
    private ShippingAddressParameter shippingAddressParameter;

    /**
     * Builds a fresh ReqGooglePay on each call from the current builder state, so the builder can
     * be changed and create() called again; the array and objects are shared by reference, so
     * editing them affects later calls.
     */
    public String create() {
        ReqGooglePay reqGooglePay = new ReqGooglePay();
        reqGooglePay.apiVersion = this.getApiVersion();
        reqGooglePay.apiVersionMinor = this.getApiVersionMinor();
        reqGooglePay.allowedPaymentMethods = this.getPaymentMethod();
        reqGooglePay.transactionInfo = this.getTransactionInfo();
        reqGooglePay.merchantInfo = this.getMerchantInfo();
        reqGooglePay.emailRequired = this.getEmailRequired();
        reqGooglePay.shippingAddressRequired = this.getShippingAddressRequired();
        // Names differ here: setShippingAddressParameter feeds the plural
        // shippingAddressParameters field, and setPaymentMethod feeds allowedPaymentMethods.
        reqGooglePay.shippingAddressParameters = this.getShippingAddressParameter();

        return JsonUtil.toJson(reqGooglePay);
    }

    /**
     * Both version numbers are stored as given; no range is checked.
     */
    public GooglePayBuilder setApiVersion(int apiVersion) {
        this.apiVersion = apiVersion;
        return this;
    }

    public int getApiVersion() {
        return this.apiVersion;
    }

    public GooglePayBuilder setApiVersionMinor(int apiVersionMinor) {
        this.apiVersionMinor = apiVersionMinor;
        return this;
    }

    public int getApiVersionMinor() {
        return this.apiVersionMinor;
    }

    public GooglePayBuilder setPaymentMethod(ReqPaymentMethod[] allowedPaymentMethods) {
        this.allowedPaymentMethods = allowedPaymentMethods;
        return this;
    }

    /**
     * Returns the stored array itself, so edits made through it reach the builder.
     */
    public ReqPaymentMethod[] getPaymentMethod() {
        return this.allowedPaymentMethods;
    }

    public GooglePayBuilder setTransactionInfo(TransactionInfo transactionInfo) {
        this.transactionInfo = transactionInfo;
        return this;
    }

    public TransactionInfo getTransactionInfo() {
        return this.transactionInfo;
    }

    public GooglePayBuilder setMerchantInfo(MerchantInfo merchantInfo) {
        this.merchantInfo = merchantInfo;
        return this;
    }

    public MerchantInfo getMerchantInfo() {
        return this.merchantInfo;
    }

    public GooglePayBuilder setEmailRequired(boolean emailRequired) {
        this.emailRequired = emailRequired;
        return this;
    }

    public boolean getEmailRequired() {
        return this.emailRequired;
    }

    public GooglePayBuilder setShippingAddressRequired(boolean shippingAddressRequired) {
        this.shippingAddressRequired = shippingAddressRequired;
        return this;
    }

    public boolean getShippingAddressRequired() {
        return this.shippingAddressRequired;
    }

    public GooglePayBuilder setShippingAddressParameter(ShippingAddressParameter shippingAddressParameter) {
        this.shippingAddressParameter = shippingAddressParameter;
        return this;
    }

    public ShippingAddressParameter getShippingAddressParameter() {
        return this.shippingAddressParameter;
    }

}
