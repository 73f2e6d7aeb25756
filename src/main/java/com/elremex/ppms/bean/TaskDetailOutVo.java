/*
 * Holds one task's detail in a code and desc envelope. DataBean gives a name, a brief, int canEdit
 * and canEditAll values, start and end dates as text, an exeUcName with a long exeUserId, a
 * projOrSbmStr text, a long projectId, a String subitemId, an int status, and a list of
 * JoinMembersBean entries, each with a long id and a ucName. Every DataBean field has only a
 * getter, so its values come through field-level mapping.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class TaskDetailOutVo {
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
        private String name;
        private String brief;
        /**
         * canEdit and canEditAll are two separate ints; this class ties neither to the other.
         */
        private int canEdit;
        private int canEditAll;
        private String startDate;
        private String endDate;
        private String exeUcName;
        private long exeUserId;
        private String projOrSbmStr;
        /**
         * projectId is a primitive long, so an absent value reads 0 rather than null;
         * UpdateTaskStatusBean uses a boxed Long for the same name instead.
         */
        private long projectId;
        private String subitemId;
        private int status;
        private List<JoinMembersBean> joinMembers;

        public String getName() {
            return name;
        }

        public String getBrief() {
            return brief;
        }

        public int getCanEdit() {
            return canEdit;
        }

        public int getCanEditAll() {
            return canEditAll;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getExeUcName() {
            return exeUcName;
        }

        public long getExeUserId() {
            return exeUserId;
        }

        public String getProjOrSbmStr() {
            return projOrSbmStr;
        }

        public long getProjectId() {
            return projectId;
        }

        public String getSubitemId() {
            return subitemId;
        }

        public int getStatus() {
            return status;
        }

        public List<JoinMembersBean> getJoinMembers() {
            return joinMembers;
        }

        public static class JoinMembersBean {
            private long id;
            private String ucName;

            public long getId() {
                return id;
            }

            public String getUcName() {
                return ucName;
            }
        }
    }
}
