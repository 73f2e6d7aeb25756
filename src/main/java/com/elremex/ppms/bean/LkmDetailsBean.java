/*
 * Holder for a contact-details result: a status code, a description, a time value and one DataBean
 * with the contact's text fields and three tag values. Unlike LinkMenInfo it does not implement
 * Serializable, so it cannot be passed as a Serializable extra.
 */
package com.elremex.ppms.bean;

public class LkmDetailsBean {

    private int code;
    /**
     * Null until setData is called.
     */
    private DataBean data;
    private String desc;
    private int time;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Static nested, so it can be built on its own. It has only contact fields: no user or company
     * fields and no Hr tag.
     */
    public static class DataBean {

        /**
         * String fields stay null, not empty, until set.
         */
        private String lkmAddr;
        private String lkmCompanyName;
        private String lkmEmail;
        private String lkmName;
        private String lkmPhoneNum;
        private String lkmPos;
        private String lkmRemark;
        /**
         * Tags are ints, wider than the byte tags of LinkMenInfo.DataBean and LinkMenTypeEvent.
         * Moving a value into those needs a cast that keeps only the low 8 bits, so 200 becomes
         * -56.
         */
        private int lkmTagLevel;
        private int lkmTagStatus;
        private int lkmTagType;

        public String getLkmAddr() {
            return lkmAddr;
        }

        public void setLkmAddr(String lkmAddr) {
            this.lkmAddr = lkmAddr;
        }

        public String getLkmCompanyName() {
            return lkmCompanyName;
        }

        public void setLkmCompanyName(String lkmCompanyName) {
            this.lkmCompanyName = lkmCompanyName;
        }

        public String getLkmEmail() {
            return lkmEmail;
        }

        public void setLkmEmail(String lkmEmail) {
            this.lkmEmail = lkmEmail;
        }

        public String getLkmName() {
            return lkmName;
        }

        public void setLkmName(String lkmName) {
            this.lkmName = lkmName;
        }

        public String getLkmPhoneNum() {
            return lkmPhoneNum;
        }

        public void setLkmPhoneNum(String lkmPhoneNum) {
            this.lkmPhoneNum = lkmPhoneNum;
        }

        public String getLkmPos() {
            return lkmPos;
        }

        public void setLkmPos(String lkmPos) {
            this.lkmPos = lkmPos;
        }

        public String getLkmRemark() {
            return lkmRemark;
        }

        public void setLkmRemark(String lkmRemark) {
            this.lkmRemark = lkmRemark;
        }

        public int getLkmTagLevel() {
            return lkmTagLevel;
        }

        public void setLkmTagLevel(int lkmTagLevel) {
            this.lkmTagLevel = lkmTagLevel;
        }

        public int getLkmTagStatus() {
            return lkmTagStatus;
        }

        public void setLkmTagStatus(int lkmTagStatus) {
            this.lkmTagStatus = lkmTagStatus;
        }

        public int getLkmTagType() {
            return lkmTagType;
        }

        public void setLkmTagType(int lkmTagType) {
            this.lkmTagType = lkmTagType;
        }
    }
}
