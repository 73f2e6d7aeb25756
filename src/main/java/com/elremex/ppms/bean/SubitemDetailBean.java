/*
 * Wraps a single subitem detail in a code and desc envelope, reusing
 * SubitemListBean.DataBean.SubitemDetailOutVoBean as its payload type so the detail and list
 * responses share one shape.
 */
package com.elremex.ppms.bean;

public class SubitemDetailBean {
    private int code;
    private String desc;
    private SubitemListBean.DataBean.SubitemDetailOutVoBean data;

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

    public SubitemListBean.DataBean.SubitemDetailOutVoBean getData() {
        return data;
    }
}
