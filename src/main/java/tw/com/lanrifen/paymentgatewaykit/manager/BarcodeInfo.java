/*
 * Serializable holder for a barcode payment: an expiry date and three separate barcode strings,
 * barcode1 to barcode3. Each field is stored exactly as set and stays null until then. Nothing
 * here checks their format or that all three are present.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import java.io.Serializable;

/**
 * Barcode Info
 */
public class BarcodeInfo implements Serializable {
    private String expireDate;
    private String barcode1;
    private String barcode2;
    private String barcode3;

    public String getExpireDate() {
        return expireDate;
    }

    public String getBarcode1() {
        return barcode1;
    }

    public String getBarcode2() {
        return barcode2;
    }

    public String getBarcode3() {
        return barcode3;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setBarcode1(String barcode1) {
        this.barcode1 = barcode1;
    }

    public void setBarcode2(String barcode2) {
        this.barcode2 = barcode2;
    }

    public void setBarcode3(String barcode3) {
        this.barcode3 = barcode3;
    }
}
