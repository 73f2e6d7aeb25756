/*
 * Collects the input for creating a subitem under a project: its parent, name, date range,
 * description, importance, progress type, status and progress counts. Only setters exist, so
 * fields are written here and read by other means.
 */
package com.elremex.ppms.bean;

public class AddSubitemInVo {
    /**
     * projectId is a long while parentId is a String, so the two identifiers take different forms.
     */
    private long projectId;
    private String parentId;
    private String name;
    private String startDate;
    private String endDate;
    private String brief;
    private int importance;
    private int progressType;
    private int status;
    private String unit;
    /**
     * total, done and progress are independent ints; no setter relates them or checks their range,
     * so callers must keep them consistent.
     */
    private int total;
    private int done;
    private int progress;

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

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

    public void setProgressType(int progressType) {
        this.progressType = progressType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setDone(int done) {
        this.done = done;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
