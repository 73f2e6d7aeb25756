/*
 * Holds a project id and a list of stage entries. Each entry pairs an old stage number with a new
 * stage number and a new name.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class ModifyEditStageBean {


    /**
     * projectId : 10075
     * stageItemVos : [{"oldStageNum":1,"newStageNum":1,"newName":"项目1"},{"oldStageNum":2,"newStageNum":2,"newName":"项目2"},{"oldStageNum":3,"newStageNum":3,"newName":"项目3"}]
     */

    private long projectId;
    /**
     * Null until set. Entries keep list order, and nothing here checks that stage numbers are
     * unique or contiguous.
     */
    private List<StageItemVosBean> stageItemVos;

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public List<StageItemVosBean> getStageItemVos() {
        return stageItemVos;
    }

    public void setStageItemVos(List<StageItemVosBean> stageItemVos) {
        this.stageItemVos = stageItemVos;
    }

    /**
     * Static nested, so entries can be created without an outer instance.
     */
    public static class StageItemVosBean {
        /**
         * oldStageNum : 1
         * newStageNum : 1
         * newName : 项目1
         */

        private int oldStageNum;
        /**
         * Both stage numbers are plain ints with no range check, and both default to 0 until set.
         */
        private int newStageNum;
        private String newName;

        public int getOldStageNum() {
            return oldStageNum;
        }

        public void setOldStageNum(int oldStageNum) {
            this.oldStageNum = oldStageNum;
        }

        public int getNewStageNum() {
            return newStageNum;
        }

        public void setNewStageNum(int newStageNum) {
            this.newStageNum = newStageNum;
        }

        public String getNewName() {
            return newName;
        }

        public void setNewName(String newName) {
            this.newName = newName;
        }
    }
}
