/*
 * Holds a response whose data is a single boolean, read through isData; it is false when never
 * set.
 */
package com.elremex.ppms.bean;

public class CanCreateTaskBean {
    private int code;
    private String desc;
    private boolean data;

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

    public boolean isData() {
        return data;
    }
}
