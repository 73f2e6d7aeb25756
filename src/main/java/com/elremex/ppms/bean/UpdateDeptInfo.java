/*
 * Collects department update values: int companyCode and deptCode, a deptName and a list of
 * Integer admin ids.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class UpdateDeptInfo {
    private int companyCode;
    private int deptCode;
    private String deptName;
    private List<Integer> deptAdminIds;

    public void setCompanyCode(int companyCode) {
        this.companyCode = companyCode;
    }

    public void setDeptCode(int deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show up here.
     */
    public void setDeptAdminIds(List<Integer> deptAdminIds) {
        this.deptAdminIds = deptAdminIds;
    }
}
