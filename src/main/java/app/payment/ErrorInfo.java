/*
 * Holds one error as a numeric code paired with its message text; both fields are public and can
 * be changed after construction.
 */
package app.payment;

public class ErrorInfo {
    public int code;
    public String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
