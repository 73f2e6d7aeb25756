/*
 * Holds a projectId with an end date, a client company name, a brief and a remind day count,
 * stored as given with no checks.
 */
package com.elremex.ppms.bean;

public class EditPrjInfoBean {

    /**
     * A long that defaults to 0 when not set, which cannot be told apart from an explicit 0.
     */
    private long projectId;
    private String endDate;
    private String clientCompanyName;
    private String brief;
    /**
     * No range check is done on the day count.
     */
    private int remindDays;

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getClientCompanyName() {
        return clientCompanyName;
    }

    public void setClientCompanyName(String clientCompanyName) {
        this.clientCompanyName = clientCompanyName;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public int getRemindDays() {
        return remindDays;
    }

    public void setRemindDays(int remindDays) {
        this.remindDays = remindDays;
    }
}
