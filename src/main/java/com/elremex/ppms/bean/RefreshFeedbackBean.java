/*
 * Holds a response envelope whose data is a list of comment entries of the
 * InfoBriefBean.DataBean.FeedbackVoBean.CommentVosBean type, so each entry has a sender name and
 * content.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class RefreshFeedbackBean {
    private int code;
    private String desc;
    private List<InfoBriefBean.DataBean.FeedbackVoBean.CommentVosBean> data;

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

    /**
     * data has no setter and stays null until something else assigns it.
     */
    public List<InfoBriefBean.DataBean.FeedbackVoBean.CommentVosBean> getData() {
        return data;
    }
}
