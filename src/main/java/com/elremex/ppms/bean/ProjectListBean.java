/*
 * Holds a response envelope whose data is a list of DataBean project summaries. Each summary has a
 * long id, name, brief, date text, type, a status both as an int and as text, and int counters for
 * progress, unread and expiry. Unlike the other envelopes here, this one has a setData, so callers
 * can replace the whole list.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class ProjectListBean {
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

    /**
     * The list is stored as passed, so later changes to the caller's list show through.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private long id;
        private String projectName;
        private String brief;
        private String dateStr;
        private String typeId;
        private String typeName;
        /**
         * status and statusStr are separate fields with no link kept between them; this class does
         * not derive one from the other.
         */
        private int status;
        private String statusStr;
        /**
         * totalProgress, unread and isExpired are plain ints that start at 0; this class gives
         * them no range.
         */
        private int totalProgress;
        private int unread;
        /**
         * isExpired is an int, not a boolean, so callers test it against numbers.
         */
        private int isExpired;

        public long getId() {
            return id;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getBrief() {
            return brief;
        }

        public String getDateStr() {
            return dateStr;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public int getTotalProgress() {
            return totalProgress;
        }

        public int getUnread() {
            return unread;
        }

        public int getIsExpired() {
            return isExpired;
        }
    }
}
