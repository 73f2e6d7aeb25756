/*
 * Holds one staff record: int company and department codes, two admin flags, and the strings
 * phoneNum, ucName, uc_pos, ucEmail, ucWorkNum and role. It is a plain holder with no checks and,
 * unlike the project input classes, does not implement Serializable.
 */
package com.elremex.ppms.bean;

public class CompanyStaffBean {
    /**
     * Int codes default to 0, so an unset company or department code cannot be told apart from a
     * real code of 0.
     */
    private int companyCode;

    private boolean isCompanyAdmin;
    private boolean isDeptAdmin;
    private String phoneNum;
    private String ucName;
    /**
     * The underscore name carries into getUc_pos and setUc_pos, so JavaBeans introspection sees
     * the property as uc_pos.
     */
    private String uc_pos;
    private String ucEmail;
    private String ucWorkNum;
    private int deptCode;
    private String role;

    public int getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(int companyCode) {
        this.companyCode = companyCode;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getUcName() {
        return ucName;
    }

    public void setUcName(String ucName) {
        this.ucName = ucName;
    }

    public String getUc_pos() {
        return uc_pos;
    }

    public void setUc_pos(String uc_pos) {
        this.uc_pos = uc_pos;
    }

    public String getUcEmail() {
        return ucEmail;
    }

    public void setUcEmail(String ucEmail) {
        this.ucEmail = ucEmail;
    }

    public String getUcWorkNum() {
        return ucWorkNum;
    }

    public void setUcWorkNum(String ucWorkNum) {
        this.ucWorkNum = ucWorkNum;
    }

    public int getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(int deptCode) {
        this.deptCode = deptCode;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * Named isIsCompanyAdmin, which gives the bean property isCompanyAdmin; both admin flags
     * default to false.
     */
    public boolean isIsCompanyAdmin() {
        return isCompanyAdmin;
    }

    public void setIsCompanyAdmin(boolean isCompanyAdmin) {
        this.isCompanyAdmin = isCompanyAdmin;
    }

    public boolean isIsDeptAdmin() {
        return isDeptAdmin;
    }

    public void setIsDeptAdmin(boolean isDeptAdmin) {
        this.isDeptAdmin = isDeptAdmin;
    }
}
