/*
 * Holds a response envelope whose data is a list of DataBean users, each with a long id, a name
 * and an activated flag, all read through getters only.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class SearchMemberBean {
    private int code;
    private String desc;
    private List<DataBean> data;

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
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long id;
        private String ucName;
        /**
         * Named activated here, with the getter isActivated, unlike the isActivated fields in
         * PmAndRoleMembersOutVo and ProjClientMembersOutVo; it starts false.
         */
        private boolean activated;

        public long getId() {
            return id;
        }

        public String getUcName() {
            return ucName;
        }

        public boolean isActivated() {
            return activated;
        }
    }
}
