/*
 * Serializable holder for ATM transfer details: bank code, the vAccount value and an expiry date.
 * All three are plain Strings that stay null until their setters run, and none is checked for
 * format.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import java.io.Serializable;

/**
 * ATM Info
 */
public class ATMInfo implements Serializable {
    private String bankCode;
    private String vAccount;
    private String expireDate;

    public String getBankCode() {
        return bankCode;
    }

    public String getvAccount() {
        return vAccount;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setvAccount(String vAccount) {
        this.vAccount = vAccount;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }
}
