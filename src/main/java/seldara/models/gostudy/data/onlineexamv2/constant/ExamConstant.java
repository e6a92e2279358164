/*
 * Defines the question-type codes as strings plus one int count. Because the codes are Strings,
 * compare them with equals, not ==.
 */
package seldara.models.gostudy.data.onlineexamv2.constant;

public class ExamConstant {
    //题型的类别代码
    public static final String TYPE_CODE_SINGLE_CHOOSE = "1";
    public static final String TYPE_CODE_MULTI_CHOOSE = "2";
    public static final String TYPE_CODE_JUDGMENT = "3";
    public static final String TYPE_CODE_FILL_BLANK = "4";
    public static final String TYPE_CODE_SHORT_ANS = "5";
    /**
     * No constant here uses the code "6".
     */
    public static final String TYPE_CODE_INTEGRATED_EXERCISES = "7";

    public static final int DEFAULT_QUES_COUNT_SINGLE_ROW = 6;

}
