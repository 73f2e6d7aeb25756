/*
 * Holds a response with two lists: departments, each with an id and a name, and staff members,
 * each with an id, a name and flags. Staff entries carry selection, deletion, activation and phone
 * flags, each with a setter, so callers can change this state on the objects after they are
 * filled. Both entry types are Serializable so lists of them can be passed on.
 */
package com.elremex.ppms.bean;

import java.io.Serializable;
import java.util.List;

public class DeptsAndStaffBean {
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

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The two lists are independent; nothing here links a staff member to a department.
         */
        private List<CompanyDeptOutVosBean> companyDeptOutVos;
        private List<UcSimpleOutVosBean> ucSimpleOutVos;

        public List<CompanyDeptOutVosBean> getCompanyDeptOutVos() {
            return companyDeptOutVos;
        }

        public List<UcSimpleOutVosBean> getUcSimpleOutVos() {
            return ucSimpleOutVos;
        }

        public static class CompanyDeptOutVosBean implements Serializable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class UcSimpleOutVosBean implements Serializable {
            /**
             * Staff ids are longs, while department ids are Strings.
             */
            private long id;
            private String ucName;
            /**
             * Whether the account is activated; false by default.
             */
            private boolean activated;
            /**
             * selectCheck and deleteCheck are separate flags, so one entry can have both set at
             * once; nothing here keeps them exclusive.
             */
            private boolean selectCheck;
            private boolean deleteCheck;
            /**
             * phone is a boolean flag, not a number.
             */
            private boolean phone;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getUcName() {
                return ucName;
            }

            public void setUcName(String ucName) {
                this.ucName = ucName;
            }

            public boolean isActivated() {
                return activated;
            }

            public void setActivated(boolean activated) {
                this.activated = activated;
            }

            public boolean isSelectCheck() {
                return selectCheck;
            }

            public void setSelectCheck(boolean selectCheck) {
                this.selectCheck = selectCheck;
            }

            public boolean isDeleteCheck() {
                return deleteCheck;
            }

            public void setDeleteCheck(boolean deleteCheck) {
                this.deleteCheck = deleteCheck;
            }

            public boolean isPhone() {
                return phone;
            }

            public void setPhone(boolean phone) {
                this.phone = phone;
            }
        }
    }
}
