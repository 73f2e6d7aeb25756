/*
 * Holds a list of contact entries as one object; setMembers stores the given list reference
 * itself.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class AddNewMemberEvent {
    private List<ContactBean.DataBean> members;

    public List<ContactBean.DataBean> getMembers() {
        return members;
    }

    public void setMembers(List<ContactBean.DataBean> members) {
        this.members = members;
    }
}
