/*
 * Holds a weekly self-report as an envelope of an int code, a desc text and one DataBean payload.
 * DataBean keeps the year and week numbers, the week's start and end dates as text, a summary, one
 * plan string per weekday from Monday to Sunday, three further free-text fields, and creation and
 * update times as text. Nothing is computed or checked; each setter stores its argument as given.
 */
package com.elremex.ppms.bean;

public class SelfWeekReportBean {
    /**
     * Until set, code reads 0 and desc and data read null, as Java field defaults give.
     */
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

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be created without an outer SelfWeekReportBean instance.
     */
    public static class DataBean {
        /**
         * yearNum and weekNum are plain ints with no range check; a week of 0 or 60 is stored as
         * given.
         */
        private int yearNum;
        private int weekNum;
        /**
         * Dates and times are kept as Strings; this class neither parses nor validates their
         * format.
         */
        private String weekStartDate;
        private String weekEndDate;
        private String summary;
        /**
         * One field per weekday, Monday through Sunday, each read and written separately; there is
         * no indexed access, so code that loops over the days must map each day to its getter
         * itself.
         */
        private String monPlan;
        private String tuePlan;
        private String wedPlan;
        private String thuPlan;
        private String friPlan;
        private String satPlan;
        private String sunPlan;
        private String helpStr;
        private String otherStr;
        private String commentStr;
        private String createTime;
        private String updateTime;

        public int getYearNum() {
            return yearNum;
        }

        public void setYearNum(int yearNum) {
            this.yearNum = yearNum;
        }

        public int getWeekNum() {
            return weekNum;
        }

        public void setWeekNum(int weekNum) {
            this.weekNum = weekNum;
        }

        public void setWeekStartDate(String weekStartDate) {
            this.weekStartDate = weekStartDate;
        }

        public void setWeekEndDate(String weekEndDate) {
            this.weekEndDate = weekEndDate;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getMonPlan() {
            return monPlan;
        }

        public void setMonPlan(String monPlan) {
            this.monPlan = monPlan;
        }

        public String getTuePlan() {
            return tuePlan;
        }

        public void setTuePlan(String tuePlan) {
            this.tuePlan = tuePlan;
        }

        public String getWedPlan() {
            return wedPlan;
        }

        public void setWedPlan(String wedPlan) {
            this.wedPlan = wedPlan;
        }

        public String getThuPlan() {
            return thuPlan;
        }

        public void setThuPlan(String thuPlan) {
            this.thuPlan = thuPlan;
        }

        public String getFriPlan() {
            return friPlan;
        }

        public void setFriPlan(String friPlan) {
            this.friPlan = friPlan;
        }

        public String getSatPlan() {
            return satPlan;
        }

        public void setSatPlan(String satPlan) {
            this.satPlan = satPlan;
        }

        public String getSunPlan() {
            return sunPlan;
        }

        public void setSunPlan(String sunPlan) {
            this.sunPlan = sunPlan;
        }

        public void setHelpStr(String helpStr) {
            this.helpStr = helpStr;
        }

        public void setOtherStr(String otherStr) {
            this.otherStr = otherStr;
        }

        public void setCommentStr(String commentStr) {
            this.commentStr = commentStr;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
