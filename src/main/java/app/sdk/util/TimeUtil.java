package app.sdk.util;

public class TimeUtil {
    // 讀取此欄位即確保 TimeUtil 已初始化
    public static int initState = 1;
}
