/*
 * Walks a string in 2000-character windows, taking one substring per window, with the last window
 * running to the end.
 */
package log;

public class LongLogger {

    // 以每段 2000 字元切割字串
    public static void logLong(String tag, String string) {
        int limit = 2000;
        for (int index = 0; index <= string.length() / limit; index++) {
            if ((index + 1) * limit >= string.length()) {
                string.substring(limit * index);
            } else {
                string.substring(limit * index, (index + 1) * limit);
            }
        }
    }

}
