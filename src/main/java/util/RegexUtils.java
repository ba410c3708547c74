/*
 * Regex helpers that treat null text as no match.
 */
package util;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正規表示式工具
 */
public class RegexUtils {

    /**
     * 整段文字是否符合
     */
    public static boolean matches(String regex, String text) {
        if (text == null) {
            return false;
        }
        // Compiles the pattern on each call and requires the whole text to match, so "[0-9]+"
        // rejects "12a".
        return Pattern.matches(regex, text);
    }

    /**
     * 找出文字中所有符合的片段
     */
    public static ArrayList<String> findAll(String regex, String text) {
        ArrayList<String> list = new ArrayList<>();
        if (text == null) {
            return list;
        }
        // Each find resumes after the previous match, so hits never overlap: "aa" in "aaa" is
        // found once.
        Matcher matcher = Pattern.compile(regex).matcher(text);
        while (matcher.find()) {
            list.add(matcher.group());
        }
        return list;
    }
}
