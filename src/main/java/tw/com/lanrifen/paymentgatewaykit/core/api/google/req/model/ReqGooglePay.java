/*
 * Top-level Google Pay payment data request. It holds the API major and minor version, the allowed
 * payment methods, transaction and merchant info, and whether an email and a shipping address are
 * required, with the shipping parameters.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model;

import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item.MerchantInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item.ReqPaymentMethod;
import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item.ShippingAddressParameter;
import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item.TransactionInfo;

public class ReqGooglePay {
    public int apiVersion;
    public int apiVersionMinor;
    public ReqPaymentMethod[] allowedPaymentMethods;
    public TransactionInfo transactionInfo;
    public MerchantInfo merchantInfo;
    public boolean emailRequired;
    public boolean shippingAddressRequired;
    public ShippingAddressParameter shippingAddressParameters;
}
