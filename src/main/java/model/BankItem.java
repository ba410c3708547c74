/*
 * A bank's code and display name, held in ATM and installment bank lists.
 */
package model;

import java.io.Serializable;

public class BankItem implements Serializable {
    public String code;
    public String name;
}
