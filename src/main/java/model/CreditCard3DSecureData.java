/*
 * Holds the verification page's URL, request id, type code, card flow and sandbox flag.
 */
package model;

import java.io.Serializable;

/**
 * 3D 驗證（或銀聯）頁面的資料
 */
public class CreditCard3DSecureData implements Serializable {
    public String url;
    public String rqId;
    public int typeCode;
    public CardFlowType paymentType;
    public boolean sandbox;
}
