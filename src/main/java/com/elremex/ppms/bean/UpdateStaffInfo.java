/*
 * Holds staff fields for an update: company and department codes, user id, name, position, email,
 * work number, role and two admin flags.
 */
package com.elremex.ppms.bean;

public class UpdateStaffInfo {

    private int companyCode;
    /**
     * userId is a long, while companyCode and deptCode are ints.
     */
    private long userId;
    private String ucName;
    private String ucPos;
    private String ucEmail;
    /**
     * Work number is a String, so leading zeros and letters survive.
     */
    private String ucWorkNum;
    /**
     * Defaults to 0 until set, like companyCode.
     */
    private int deptCode;
    private String role;
    /**
     * Accessors are named isIsCompanyAdmin and setIsCompanyAdmin, so JavaBeans introspection
     * derives the property name isCompanyAdmin rather than companyAdmin; the same holds for
     * isDeptAdmin.
     */
    private boolean isCompanyAdmin;
    private boolean isDeptAdmin;

    public int getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(int companyCode) {
        this.companyCode = companyCode;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUcName() {
        return ucName;
    }

    public void setUcName(String ucName) {
        this.ucName = ucName;
    }

    public String getUcPos() {
        return ucPos;
    }

    public void setUcPos(String ucPos) {
        this.ucPos = ucPos;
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
