/*
 * Holds a response envelope whose DataBean summarises a project: name, canEdit, status as an int
 * and as text, progress, remaining days, start and end dates, and a list of
 * OperationRecordOutVosBean records. It is the only envelope here that implements Serializable
 * itself, so the whole response, with its nested records, can be serialized as one object.
 * statusStr is the only nested field with a setter.
 */
package com.elremex.ppms.bean;

import java.io.Serializable;
import java.util.List;

public class ProjectOverviewBean implements Serializable {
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

    public static class DataBean implements Serializable {
        private String name;
        private int canEdit;
        private int status;
        private String statusStr;
        private int totalProgress;
        /**
         * remainingDayNum is a plain int, so this class puts no lower bound on it.
         */
        private int remainingDayNum;
        private String startDate;
        private String endDate;
        /**
         * Serializing the overview writes this list too, so the list's runtime class must be
         * serializable, or Java serialization throws NotSerializableException.
         */
        private List<OperationRecordOutVosBean> operationRecordOutVos;

        public String getName() {
            return name;
        }

        public int getCanEdit() {
            return canEdit;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        /**
         * Changing statusStr here leaves the integer status unchanged, so the two can disagree
         * after this call.
         */
        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public int getTotalProgress() {
            return totalProgress;
        }

        public int getRemainingDayNum() {
            return remainingDayNum;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public List<OperationRecordOutVosBean> getOperationRecordOutVos() {
            return operationRecordOutVos;
        }

        /**
         * Same three fields as OperationRecordOutVo.DataBean, but a separate class that implements
         * Serializable.
         */
        public static class OperationRecordOutVosBean implements Serializable {
            private String title;
            private String content;
            private String createTime;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
