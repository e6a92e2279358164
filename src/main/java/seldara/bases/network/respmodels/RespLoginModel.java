/*
 * Plain holder for the login response: private fields with getter and setter pairs and no logic.
 * Most fields are Strings, including count-like ones such as credits and integral, so callers must
 * parse those themselves. Only haveKnowledgePer (an int) and userNameChanged (a boolean) are
 * primitives.
 */
package seldara.bases.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

public class RespLoginModel extends ResponseModel {
    private String tokenStr;//tokenStr

    private String deptName;// 部门名称

    private String orgName;

    /**
     * Held as a String rather than a number; this class performs no conversion.
     */
    private String credits;

    private String username;

    /**
     * Also a String, so any arithmetic needs parsing by the caller first.
     */
    private String integral;

    private String positionName;//职位名

    private String phoneNum;//手机号

    /**
     * A String, not a boolean, so its values are whatever the response carried.
     */
    private String firstLogin;

    /**
     * An int flag rather than a boolean; a new instance holds 0.
     */
    private int haveKnowledgePer;//是否开通知识征集功能

    private String customLoginName;//自定义登录名

    private String longinUserNameType;//展示名字类型

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    /**
     * A new instance holds false.
     */
    private boolean userNameChanged;// 字段：userNameChanged，类型：boolean，说明：用户名已变更

    /**
     * Both survey URL fields stay null until their setters are called.
     */
    private String parameterUrl_s;//新问卷调查字段(问卷后)

    private String parameterUrl_b;//新问卷调查字段(问卷前)

    public boolean isUserNameChanged() {
        return userNameChanged;
    }

    public void setUserNameChanged(boolean userNameChanged) {
        this.userNameChanged = userNameChanged;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(String firstLogin) {
        this.firstLogin = firstLogin;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getParameterUrl_s() {
        return parameterUrl_s;
    }

    public void setParameterUrl_s(String parameterUrl_s) {
        this.parameterUrl_s = parameterUrl_s;
    }

    public String getParameterUrl_b() {
        return parameterUrl_b;
    }

    public void setParameterUrl_b(String parameterUrl_b) {
        this.parameterUrl_b = parameterUrl_b;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getCustomLoginName() {
        return customLoginName;
    }

    public void setCustomLoginName(String customLoginName) {
        this.customLoginName = customLoginName;
    }

    public String getLonginUserNameType() {
        return longinUserNameType;
    }

    public void setLonginUserNameType(String longinUserNameType) {
        this.longinUserNameType = longinUserNameType;
    }

    public int getHaveKnowledgePer() {
        return haveKnowledgePer;
    }

    public void setHaveKnowledgePer(int haveKnowledgePer) {
        this.haveKnowledgePer = haveKnowledgePer;
    }
}
