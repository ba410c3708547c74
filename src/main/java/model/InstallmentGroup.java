/*
 * One installment count with the banks that offer it; banks starts empty.
 */
package model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一種分期期數與支援的銀行
 */
public class InstallmentGroup implements Serializable {
    public int number;
    public ArrayList<BankItem> banks = new ArrayList<>();
}
