/*
 * Checks a value by field kind; card expiry is the only kind handled.
 */
package util;

import java.util.Calendar;

/**
 * 欄位格式檢查
 */
public class FieldValidator {

    public static boolean validate(FieldType type, String value) {
        switch (type) {
            case cardExpirationDate:
                return isValidExpirationDate(value);
            default:
                return false;
        }
    }

    /**
     * 有效期限 MM/YY：月份 01~12，且不早於本月
     */
    static boolean isValidExpirationDate(String value) {
        // Null, or anything not exactly MM/YY such as "1/25" or "13/25", fails here.
        if (!RegexUtils.matches("(0[1-9]|1[0-2])/[0-9]{2}", value)) {
            return false;
        }
        int month = Integer.parseInt(value.substring(0, 2));
        // Years map to 2000–2099: "03/27" gives month 3 of 2027, and the card counts as valid
        // through all of that month.
        int year = 2000 + Integer.parseInt(value.substring(3, 5));

        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March is 2 before one is added.
        int thisMonth = now.get(Calendar.MONTH) + 1;
        return year > thisYear || (year == thisYear && month >= thisMonth);
    }
}
