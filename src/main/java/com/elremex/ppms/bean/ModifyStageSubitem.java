/*
 * Holds changes to the subitems of one project stage: a groupNames string and a list of entries.
 * Each entry maps an old subitem number to a new number, name, proportion and group number.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class ModifyStageSubitem {


    /**
     * projectId : 10075
     * stageNum : 1
     * groupNames : 1#~2#~3#
     * subitemItemModifyVos : [{"oldSubNum":0,"newSubNum":0,"newName":"项目1","newProportion":20,"newGroupNum":0},{"oldSubNum":1,"newSubNum":1,"newName":"项目2","newProportion":30,"newGroupNum":1}]
     */

    private long projectId;
    private int stageNum;
    /**
     * A single string, not a list. In the sample, splitting 1#~2#~3# on ~ gives three names, and
     * the entries' newGroupNum values 0 and 1 stay below that count.
     */
    private String groupNames;
    /**
     * Null until set; entries keep the order they were given in.
     */
    private List<SubitemItemModifyVosBean> subitemItemModifyVos;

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

    public String getGroupNames() {
        return groupNames;
    }

    public void setGroupNames(String groupNames) {
        this.groupNames = groupNames;
    }

    public List<SubitemItemModifyVosBean> getSubitemItemModifyVos() {
        return subitemItemModifyVos;
    }

    public void setSubitemItemModifyVos(List<SubitemItemModifyVosBean> subitemItemModifyVos) {
        this.subitemItemModifyVos = subitemItemModifyVos;
    }

    /**
     * Static nested, so entries can be created without an outer instance.
     */
    public static class SubitemItemModifyVosBean {
        /**
         * oldSubNum : 0
         * newSubNum : 0
         * newName : 项目1
         * newProportion : 20
         * newGroupNum : 0
         */

        private int oldSubNum;
        /**
         * Old and new subitem numbers are held separately, so one entry can carry both a
         * renumbering and a rename.
         */
        private int newSubNum;
        private String newName;
        /**
         * Plain int with no range check, and nothing here makes the proportions sum to 100; the
         * sample's 20 and 30 total 50.
         */
        private int newProportion;
        private int newGroupNum;

        public int getOldSubNum() {
            return oldSubNum;
        }

        public void setOldSubNum(int oldSubNum) {
            this.oldSubNum = oldSubNum;
        }

        public int getNewSubNum() {
            return newSubNum;
        }

        public void setNewSubNum(int newSubNum) {
            this.newSubNum = newSubNum;
        }

        public String getNewName() {
            return newName;
        }

        public void setNewName(String newName) {
            this.newName = newName;
        }

        public int getNewProportion() {
            return newProportion;
        }

        public void setNewProportion(int newProportion) {
            this.newProportion = newProportion;
        }

        public int getNewGroupNum() {
            return newGroupNum;
        }

        public void setNewGroupNum(int newGroupNum) {
            this.newGroupNum = newGroupNum;
        }
    }
}
