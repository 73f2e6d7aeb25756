/*
 * Holds a response envelope whose DataBean names a client company and lists its users as
 * UcSimpleExtVosBean entries, each with a long id, a name and an activation flag. This
 * UcSimpleExtVosBean is a separate class from the same-named ones in PmAndRoleMembersOutVo, so
 * lists of the two are not interchangeable.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class ProjClientMembersOutVo {
    private int code;
    private String desc;
    private DataBean data;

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
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String clientCompanyName;
        private List<UcSimpleExtVosBean> ucSimpleExtVos;

        public String getClientCompanyName() {
            return clientCompanyName;
        }

        public List<UcSimpleExtVosBean> getUcSimpleExtVos() {
            return ucSimpleExtVos;
        }

        public static class UcSimpleExtVosBean {
            private long id;
            private String ucName;
            /**
             * The getter for isActivated is named isIsActivated; the flag starts false.
             */
            private boolean isActivated;

            public long getId() {
                return id;
            }

            public String getUcName() {
                return ucName;
            }

            public boolean isIsActivated() {
                return isActivated;
            }
        }
    }
}
