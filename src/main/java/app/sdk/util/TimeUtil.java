/*
 * Small time helpers: the current Unix time in whole seconds, and a count of minutes turned into
 * localized day, hour and minute text.
 */
package app.sdk.util;

import android.content.Context;

import tw.com.lanrifen.paymentgatewaykit.R;

/**
 * 時間工具: 請求的時間戳記, 繳費期限的文字
 */
public class TimeUtil {
    // 讀取此欄位即確保 TimeUtil 已初始化
    public static int initState = 1;

    /**
     * 目前時間(自 1970 年起的秒數)
     */
    public static long getTimestamp() {
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * 繳費期限的文字, 如 "7天" 或 "1小時30分鐘"
     *
     * @param context Context
     * @param time    期限(分鐘)
     */
    public static String formatTime(Context context, long time) {
        // Example: 1530 minutes gives 1 day, 1 hour (the remaining 90 / 60) and 30 minutes (1530 %
        // 60). Any part equal to zero is left out.
        long days = time / (24 * 60);
        long hours = time % (24 * 60) / 60;
        long minutes = time % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(context.getString(R.string.pg_sdk_time_day, days));
        }
        if (hours > 0) {
            sb.append(context.getString(R.string.pg_sdk_time_hour, hours));
        }
        // The minute part is forced when nothing else was added, so 0 renders as zero minutes
        // rather than an empty string. 1440 renders as only the day part.
        if (minutes > 0 || sb.length() == 0) {
            sb.append(context.getString(R.string.pg_sdk_time_minute, minutes));
        }
        return sb.toString();
    }
}
