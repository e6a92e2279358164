/*
 * String helpers for joining values, fixing path slashes, pulling an integer out of text,
 * formatting durations and spelling numbers in Chinese numerals.
 */
package seldara.models.gostudy.utils;

import android.util.Log;

import java.util.Arrays;
import java.util.Iterator;

public class StringUtils {
	/**
	 * 把数组以一定的格式（用split分隔，如逗号，空格等）拼到一起
	 * 如数组{a,b,c}, 分隔符为“,” 则拼成一个字符串"a,b,c"
	 * 
	 * @param array
	 * @param split
	 * @return
	 */
	public static String join(Object[] array, CharSequence split) {
		return join(Arrays.asList(array), split);
	}

	/**
	 * Each element goes through String.valueOf, so null elements become "null"; a null or empty
	 * iterable gives "".
	 */
	public static String join(Iterable<? extends Object> it, CharSequence split) {
		StringBuilder result = new StringBuilder();
		if (it != null) {
			Iterator<? extends Object> iter = it.iterator();
			if (iter.hasNext()) {
				result.append(String.valueOf(iter.next()));
				while (iter.hasNext()) {
					result.append(split);
					result.append(String.valueOf(iter.next()));
				}
			}
		}
		return result.toString();
	}

	/**
	 * 保证只有一个/在路径的后面
	 * 
	 * @param path
	 * @return
	 */
	public static String fixLastSlash(String path) {
		// A slash is always appended, then removed if the trimmed path already ended in one: "a/"
		// gives "a/", null gives "/". Only one is removed, so "a//" stays "a//".
		String fixedPath = path == null ? "/" : path.trim() + "/";
		if (fixedPath.length() > 2 && fixedPath.charAt(fixedPath.length() - 2) == '/') {
			fixedPath = fixedPath.substring(0, fixedPath.length() - 1);
		}
		return fixedPath;
	}

	public static int convertToInt(String str) throws NumberFormatException {

		int start = 0;// 开始位置
		int end = 0; // 结束位置
		// Parses everything from the first digit to the last, so "ab12cd" gives 12, a leading
		// minus is dropped, and "1a2" fails in parseInt.
		for (; start < str.length(); start++)
			if (Character.isDigit(str.charAt(start)))
				break;
		end = str.length();
		for (; end > 0; end--) {
			if (Character.isDigit(str.charAt(end - 1)))
				break;
		}
		if (end <= start)
			throw new NumberFormatException(); // 不存在数字
		try {
			return Integer.parseInt(str.substring(start, end));
		} catch (NumberFormatException nfe) {
			Log.e("convertToInt", nfe.toString());
			throw new NumberFormatException();
		}
	}

	public static String generateTime(long time) {
		// Milliseconds are truncated to whole seconds; hours appear only when nonzero, so 3723000
		// gives 01:02:03 and 65000 gives 01:05.
		int totalSeconds = (int) (time / 1000);
		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;

		return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d",
				minutes, seconds);
	}

	static String[] units = { "", "十", "百", "千", "万", "十万", "百万", "千万", "亿", "十亿", "百亿", "千亿", "万亿" };
	static char[] numArray = { '零', '一', '二', '三', '四', '五', '六', '七', '八', '九' };

	/**
	 * 转换一个整数
	 * 
	 * @param num
	 * @return
	 */
	public static String foematInteger(int num) {
		// pos is each digit's power of ten; units[pos % 4] places it within a group of four, and
		// at pos 4 or 8 the group marker is added unless that group is all zero. A zero is written
		// only before a nonzero digit in its group, so 1005 gives 一千零五. A minus sign throws
		// NumberFormatException.
		char[] val = String.valueOf(num).toCharArray();
		int len = val.length;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < len; i++) {
			String m = val[i] + "";
			int n = Integer.valueOf(m);
			boolean isZero = n == 0;
			int pos = (len - 1) - i;
			String unit = units[pos % 4];
			if (isZero) {
				if (len > 1 && (i == len - 1 || '0' == val[i + 1] || pos % 4 == 0)) {
					// not need process if the next digital bit is 0, this is the last one or it ends a group
				} else {
					// no unit for 0
					sb.append(numArray[n]);
				}
			} else {
				sb.append(numArray[n]);
				sb.append(unit);
			}
			if (pos > 0 && pos % 4 == 0
					&& Integer.parseInt(new String(val, Math.max(0, i - 3), Math.min(4, i + 1))) != 0) {
				sb.append(units[pos]);
			}
		}
		return sb.toString();
	}

	/**
	 * 转换浮点型数据 整数部分，小数部分分割，对整数部分进行处理，小数部分采用直接翻译的方式，如，3.5转换成三.五
	 * 
	 * @param val
	 * @return
	 */
	public static String formatDecimal(double val) {
		// The integer part must fit in an int, so 2.0 gives 二.零. Text in exponent form, such as
		// 1.0E10, throws on the E.
		String value = String.valueOf(val);
		int ix = value.indexOf(".");
		int a = Integer.valueOf(value.substring(0, ix));
		String b = value.substring(ix + 1);
		return foematInteger(a) + "." + formatFractionalPart(b);
	}

	/**
	 * 格式化小数部分，直接按顺序翻译，0-零，1-一。。。（首部零不去掉） 例： 去掉小数点之后 0010：零零一零
	 * 
	 * @param num
	 * @return
	 */
	private static String formatFractionalPart(String num) {
		char[] val = num.toCharArray();
		int len = val.length;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < len; i++) {
			String m = val[i] + "";
			int n = Integer.valueOf(m);
			sb.append(numArray[n]);
		}
		return sb.toString();
	}

	/**
	 * 祛除浮点数末尾的.0
	 * 
	 * @param value
	 * @return
	 */
	public static String validateFloatValue(String value) {
		String newValue;
		// Only a literal ".0" ending goes, so "2.50" is unchanged.
		if (value.endsWith(".0")) {
			newValue = value.substring(0, value.length() - 2);
		} else {
			newValue = value;
		}
		return newValue;
	}

}
