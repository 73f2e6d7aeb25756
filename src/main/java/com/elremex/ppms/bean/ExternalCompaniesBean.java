/*
 * Holds a response listing companies, each with an int code, a name and an admin flag.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class ExternalCompaniesBean {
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
        private int companyCode;
        private String companyName;
        /**
         * Read-only here, because no entry field has a setter.
         */
        private boolean isCompanyAdmin;

        public int getCompanyCode() {
            return companyCode;
        }

        public String getCompanyName() {
            return companyName;
        }

        /**
         * Named isIsCompanyAdmin because the field itself is isCompanyAdmin; false unless the data
         * set it.
         */
        public boolean isIsCompanyAdmin() {
            return isCompanyAdmin;
        }
    }
}
