/*
 * Holds a response envelope whose DataBean has two parts: a PmMemberOutVoBean with one list of
 * users, and a list of ProjRoleMemberOutVosBean entries, each giving a role id, a role name and
 * its own list of users. The user entries in both parts have the same long id, name and activation
 * flag, but they use two separate nested classes, UcSimpleExtVosBean and UcSimpleExtVosBeanX. A
 * list of one type therefore cannot be passed where the other is expected without copying. Each
 * nested field has a getter and no setter.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class PmAndRoleMembersOutVo {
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
        private PmMemberOutVoBean pmMemberOutVo;
        /**
         * pmMemberOutVo and projRoleMemberOutVos start null, not empty, when nothing assigns them.
         */
        private List<ProjRoleMemberOutVosBean> projRoleMemberOutVos;

        public PmMemberOutVoBean getPmMemberOutVo() {
            return pmMemberOutVo;
        }

        public List<ProjRoleMemberOutVosBean> getProjRoleMemberOutVos() {
            return projRoleMemberOutVos;
        }

        public static class PmMemberOutVoBean {
            private List<UcSimpleExtVosBean> ucSimpleExtVos;

            public List<UcSimpleExtVosBean> getUcSimpleExtVos() {
                return ucSimpleExtVos;
            }

            public static class UcSimpleExtVosBean {
                private long id;
                private String ucName;
                /**
                 * The getter for isActivated is named isIsActivated, so code looking for the field
                 * through its accessor name must use that form; it starts false.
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

        public static class ProjRoleMemberOutVosBean {
            /**
             * roleId is a String while the users' ids are longs.
             */
            private String roleId;
            private String name;
            private List<UcSimpleExtVosBeanX> ucSimpleExtVos;

            public String getRoleId() {
                return roleId;
            }

            public String getName() {
                return name;
            }

            public List<UcSimpleExtVosBeanX> getUcSimpleExtVos() {
                return ucSimpleExtVos;
            }

            /**
             * Same fields as UcSimpleExtVosBean but a distinct class, so a change to one does not
             * reach the other.
             */
            public static class UcSimpleExtVosBeanX {
                private long id;
                private String ucName;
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
}
