/*
 * Holds one subitem summary with a name, content, plan, an int progress and an int canEdit,
 * wrapped in a code and desc envelope.
 */
package com.elremex.ppms.bean;

public class SubitemBriefBean {
    private int code;
    private String desc;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    /**
     * Every DataBean field is exposed only by a getter, so each reads its Java default, null or 0,
     * unless set by field-level mapping.
     */
    public static class DataBean {
        private String name;
        private String content;
        private String plan;
        private int progress;
        /**
         * canEdit is an int, not a boolean; this class gives its values no meaning.
         */
        private int canEdit;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getPlan() {
            return plan;
        }

        public int getProgress() {
            return progress;
        }

        public int getCanEdit() {
            return canEdit;
        }
    }
}
