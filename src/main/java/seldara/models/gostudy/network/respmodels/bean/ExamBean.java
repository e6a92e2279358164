/*
 * Holds the latest exam for the study home page: its id, name, submit and pass flags and score,
 * each with a getter and a setter.
 */
package seldara.models.gostudy.network.respmodels.bean;

import java.io.Serializable;

/**
 * 学习首页的最近考试。无值的数字为 -1
 */
public class ExamBean implements Serializable {

    private int examId;
    private String name;
    private int haveSubmit;//0 未考试
    /**
     * isPass has no meaning stated here beyond -1 for no value, and it reads 0 until set.
     */
    private int isPass;
    private String score;

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHaveSubmit() {
        return haveSubmit;
    }

    public void setHaveSubmit(int haveSubmit) {
        this.haveSubmit = haveSubmit;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
