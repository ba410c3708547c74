/*
 * Serializable holder for a CVS payment's number, expiry date and payment URL. All three are
 * unchecked Strings. The URL is kept as text and never parsed here, so a malformed value passes
 * through to whoever reads it.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import java.io.Serializable;

/**
 * CVS Info
 */
public class CVSInfo implements Serializable {
    private String paymentNo;
    private String expireDate;
    private String paymentURL;

    public String getPaymentNo() {
        return paymentNo;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getPaymentURL() {
        return paymentURL;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setPaymentURL(String paymentURL) {
        this.paymentURL = paymentURL;
    }
}
