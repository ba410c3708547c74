/*
 * Holds the card screen's setup: the brands each flow accepts, the member's bound cards, the banks
 * for each installment and flexible-installment count, and the periodic rule. The array and lists
 * start empty rather than null.
 */
package model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 信用卡付款畫面的設定，由 GetUIInfo 取得
 */
public class CreditCardData implements Serializable {
    public CardTypeOption[] cardTypes = new CardTypeOption[0];
    public ArrayList<BankSelection> bankSelections = new ArrayList<>();
    public ArrayList<InstallmentGroup> installments = new ArrayList<>();
    public ArrayList<InstallmentGroup> flexibleInstallments = new ArrayList<>();
    public PeriodicRule periodicRule;
    //會員可綁定卡片
    public boolean bindingEnabled;
    //國旅卡紅利
    public boolean bonusEnabled;
}
