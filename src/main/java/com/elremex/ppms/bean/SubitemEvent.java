/*
 * Event object carrying a click type, a GroupListBean and an array of group names.
 */
package com.elremex.ppms.bean;

//子项回调bean类
public class SubitemEvent {
    private int type;//状态：0点击了添加，1点击了管理
    /**
     * Null until set; this class does not read its contents.
     */
    private GroupListBean mGroupListBean;
    /**
     * The setter stores the array reference without copying, so changes the sender makes after
     * setGroupNames are visible to the receiver.
     */
    private String[] mGroupNames;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public GroupListBean getGroupListBean() {
        return mGroupListBean;
    }

    public void setGroupListBean(GroupListBean groupListBean) {
        mGroupListBean = groupListBean;
    }

    public String[] getGroupNames() {
        return mGroupNames;
    }

    public void setGroupNames(String[] groupNames) {
        mGroupNames = groupNames;
    }
}
