/*
 * Collects detail values for an update: name, start and end dates as text, a brief, an int
 * importance and a String parentId.
 */
package com.elremex.ppms.bean;

public class UpdateEndSbmDetailInVo {
    private String name;
    /**
     * Dates are passed as plain Strings; this class checks no format.
     */
    private String startDate;
    private String endDate;
    private String brief;
    private int importance;
    private String parentId;

    public void setName(String name) {
        this.name = name;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setImportance(int importance) {
        this.importance = importance;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
