/*
 * Holds a response whose single data object gives a company name, an int scale and a role string,
 * all read-only.
 */
package com.elremex.ppms.bean;

public class CompanyInfoBean {
    private int code;
    private String desc;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String companyName;
        /**
         * scale is a raw int with no range check; it is 0 when never set.
         */
        private int scale;
        private String role;

        public String getRole() {
            return role;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getScale() {
            return scale;
        }
    }
}
