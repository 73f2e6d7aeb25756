/*
 * Holds a response with only a status code and a description, and no data field.
 */
package com.elremex.ppms.bean;

public class EmptyBean {
    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
