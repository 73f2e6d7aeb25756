/*
 * Carries a list of ContactBean.DataBean members together with an integer msg, both settable;
 * members starts null and msg starts at 0.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class MemberListEvent {
    private List<ContactBean.DataBean> members;
    private int msg;

    public List<ContactBean.DataBean> getMembers() {
        return members;
    }

    public void setMembers(List<ContactBean.DataBean> members) {
        this.members = members;
    }

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }
}
