/*
 * Holds the login reply: a status code, a description and one user record with id, phone number,
 * session token, company, role, name, company name and department.
 */
package com.elremex.ppms.bean;

public class UserBean {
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

    /**
     * The user record kept as PPMSApplication.mUser; only getters are present, so its fields are
     * not filled through this class.
     */
    public static class DataBean {
        /**
         * The id is numeric, while companyId is kept as text.
         */
        private long id;
        private String phoneNum;
        /**
         * PPMSApplication.token() reads this through getData() and puts "Bearer " in front of it
         * for the Authorization header, so a reply stored as the user needs a non-null data.
         */
        private String token;
        private String companyId;
        private String mainRole;
        private String name;
        private String companyName;
        private String deptName;

        public long getId() {
            return id;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public String getToken() {
            return token;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getMainRole() {
            return mainRole;
        }

        public String getName() {
            return name;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getDeptName() {
            return deptName;
        }
    }
}
