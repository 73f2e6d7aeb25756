/*
 * Holds a list of types in a code and desc envelope. Each DataBean has a String majorId, a name, a
 * list of templates and a select flag, and each template has a tmplId, a tmplName and its own
 * select flag. Only the select flags have setters.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class TypesAndTmplsBean {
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

    public static class DataBean {
        private String majorId;
        private String name;
        /**
         * Inside DataBean the name TmplsBean resolves to the nested class below, not to the
         * top-level com.elremex.ppms.bean.TmplsBean; code using both needs the qualified name.
         */
        private List<TmplsBean> tmpls;
        private boolean select;

        public String getMajorId() {
            return majorId;
        }

        public String getName() {
            return name;
        }

        public List<TmplsBean> getTmpls() {
            return tmpls;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public static class TmplsBean {
            private String tmplId;
            private String tmplName;
            /**
             * A template's select is separate from its type's select; setting one does not change
             * the other.
             */
            private boolean select;

            public String getTmplId() {
                return tmplId;
            }

            public String getTmplName() {
                return tmplName;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
