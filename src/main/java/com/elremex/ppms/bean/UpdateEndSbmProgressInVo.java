/*
 * Collects progress values using the same field names and types as the importance and progress
 * fields of SubitemListBean.DataBean.SubitemDetailOutVoBean: importance, progressType, status,
 * done, total, unit and progress.
 */
package com.elremex.ppms.bean;

public class UpdateEndSbmProgressInVo {
    private int importance;
    private int progressType;
    private int status;
    /**
     * done, total and progress are set independently; nothing computes progress from done and
     * total, so done 2 of total 5 leaves progress at its last stored value.
     */
    private int done;
    private int total;
    private String unit;
    private int progress;

    public int getImportance() {
        return importance;
    }

    public void setImportance(int importance) {
        this.importance = importance;
    }

    public int getProgressType() {
        return progressType;
    }

    public void setProgressType(int progressType) {
        this.progressType = progressType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDone() {
        return done;
    }

    public void setDone(int done) {
        this.done = done;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
