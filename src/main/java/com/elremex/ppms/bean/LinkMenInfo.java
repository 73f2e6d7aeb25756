/*
 * Serializable envelope holding an int code, a description, an int time and one DataBean record.
 * The record holds user fields, contact text fields and four byte tags. The outer class and
 * DataBean both implement Serializable and hold only primitives, Strings and each other, so the
 * whole object can go into an Intent or Bundle extra. No field has an initializer, so ints and
 * bytes read 0 and references read null until set.
 */
package com.elremex.ppms.bean;

import java.io.Serializable;

public class LinkMenInfo implements Serializable {

    private int code;
    /**
     * Null until setData is called; readers must check it before reaching into the record.
     */
    private DataBean data;
    private String desc;
    private int time;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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
     * Static nested, so a DataBean can be created and serialized without an outer LinkMenInfo.
     */
    public static class DataBean implements Serializable {
        /**
         * Registration and activation are int flags, not booleans, and the class assigns no
         * meaning to particular values.
         */
        private int isRegistered;
        private int isActivated;
        private int uId;

        private String uName;
        private int uCompanyCode;
        private String uCompanyName;
        /**
         * The contact id is a String, while uId and uCompanyCode are ints.
         */
        private String lkmId;
        private String lkmName;
        private String lkmPhoneNum;
        private String lkmCompanyName;
        private String lkmPos;
        private String lkmAddr;
        private String lkmEmail;
        private String lkmRemark;
        /**
         * The four tags are bytes, each holding -128 to 127, like the byte fields of
         * LinkMenTypeEvent. LkmDetailsBean keeps its tags as int, so copying a tag from there
         * needs a cast that keeps only the low 8 bits.
         */
        private byte lkmTagType;//标签类型标签
        private byte lkmTagLevel;//客户级别
        private byte lkmTagStatus;//客户状态标签
        private byte lkmTagHr;//hr分类标签

        public int getIsRegistered() {
            return isRegistered;
        }

        public void setIsRegistered(int isRegistered) {
            this.isRegistered = isRegistered;
        }

        public int getIsActivated() {
            return isActivated;
        }

        public void setIsActivated(int isActivated) {
            this.isActivated = isActivated;
        }

        /**
         * Accessor names use UId, UName and UCompany, so JavaBeans introspection derives the
         * property names UId, UName, UCompanyCode and UCompanyName.
         */
        public int getUId() {
            return uId;
        }

        public void setUId(int uId) {
            this.uId = uId;
        }

        public String getUName() {
            return uName;
        }

        public void setUName(String uName) {
            this.uName = uName;
        }

        public int getUCompanyCode() {
            return uCompanyCode;
        }

        public void setUCompanyCode(int uCompanyCode) {
            this.uCompanyCode = uCompanyCode;
        }

        public String getUCompanyName() {
            return uCompanyName;
        }

        public void setUCompanyName(String uCompanyName) {
            this.uCompanyName = uCompanyName;
        }

        public String getLkmId() {
            return lkmId;
        }

        public void setLkmId(String lkmId) {
            this.lkmId = lkmId;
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

        public String getLkmCompanyName() {
            return lkmCompanyName;
        }

        public void setLkmCompanyName(String lkmCompanyName) {
            this.lkmCompanyName = lkmCompanyName;
        }

        public String getLkmPos() {
            return lkmPos;
        }

        public void setLkmPos(String lkmPos) {
            this.lkmPos = lkmPos;
        }

        public String getLkmAddr() {
            return lkmAddr;
        }

        public void setLkmAddr(String lkmAddr) {
            this.lkmAddr = lkmAddr;
        }

        public String getLkmEmail() {
            return lkmEmail;
        }

        public void setLkmEmail(String lkmEmail) {
            this.lkmEmail = lkmEmail;
        }

        public String getLkmRemark() {
            return lkmRemark;
        }

        public void setLkmRemark(String lkmRemark) {
            this.lkmRemark = lkmRemark;
        }

        public byte getLkmTagType() {
            return lkmTagType;
        }

        /**
         * Stores the value as given; none of these setters checks ranges or nulls.
         */
        public void setLkmTagType(byte lkmTagType) {
            this.lkmTagType = lkmTagType;
        }

        public byte getLkmTagLevel() {
            return lkmTagLevel;
        }

        public void setLkmTagLevel(byte lkmTagLevel) {
            this.lkmTagLevel = lkmTagLevel;
        }

        public byte getLkmTagStatus() {
            return lkmTagStatus;
        }

        public void setLkmTagStatus(byte lkmTagStatus) {
            this.lkmTagStatus = lkmTagStatus;
        }

        public byte getLkmTagHr() {
            return lkmTagHr;
        }

        public void setLkmTagHr(byte lkmTagHr) {
            this.lkmTagHr = lkmTagHr;
        }
    }
}
