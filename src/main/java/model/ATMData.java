package model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * ATM 付款資料: the banks the GetUIInfo answer allows (ATMInfo.BankList)
 */
public class ATMData implements Serializable {
    public ArrayList<BankItem> bankList = new ArrayList<>();
}
