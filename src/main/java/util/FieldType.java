/*
 * The kinds that FieldValidator.validate accepts; a new constant fails validation until it gets
 * its own case.
 */
package util;

/**
 * 要檢查的欄位種類
 */
public enum FieldType {
    cardExpirationDate
}
