/*
 * Collects a newPwd and a phoneNum as plain Strings through setters only.
 */
package com.elremex.ppms.bean;

public class UpdatePwdInVo {
    private String newPwd;
    private String phoneNum;

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
