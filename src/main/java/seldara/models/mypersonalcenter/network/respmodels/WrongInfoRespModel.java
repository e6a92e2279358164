/*
 * One exam in the wrong-question book, parsed from the reply, with plain getters and setters. The
 * category is a numeric code, the wrong-question count is an int, and the start time and course
 * type are plain strings, so nothing here checks or converts them.
 */
package seldara.models.mypersonalcenter.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 错题集中的一场考试：考试名称、类型、错题数和开考时间
 */
public class WrongInfoRespModel extends ResponseModel {

    private int test_id;
    private String testname;
    private int testcategory;//0 练习，3 线上考试，4 线下考试
    private int num;//错题数
    /**
     * Kept as the server's text; nothing here turns it into a date.
     */
    private String starttime;
    private String courseType;

    public int getTest_id() {
        return test_id;
    }

    public void setTest_id(int test_id) {
        this.test_id = test_id;
    }

    public String getTestname() {
        return testname;
    }

    public void setTestname(String testname) {
        this.testname = testname;
    }

    public int getTestcategory() {
        return testcategory;
    }

    /**
     * Any int is stored; codes outside 0, 3 and 4 are not rejected.
     */
    public void setTestcategory(int testcategory) {
        this.testcategory = testcategory;
    }

    public int getNum() {
        return num;
    }

    /**
     * A count of 0 is stored like any other value; this class does not drop exams that have no
     * wrong answers.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }
}
