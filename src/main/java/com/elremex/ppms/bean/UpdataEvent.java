/*
 * Carries one int value, msg, with a getter and setter; it reads 0 until set.
 */
package com.elremex.ppms.bean;

public class UpdataEvent {
    private int msg;

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }
}
