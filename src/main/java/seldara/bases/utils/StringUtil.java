/*
 * Groups stateless string helpers: an emptiness test that also treats "null" as empty, URL query
 * lookup and Chinese numeral conversion. It also covers joining, URL slash and escape fixes, digit
 * extraction, image src extraction from HTML and trimming of trailing decimal zeros. The numeral
 * helpers share the units and numArray tables. formatDecimal splits a double at its point, sending
 * the whole part through foematInteger and the digits after the point through
 * formatFractionalPart.
 */
package seldara.bases.utils;

import android.content.Context;
import android.util.Log;

import com.taltaren.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用字符串处理
 */
public class StringUtil {

    /**
     * 判断一个字符串的有效性（null,"","null"）
     *
     * @param str
     * @return
     */
    public static boolean isEmpty(String str) {
        if (str == null || str.equals("") || str.equals("null")) {
            return true;
        }

        return false;

    }

    /**
     * 根据名称获取url中某一参数值
     *
     * @param url_param
     * @param name
     * @return
     */
    public static String getValueByName(String url_param, String name) {
        String result = "";
        // Without a "?", indexOf gives -1 and the whole string is kept, so a bare "id=1&name=2"
        // also works. The first pair containing name wins, and "" is returned when none does.
        String params = url_param.substring(url_param.indexOf("?") + 1);//params的值为id=111&name=222&password=333
        String str[] = params.split("&");//以&分隔开保存后的str的值为:id=111  name=222 password=333
        for (String s : str) {
            if (s.contains(name)) {
                result = s.replace(name + "=", "");
                break;
            }
        }

        return result;

    }

    /**
     * units[pos % 4] gives the place within a four-digit group; units[4] and units[8] are appended
     * only at a group boundary.
     */
    static String[] units = {"", "十", "百", "千", "万", "十万", "百万", "千万", "亿", "十亿", "百亿", "千亿", "万亿"};
    static char[] numArray = {'零', '一', '二', '三', '四', '五', '六', '七', '八', '九'};

    /**
     * 整数转中文
     *
     * @param i
     * @return
     */
    public static String foematInteger(int i) {
        //取整数值的每一位数
        char arrNum[] = String.valueOf(i).toCharArray();
        // i must not be negative: a '-' in arrNum makes Integer.valueOf throw.
        int arrNumIndex = arrNum.length;

        StringBuilder formatNum = new StringBuilder();

        boolean isZero = false;

        for (int j = 0; j < arrNumIndex; j++) {
            //这一位是否为0（例如：千位为0）
            isZero = (Integer.valueOf(arrNum[j] + "")) == 0 ? true : false;
            //这一位在整数中的单位（例如千位：千）
            int pos = (arrNumIndex - 1) - j;
            String unit = units[pos % 4];
            if (isZero) {
                // Only the last of a run of zeros writes 零, and none ends the number or a group.
                // Example: 1005 gives 一千零五.
                if (arrNumIndex > 1 && (j == arrNumIndex - 1 || '0' == arrNum[j + 1] || pos % 4 == 0)) {//连续出现0个以上（例如：100）
                } else {
                    formatNum.append(numArray[Integer.valueOf(arrNum[j] + "")]);
                }
            } else { //正常出现0
                formatNum.append(numArray[Integer.valueOf(arrNum[j] + "")]);
                formatNum.append(unit);
            }
            // At a group boundary, the group unit is added only if the up-to-four digits ending
            // here are not all zero. For 100000, the slice at j=1 is "10", so 万 follows 一十, giving
            // 一十万.
            if (pos > 0 && pos % 4 == 0
                    && Integer.parseInt(new String(arrNum, Math.max(0, j - 3), Math.min(4, j + 1))) != 0) {
                formatNum.append(units[pos]);
            }
        }
        return formatNum.toString();
    }

    /**
     * 带小数转中文
     *
     * @param i
     * @return
     */
    public static String formatDecimal(double i) {
        // String.valueOf must give plain decimal notation. For example, 12.5 splits into 12 and 5
        // and becomes 一十二.五, while a value printed with an exponent fails to parse.
        String temp = String.valueOf(i);
        int posi = temp.indexOf(".");//小数点的位置
        //整数
        int intNum = Integer.valueOf(temp.substring(0, posi));
        //小数
        int decimalNum = Integer.valueOf(temp.substring(posi + 1));

        return foematInteger(intNum) + "." + formatFractionalPart(decimalNum);
    }

    /**
     * 小数部分转中文
     *
     * @param i
     * @return
     */
    private static String formatFractionalPart(int i) {
        char arrNum[] = String.valueOf(i).toCharArray();
        int arrNumIndex = arrNum.length;

        StringBuilder formatNum = new StringBuilder();
        for (int j = 0; j < arrNumIndex; j++) {
            formatNum.append(numArray[Integer.valueOf(arrNum[j] + "")]);
        }
        return formatNum.toString();
    }

