/*
 * Holds a response envelope of an integer code, a text desc and a list of DataBean records, each
 * with a title, content and createTime string. ProjectOverviewBean nests a separate class with the
 * same three fields, so the two are not interchangeable types.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class OperationRecordOutVo {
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

    public static class DataBean {
        private String title;
        private String content;
        /**
         * createTime is kept as a String, so no date parsing or ordering happens in this class.
         */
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
