/*
 * Holds the email, name, phone number and password for a registration request; it has setters
 * only, so outside code can read them back only through reflection.
 */
package com.elremex.ppms.bean;

public class RegBean {
    private String email;
    private String name;
    private String phoneNum;
    private String pwd;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
