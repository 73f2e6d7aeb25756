/*
 * Holds a response envelope whose data is a list of DataBean project types, each with a String id,
 * a name, an icon URL string and a select flag.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class ProjectTypeBean {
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
        private String id;
        private String name;
        private String iconUrl;
        /**
         * select is the only settable field, so it can mark an entry as chosen after the list is
         * filled; it starts false.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
