/*
 * Holds a response envelope whose DataBean has a flat list of role names and a list of lists of
 * RoleMembersListBean entries, each with an int id and a name. This class does not check that the
 * two lists have the same length or any link between their positions. Only RoleMembersListBean is
 * Serializable and has setters.
 */
package com.elremex.ppms.bean;

import java.io.Serializable;
import java.util.List;

public class PrjRoleBean {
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
        private List<String> memberRoleNames;
        /**
         * Each inner list is a group of members; the outer list and any inner list can be null or
         * empty.
         */
        private List<List<RoleMembersListBean>> roleMembersList;

        public List<String> getMemberRoleNames() {
            return memberRoleNames;
        }

        public List<List<RoleMembersListBean>> getRoleMembersList() {
            return roleMembersList;
        }

        /**
         * Implements Serializable and has setters, so an entry can be built or changed by code and
         * serialized apart from its envelope.
         */
        public static class RoleMembersListBean implements Serializable {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
