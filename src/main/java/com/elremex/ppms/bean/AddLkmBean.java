/*
 * Wraps a list of ListBean records, each carrying seven string fields and three int tag fields for
 * one entry to be added. The outer object only holds the list reference, and the nested class is a
 * plain getter and setter holder with no checks.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class AddLkmBean {
    /**
     * Null until setList is called, so callers reading it must handle a missing list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * All string fields start as null and are stored as given, with no trimming and no format
         * check on the email or the phone number.
         */
        private String lkmAddr;
        private String lkmCompanyName;
        private String lkmEmail;
        private String lkmName;
        private String lkmPhoneNum;
        private String lkmPos;
        private String lkmRemark;
        /**
         * The three tag fields are ints, so an unset tag reads as 0 rather than null, and code
         * that treats 0 as a real value cannot tell it from an omitted one.
         */
        private int lkmTagLevel;
        private int lkmTagStatus;
        private int lkmTagType;

        public void setLkmAddr(String lkmAddr) {
            this.lkmAddr = lkmAddr;
        }

        public void setLkmCompanyName(String lkmCompanyName) {
            this.lkmCompanyName = lkmCompanyName;
        }

        public void setLkmEmail(String lkmEmail) {
            this.lkmEmail = lkmEmail;
        }

        public void setLkmName(String lkmName) {
            this.lkmName = lkmName;
        }

        public void setLkmPhoneNum(String lkmPhoneNum) {
            this.lkmPhoneNum = lkmPhoneNum;
        }

        public void setLkmPos(String lkmPos) {
            this.lkmPos = lkmPos;
        }

        public void setLkmRemark(String lkmRemark) {
            this.lkmRemark = lkmRemark;
        }

        public void setLkmTagLevel(int lkmTagLevel) {
            this.lkmTagLevel = lkmTagLevel;
        }

        public void setLkmTagStatus(int lkmTagStatus) {
            this.lkmTagStatus = lkmTagStatus;
        }

        public void setLkmTagType(int lkmTagType) {
            this.lkmTagType = lkmTagType;
        }

        public String getLkmAddr() {
            return lkmAddr;
        }

        public String getLkmCompanyName() {
            return lkmCompanyName;
        }

        public String getLkmEmail() {
            return lkmEmail;
        }

        public String getLkmName() {
            return lkmName;
        }

        public String getLkmPhoneNum() {
            return lkmPhoneNum;
        }

        public String getLkmPos() {
            return lkmPos;
        }

        public String getLkmRemark() {
            return lkmRemark;
        }

        public int getLkmTagLevel() {
            return lkmTagLevel;
        }

        public int getLkmTagStatus() {
            return lkmTagStatus;
        }

        public int getLkmTagType() {
            return lkmTagType;
        }
    }
}
