/*
 * Holds the brief text for one stage of one project, addressed by projectId and stageNum.
 */
package com.elremex.ppms.bean;

public class ModifyStageBriefBean {


    /**
     * projectId : 10075
     * stageNum : 0
     * brief : 这就是项目简报
     */

    private long projectId;
    /**
     * Defaults to 0, and the sample also uses 0 as a real stage, so an unset value cannot be told
     * apart from stage 0.
     */
    private int stageNum;
    private String brief;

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

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }
}
