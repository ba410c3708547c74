/*
 * Pairs 3-D Secure data with the callback service that serializes a cancellation.
 */
package viewmodel;

import app.payment.Callback;

import model.CreditCard3DSecureData;

public class PaymentRequest {
    public CreditCard3DSecureData request;
    public Callback service;

}