    // 用分隔符连接数组元素
    public static String join(Object[] array, CharSequence separator) {
        return join(Arrays.asList(array), separator);
    }

    /**
     * A null collection gives "". The separator goes only between items and null items appear as
     * "null", so [a, b] with "," gives "a,b".
     */
    public static String join(Iterable<? extends Object> collection, CharSequence separator) {
        StringBuilder buf = new StringBuilder();
        if (collection != null) {
            Iterator<? extends Object> iter = collection.iterator();
            if (iter.hasNext()) {
                buf.append(String.valueOf(iter.next()));
                while (iter.hasNext()) {
                    buf.append(separator);
                    buf.append(String.valueOf(iter.next()));
                }
            }
        }
        return buf.toString();
    }

    /**
     * 使URL以单个/结尾
     */
    public static String fixLastSlash(String url) {
        // Appends a slash to the trimmed url and drops it again if one was already there: "a/b"
        // and "a/b/" both become "a/b/", and null becomes "/".
        String str = "/";
        if (url != null) {
            str = url.trim() + "/";
        }
        if (str.length() > 2 && str.charAt(str.length() - 2) == '/') {
            return str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * 取出字符串中首尾数字之间的部分并转换成数字
     */
    public static int convertToInt(String s) throws NumberFormatException {
        //解析开始位置
        int start = 0;
        // Skips non-digits at both ends, so "abc123def" yields 123 and "-5" yields 5. No digit at
        // all, or a non-digit between digits as in "1a2", throws NumberFormatException.
        while (start < s.length() && !Character.isDigit(s.charAt(start)))
            start++;
        //解析结束位置
        int end = s.length();
        while (end > 0 && !Character.isDigit(s.charAt(end - 1)))
            end--;
        if (end <= start) {
            throw new NumberFormatException();
        }
        try {
            int pos = Integer.parseInt(s.substring(start, end));
            return pos;
        } catch (NumberFormatException e) {
            Log.e("convertToInt", e.toString());
            throw new NumberFormatException();
        }
    }

    public static String getPostUrl(String url) {
        if (url != null) {
            // replaceAll takes a regex, so + must be escaped. Each listed character becomes its
            // percent-encoded form, and a null url gives "".
            return url.replaceAll("\"", "%22")
                    .replaceAll(",", "%2C")
                    .replaceAll(":", "%3A")
                    .replaceAll("\\+", "%2B")
                    .replaceAll("-", "%2D")
                    .replaceAll("=", "%3D")
                    .replaceAll("/", "%2F")
                    .replaceAll(" ", "%20");
        }
        return "";
    }

    public static String getUrlByRes(Context context, int baseRes) {
        // A null context yields "". Otherwise the result is the server, prefix and baseRes strings
        // joined in that order.
        if (context != null)
            return context.getString(R.string.Url_Server) + context.getString(R.string.Url_PRE) + context.getString(baseRes);
        else
            return "";
    }

    /**
     * 解析出html中的图片url
     *
     * @param html
     * @return
     */
    public static Set<String> getImgStr(String html) {
        Set<String> pics = new HashSet<String>();
        String img = "";
        Pattern p_image;
        Matcher m_image;
        String regEx_img = "<img.*src\\s*=\\s*(.*?)[^>]*?>";
        p_image = Pattern.compile(regEx_img, Pattern.CASE_INSENSITIVE);
        m_image = p_image.matcher(html);
        // Each tag match is searched again for src= with optional quotes. Group 1 runs to the next
        // quote, > or whitespace; values containing ".gif" are skipped and the set drops
        // duplicates.
        while (m_image.find()) {
            // 得到<img />数据
            img = m_image.group();
            // 匹配<img>中的src数据
            Matcher m = Pattern.compile("src\\s*=\\s*\"?(.*?)(\"|>|\\s+)").matcher(img);
            while (m.find()) {
                String str = m.group(1);
                if (str.contains(".gif")) {
                    continue;
                }
                pics.add(m.group(1));
            }
        }
        return pics;

    }

    /**
     * 使用java正则表达式去掉多余的.与0  如果有小数点也去掉
     *
     * @param s
     * @return
     */
    public static String subZeroAndDot(String s) {
        // Only strings with a '.' after the first character are trimmed, so "100" keeps its zeros,
        // "1.500" becomes "1.5" and "2.0" becomes "2".
        if (s.indexOf(".") > 0) {
            // 去掉所有尾部的0
            s = s.replaceAll("0+?$", "");
            // 如最后一位是.则去掉
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }
}
