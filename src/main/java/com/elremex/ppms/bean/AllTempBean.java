/*
 * Holds a response with a status code, a description and a list of entries. Each entry may hold
 * child entries of the same type, forming a tree, and entries sort by sortNum.
 */
package com.elremex.ppms.bean;

import java.io.Serializable;
import java.util.List;

public class AllTempBean {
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
     * Serializable so entries can be passed on, and Comparable so a list of them can be sorted.
     */
    public static class DataBean implements Serializable, Comparable<DataBean> {
        private String id;
        private String parentId;
        private String name;
        private String unit;
        private int importance;
        private int progressType;
        private int sortNum;
        /**
         * Child entries of the same type; this is the only entry field with a setter, so it can be
         * replaced after the object is filled.
         */
        private List<DataBean> subitemData;

        public String getId() {
            return id;
        }

        public String getParentId() {
            return parentId;
        }

        public String getName() {
            return name;
        }

        public String getUnit() {
            return unit;
        }

        public int getImportance() {
            return importance;
        }

        public int getProgressType() {
            return progressType;
        }

        public List<DataBean> getSubitemData() {
            return subitemData;
        }

        public void setSubitemData(List<DataBean> subitemData) {
            this.subitemData = subitemData;
        }

        @Override
        public int compareTo(DataBean o) {
            // Sorts ascending by sortNum, which has no getter: sortNum 2 sorts before 5, and equal
            // values give 0.
            return Integer.compare(sortNum, o.sortNum);
        }
    }
}
