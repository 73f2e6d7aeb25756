/*
 * Holds a response envelope whose DataBean carries a project's name, type name, start and end
 * dates, client company name, brief and an integer remindDays, all with getters only.
 */
package com.elremex.ppms.bean;

public class PrjInfoBean {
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
        private String typeName;
        /**
         * startDate and endDate are kept as Strings, so this class does no date parsing or range
         * check; either can be null.
         */
        private String startDate;
        private String endDate;
        private String clientCompanyName;
        private String brief;
        /**
         * remindDays is a plain int that starts at 0; this class puts no range on it.
         */
        private int remindDays;

        public String getName() {
            return name;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getClientCompanyName() {
            return clientCompanyName;
        }

        public String getBrief() {
            return brief;
        }

        public int getRemindDays() {
            return remindDays;
        }
    }
}
