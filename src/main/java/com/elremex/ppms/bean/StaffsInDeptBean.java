/*
 * Holds a list of staff entries under a code and desc envelope; each DataBean has an id, a name
 * and a mutable select flag.
 */
package com.elremex.ppms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Both classes implement Serializable; serializing the outer object also needs the runtime List in
 * data to be serializable, because the field type is only the List interface.
 */
public class StaffsInDeptBean implements Serializable {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String name;
        private boolean select;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Maps to the bean property select; it starts false.
         */
        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
