/*
 * Holds a response envelope whose DataBean gives a project's name, start date, current stage name,
 * client company, owner name and brief. It also gives a list of MemberRolesBean entries and a list
 * of lists of RoleMembersListBean entries, each entry holding only a name. This class does not
 * check that the two lists line up. Every nested field has a getter only.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class ProjectDetailInfoBean {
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
        private String name;
        private String startDate;
        private String currentStageName;
        private String clientCompanyName;
        private String ownerName;
        private String brief;
        private List<MemberRolesBean> memberRoles;
        /**
         * Each inner list is a group of member names; the outer list and any inner list can be
         * null or empty.
         */
        private List<List<RoleMembersListBean>> roleMembersList;

        public String getName() {
            return name;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getCurrentStageName() {
            return currentStageName;
        }

        public String getClientCompanyName() {
            return clientCompanyName;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getBrief() {
            return brief;
        }

        public List<MemberRolesBean> getMemberRoles() {
            return memberRoles;
        }

        public List<List<RoleMembersListBean>> getRoleMembersList() {
            return roleMembersList;
        }

        public static class MemberRolesBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * This RoleMembersListBean holds only a name and is not Serializable, unlike the
         * same-named class in PrjRoleBean.
         */
        public static class RoleMembersListBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
