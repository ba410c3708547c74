/*
 * Returns the same minimal HTML on every call: a UTF-8, device-width page whose white body holds
 * no text.
 */
package webview;

/**
 * 網頁載入失敗時, 取代原頁面的本地錯誤頁
 */
public class ErrorPage {

    public static String getHtml() {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head>"
                + "<body style=\"background-color:#FFFFFF;\"></body></html>";
    }
}
