/*
 * Holds a company's name, scale, region code and role, plus two maps from String keys to Integer
 * values: one for admins and one for members.
 */
package com.elremex.ppms.bean;

import java.util.Map;

public class TeamBean {
    private String companyName;
    /**
     * Defaults to 0 until set.
     */
    private int scale;
    /**
     * Kept as a String, so leading zeros survive.
     */
    private String regionCode;
    private String role;
    /**
     * Maps are stored by reference and may be null. An Integer value may also be null, and
     * unboxing a null value into an int throws NullPointerException.
     */
    private Map<String, Integer> adminMemberMap;
    private Map<String, Integer> memberMap;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public Map<String, Integer> getAdminMemberMap() {
        return adminMemberMap;
    }

    public void setAdminMemberMap(Map<String, Integer> adminMemberMap) {
        this.adminMemberMap = adminMemberMap;
    }

    public Map<String, Integer> getMemberMap() {
        return memberMap;
    }

    public void setMemberMap(Map<String, Integer> memberMap) {
        this.memberMap = memberMap;
    }
}
