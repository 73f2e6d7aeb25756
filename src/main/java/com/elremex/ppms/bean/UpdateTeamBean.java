/*
 * Collects team values: an int companyCode, companyName, regionCode and role strings, and a byte
 * scale.
 */
package com.elremex.ppms.bean;

public class UpdateTeamBean {
    private int companyCode;
    private String companyName;
    private String regionCode;
    private byte scale;
    private String role;

    public void setCompanyCode(int companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    /**
     * scale is a byte with range -128 to 127; an int such as 200 cast to byte arrives as -56.
     */
    public void setScale(byte scale) {
        this.scale = scale;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
