package com.taltaren.ac.register.bean;

/**
 * The register form as the server takes it: passwords Base64-encoded, agree 1 once the user
 * agreed to the user agreement.
 */
public class RegisterBean {
    private String username;
    private String mobile;
    private String passwd1;
    private String passwd2;
    private int agree;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPasswd1(String passwd1) {
        this.passwd1 = passwd1;
    }

    public void setPasswd2(String passwd2) {
        this.passwd2 = passwd2;
    }

    public void setAgree(int agree) {
        this.agree = agree;
    }
}
