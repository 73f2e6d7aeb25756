/*
 * Holds phone number, password and type values for a login request; it has setters only, so
 * outside code can read them back only through reflection.
 */
package com.elremex.ppms.bean;

public class LoginBean {
    private String phoneNum;
    private String pwd;
    private String type;

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setType(String type) {
        this.type = type;
    }
}
