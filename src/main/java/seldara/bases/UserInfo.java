/*
 * Mutable bean holding the signed-in user's profile, login and device fields. Values are set and
 * read through plain getters and setters, with no validation and no derived values. Unset fields
 * stay null, false or 0. SplashActivity reads tokenStr through MainApplication.loadUserInfo() and
 * treats a null or empty token as no logged-in user.
 */
package seldara.bases;

/**
 * user info
 *
 */
public class UserInfo {
    private boolean userNameChanged; //user name change
    private String credits; //credit
    /**
     * Text rather than a boolean, so callers must compare it as a string.
     */
    private String firstLogin; //first login
    private String orgName;// organization name
    /**
     * Held as text like credits; callers that need a number must parse it and handle bad input
     * themselves.
     */
    private String integral;
    private String parameterUrl_b;
    private String parameterUrl_s;
    private String username;
    private String phoneNum;
    /**
     * Token sent with requests such as SplashActivity's permission check; null or empty means that
     * check is skipped.
     */
    private String tokenStr;
    private String positionName;
    /**
     * Public, unlike the other fields, so it can be written directly as well as through
     * setLoginName; both change the same value.
     */
    public String loginName;
    private String deptName;
    private String customLoginName; //custom login name
    private String longinUserNameType;// login user name type
    private String vcode;
    /**
     * Stays 0 until set, so a stored 0 cannot be told apart from an id that was never assigned.
     */
    private int userInfoId;
    /**
     * Defaults to 0 until setKnowledgePermission is called.
     */
    private int knowledgePermission;

    private String mobileImei; //phone imei
    private String mobileMac; //phone mac
    /**
     * Kept as plain text; no format is enforced here.
     */
    private String lastLoadingTime;

    public String getTokenStr() {
        return tokenStr;
    }

    /**
     * Stores the value as given; no trimming or null check is done.
     */
    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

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

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public int getUserInfoId() {
        return userInfoId;
    }

    public void setUserInfoId(int userInfoId) {
        this.userInfoId = userInfoId;
    }

    public String getMobileImei() {
        return mobileImei;
    }

    public void setMobileImei(String mobileImei) {
        this.mobileImei = mobileImei;
    }

    public String getMobileMac() {
        return mobileMac;
    }

    public void setMobileMac(String mobileMac) {
        this.mobileMac = mobileMac;
    }

    public String getLastLoadingTime() {
        return lastLoadingTime;
    }

    public void setLastLoadingTime(String lastLoadingTime) {
        this.lastLoadingTime = lastLoadingTime;
    }

    public String getLoginName() {
        return loginName;
    }

    /**
     * Same field as the public loginName, so a direct write elsewhere also changes what
     * getLoginName returns.
     */
    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public int getKnowledgePermission() {
        return knowledgePermission;
    }

    public void setKnowledgePermission(int knowledgePermission) {
        this.knowledgePermission = knowledgePermission;
    }
}
