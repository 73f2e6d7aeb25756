/*
 * Collects feedback input: an int type, the text and contact details.
 */
package com.elremex.ppms.bean;

public class FollowFeedbackBean {
    /**
     * type starts at -1, not 0, so getType can tell an unset type apart from 0.
     */
    private int type = -1;
    private String content;
    private String contact;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
