package seldara.bases.utils;

import java.util.regex.Pattern;

/**
 * HTML文本处理
 */
public class HtmlUtils {

    private static final Pattern HTML_TAG = Pattern.compile("<[^>]*>");

    /**
     * 去掉HTML标签, e.g. "<p>如何<b>记账</b>？</p>" gives "如何记账？"; null stays null
     */
    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return null;
        }
        return HTML_TAG.matcher(htmlStr).replaceAll("").trim();
    }
}
