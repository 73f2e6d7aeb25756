/*
 * Holds a list of task rows in a code and desc envelope; each DataBean has a String id, display
 * texts for name, subtitle, status and date, an exeUcName, and int status, isExpired and canEdit
 * values.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class TaskListOutVo {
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

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String taskNameStr;
        private String subTitleStr;
        /**
         * statusStr and status are stored side by side; nothing here keeps the text in step with
         * the int.
         */
        private String statusStr;
        private int status;
        private String dateStr;
        private String exeUcName;
        /**
         * isExpired is an int, so its getter is getIsExpired rather than a boolean is-getter.
         */
        private int isExpired;
        private int canEdit;

        public String getId() {
            return id;
        }

        public String getTaskNameStr() {
            return taskNameStr;
        }

        public String getSubTitleStr() {
            return subTitleStr;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public int getStatus() {
            return status;
        }

        public String getDateStr() {
            return dateStr;
        }

        public String getExeUcName() {
            return exeUcName;
        }

        public int getIsExpired() {
            return isExpired;
        }

        public int getCanEdit() {
            return canEdit;
        }
    }
}
