/*
 * Holds a question type string and an answer array indexed by question number, where a null slot
 * means no answer is stored. The constructor sizes the array at ten, so valid indexes are 0 to 9.
 */
package seldara.models.gostudy.data.onlineexamv2;

import java.util.Arrays;

public class ExamQuesAns {
    private String type = "";//题目类型

    //最多处理10个
    private String[] mAnsArr;

    public ExamQuesAns() {
        mAnsArr = new String[10];
        Arrays.fill(mAnsArr, null);
    }

    /**
     * 存储每个问题的所选答案.
     *
     * @param index 问题编号
     * @param ans   所选答案
     */
    private void addAns(int index, String ans) {
        // An index outside the current array's bounds throws ArrayIndexOutOfBoundsException.
        mAnsArr[index] = ans;
    }

    /**
     * 移除每个问题的所选答案.
     *
     * @param index 问题编号
     */
    private void removeAns(int index) {
        mAnsArr[index] = null;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String[] getAnsArr() {
        return mAnsArr;
    }

    /**
     * Stores the caller's array as given, so the slot count then follows that array's length.
     */
    public void setAnsArr(String[] mAnsArr) {
        this.mAnsArr = mAnsArr;
    }
}
