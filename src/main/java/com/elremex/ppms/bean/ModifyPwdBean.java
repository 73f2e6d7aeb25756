/*
 * Holds an old and a new password, set through setters only, so outside code can read them back
 * only through reflection.
 */
package com.elremex.ppms.bean;

public class ModifyPwdBean {
    private String oldPwd;
    private String newPwd;

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }
}
