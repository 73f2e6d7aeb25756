/*
 * Holds a project id, a stage number, a sub number and a list of user ids, all set through setters
 * and read back only through reflection. projectId is a long, while userIds holds Integer values,
 * so each user id must fit in 32 bits. The userIds list is stored as passed, so later changes to
 * the caller's list show through.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class ModifySubitemMemberBean {
    private long projectId;
    private int stageNum;
    private int subNum;
    private List<Integer> userIds;

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public void setStageNum(int stageNum) {
        this.stageNum = stageNum;
    }

    public void setSubNum(int subNum) {
        this.subNum = subNum;
    }

    public void setUserIds(List<Integer> userIds) {
        this.userIds = userIds;
    }
}
