/*
 * Holds a response describing one contact: company, department, two name fields, the phone number
 * in full and hidden form, position, work number, two email fields and sex, all as read-only
 * Strings.
 */
package com.elremex.ppms.bean;

public class ContactDetailsBean {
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
        private String deptName;
        private String name;
        /**
         * name and ucName are separate fields; both are kept, and the caller picks which to show.
         */
        private String ucName;
        private String phoneNum;
        /**
         * phoneNumHidden is a second form of the phone number held alongside phoneNum; this class
         * does no masking of its own.
         */
        private String phoneNumHidden;
        private String ucPos;
        private String ucWorkNum;
        /**
         * ucEmail and email are likewise two separate fields.
         */
        private String ucEmail;
        private String email;
        /**
         * sex is a String, not an enum, so any value passes through unchanged.
         */
        private String sex;

        public String getCompanyName() {
            return companyName;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getName() {
            return name;
        }

        public String getUcName() {
            return ucName;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public String getPhoneNumHidden() {
            return phoneNumHidden;
        }

        public String getUcPos() {
            return ucPos;
        }

        public String getUcWorkNum() {
            return ucWorkNum;
        }

        public String getUcEmail() {
            return ucEmail;
        }

        public String getEmail() {
            return email;
        }

        public String getSex() {
            return sex;
        }
    }
}
