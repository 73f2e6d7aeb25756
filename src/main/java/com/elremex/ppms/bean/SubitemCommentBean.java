/*
 * Holds a comment for one subitem, addressed by project id, stage number and subitem number,
 * together with a content id and the text.
 */
package com.elremex.ppms.bean;

public class SubitemCommentBean {
    private long projectId;
    /**
     * stageNum and subNum default to 0 like every int field here, so an unset value reads as
     * number 0.
     */
    private int stageNum;
    private int subNum;
    /**
     * Kept as a String, separate from the numeric address fields.
     */
    private String contentId;
    private String content;

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public int getStageNum() {
        return stageNum;
    }

    public void setStageNum(int stageNum) {
        this.stageNum = stageNum;
    }

    public int getSubNum() {
        return subNum;
    }

    public void setSubNum(int subNum) {
        this.subNum = subNum;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
