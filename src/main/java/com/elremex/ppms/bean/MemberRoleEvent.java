/*
 * Serializable carrier of project role data in two shapes. One shape is role names with nested
 * lists of integer ids; the other is nested lists of PrjRoleBean member records. A boolean flag is
 * set alongside them.
 */
package com.elremex.ppms.bean;

import java.io.Serializable;
import java.util.List;

public class MemberRoleEvent implements Serializable {

    private boolean isCraetePrjlist;//新创建的项目或直接点击角色管理拿到的实体
    private List<String> memberRoleNames;
    /**
     * Nested list: each outer entry holds its own list of integers, which may be empty.
     */
    private List<List<Integer>> roleMembersList;
    /**
     * Package-private, unlike the other fields; reached through getLists and setLists, whose names
     * drop the m prefix. Serializing the event succeeds only if these list implementations and
     * RoleMembersListBean are serializable too.
     */
    List<List<PrjRoleBean.DataBean.RoleMembersListBean>> mLists;//这个是新创建项目的实体
    public boolean isCraetePrjlist() {
        return isCraetePrjlist;
    }

    public void setCraetePrjlist(boolean craetePrjlist) {
        isCraetePrjlist = craetePrjlist;
    }

    public List<String> getMemberRoleNames() {
        return memberRoleNames;
    }

    public void setMemberRoleNames(List<String> memberRoleNames) {
        this.memberRoleNames = memberRoleNames;
    }

    public List<List<Integer>> getRoleMembersList() {
        return roleMembersList;
    }

    public void setRoleMembersList(List<List<Integer>> roleMembersList) {
        this.roleMembersList = roleMembersList;
    }

    public List<List<PrjRoleBean.DataBean.RoleMembersListBean>> getLists() {
        return mLists;
    }

    public void setLists(List<List<PrjRoleBean.DataBean.RoleMembersListBean>> lists) {
        mLists = lists;
    }
}
