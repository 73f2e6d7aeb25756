/*
 * Collects values for a subitem submission: a long projectId with int stageNum and subNum, then
 * content, progress, isPause, status, reason and plan.
 */
package com.elremex.ppms.bean;

public class SubmitSubitemBean {
    /**
     * projectId is a primitive long; a caller holding a Long unboxes it on the call, which throws
     * NullPointerException when that Long is null.
     */
    private long projectId;
    private int stageNum;
    private int subNum;
    private String content;
    private int progress;
    /**
     * isPause is an int, not a boolean, so its setter is setIsPause; values are stored unchecked.
     */
    private int isPause;
    private int status;
    private String reason;
    private String plan;

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public void setStageNum(int stageNum) {
        this.stageNum = stageNum;
    }

    public void setSubNum(int subNum) {
        this.subNum = subNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setIsPause(int isPause) {
        this.isPause = isPause;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }
}
