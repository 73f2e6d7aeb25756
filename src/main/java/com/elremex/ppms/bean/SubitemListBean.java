/*
 * Holds a subitem listing in a code and desc envelope. Its DataBean carries a name, int canEdit
 * and showDetail values, a list of SubitemBaseOutVosBean rows and one SubitemDetailOutVoBean. Each
 * row has an id, display strings for name, date range, importance and progress, raw start and end
 * dates, int importance, progress and expiry values, and a hasChildSbm flag. The detail type is
 * also the payload of SubitemDetailBean, so both responses share its fields. Nothing is derived,
 * and text and numeric forms of a value are stored side by side.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class SubitemListBean {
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
     * Holds the list rows and the single detail object together; either can be null when unset, so
     * readers should check both.
     */
    public static class DataBean {
        private String name;
        private int canEdit;
        /**
         * canEdit and showDetail are ints rather than booleans; this class gives no meaning to
         * their values.
         */
        private int showDetail;
        private List<SubitemBaseOutVosBean> subitemBaseOutVos;
        private SubitemDetailOutVoBean subitemDetailOutVo;

        public String getName() {
            return name;
        }

        public int getCanEdit() {
            return canEdit;
        }

        public int getShowDetail() {
            return showDetail;
        }

        public List<SubitemBaseOutVosBean> getSubitemBaseOutVos() {
            return subitemBaseOutVos;
        }

        public SubitemDetailOutVoBean getSubitemDetailOutVo() {
            return subitemDetailOutVo;
        }

        public static class SubitemBaseOutVosBean {
            /**
             * id is a String here, unlike the int ids in SimpleRegisterBean and StaffsInDeptBean.
             */
            private String id;
            private String subitemNameStr;
            /**
             * dateStr sits beside the raw startDate and endDate, and importanceStr beside
             * importance; this class keeps neither pair in step.
             */
            private String dateStr;
            private String startDate;
            private String endDate;
            private int importance;
            private String importanceStr;
            private String progressStr;
            /**
             * progressTag and progressType are separate ints; no relation between them or with
             * progressStr is enforced.
             */
            private int progressTag;
            private int progressType;
            /**
             * isExpired is an int, so its getter is getIsExpired, while the boolean hasChildSbm
             * uses the is-prefix form isHasChildSbm, which bean introspection maps to the property
             * hasChildSbm.
             */
            private int isExpired;
            private boolean hasChildSbm;

            public String getId() {
                return id;
            }

            public String getSubitemNameStr() {
                return subitemNameStr;
            }

            public String getDateStr() {
                return dateStr;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public int getImportance() {
                return importance;
            }

            public String getImportanceStr() {
                return importanceStr;
            }

            public String getProgressStr() {
                return progressStr;
            }

            public int getProgressTag() {
                return progressTag;
            }

            public int getProgressType() {
                return progressType;
            }

            public int getIsExpired() {
                return isExpired;
            }

            public boolean isHasChildSbm() {
                return hasChildSbm;
            }
        }

        /**
         * Unlike the row type, this class has a setter for every field, so an instance can be
         * filled or edited locally.
         */
        public static class SubitemDetailOutVoBean {
            private String name;
            private String brief;
            private String startDate;
            private String endDate;
            /**
             * progressType, status, done, total, unit and progress are stored independently;
             * progress is not recomputed from done and total, so setting done to 3 and total to 4
             * leaves progress at whatever was stored before.
             */
            private int progressType;
            private int status;
            private int done;
            private int total;
            private String unit;
            private int progress;
            /**
             * importance and importanceStr are set separately; changing one does not update the
             * other.
             */
            private int importance;
            private String importanceStr;
            private int canEdit;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBrief() {
                return brief;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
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

            public int getImportance() {
                return importance;
            }

            public void setImportance(int importance) {
                this.importance = importance;
            }

            public String getImportanceStr() {
                return importanceStr;
            }

            public void setImportanceStr(String importanceStr) {
                this.importanceStr = importanceStr;
            }

            public int getCanEdit() {
                return canEdit;
            }

            public void setCanEdit(int canEdit) {
                this.canEdit = canEdit;
            }
        }
    }
}
