/*
 * Holds a response envelope of an integer code, a text desc and a list of contact DataBean
 * entries. Each entry carries identity and phone fields, three integer tag fields and two boolean
 * flags. Only the id, name, phone and the two flags have setters. LinkMenBean.DataBean extends
 * this entry type without adding members, so changes to it reach both responses.
 */
package com.elremex.ppms.bean;

import java.io.Serializable;
import java.util.List;

public class LkmListBean {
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

    /**
     * data has no setter and stays null until something else assigns it.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Implements Serializable, so an entry can be serialized on its own; LinkMenBean.DataBean
     * inherits this.
     */
    public static class DataBean implements Serializable {
        private String lkmId;
        private String lkmName;
        private String lkmPhoneNum;
        private String lkmCompanyName;
        /**
         * The three tag values are plain ints with getters only; this class gives them no range or
         * meaning, and each starts at 0.
         */
        private int lkmTagType;
        private int lkmTagLevel;
        private int lkmTagStatus;
        /**
         * select and deleteCheck start false and have setters, so they can track per-entry choices
         * separately from the three tag values.
         */
        private boolean select;
        private boolean deleteCheck;

        public String getLkmId() {
            return lkmId;
        }

        /**
         * lkmId, lkmName and lkmPhoneNum can be overwritten after the entry is filled, while the
         * company name and tags cannot.
         */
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

        public int getLkmTagType() {
            return lkmTagType;
        }

        public int getLkmTagLevel() {
            return lkmTagLevel;
        }

        public int getLkmTagStatus() {
            return lkmTagStatus;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isDeleteCheck() {
            return deleteCheck;
        }

        public void setDeleteCheck(boolean deleteCheck) {
            this.deleteCheck = deleteCheck;
        }
    }
}
