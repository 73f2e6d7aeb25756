/*
 * Holds a list of templates in a code and desc envelope; each DataBean has an int typeNum, an int
 * tmplNum and a name.
 */
package com.elremex.ppms.bean;

import java.io.Serializable;
import java.util.List;

public class TmplsBean {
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
     * Only DataBean implements Serializable, so single entries can go through Java serialization
     * but the whole envelope cannot.
     */
    public static class DataBean implements Serializable {
        private int typeNum;
        private int tmplNum;
        private String name;

        public int getTypeNum() {
            return typeNum;
        }

        public int getTmplNum() {
            return tmplNum;
        }

        public String getName() {
            return name;
        }
    }
}
