/*
 * Holds a list of stages, each DataBean giving a stageNum, a name and an edit flag, inside a code
 * and desc envelope.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class StageEditBean {
    private int code;
    private String desc;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the stored list reference, or null if none was filled; callers that iterate must
     * handle null.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int stageNum;
        private String name;
        /**
         * edit has both a getter and a setter, so it can be toggled on an entry after it is
         * loaded; stageNum and name are writable too.
         */
        private boolean edit;

        public int getStageNum() {
            return stageNum;
        }

        public void setStageNum(int stageNum) {
            this.stageNum = stageNum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isEdit() {
            return edit;
        }

        public void setEdit(boolean edit) {
            this.edit = edit;
        }
    }
}
