/*
 * Holds a response envelope whose DataBean describes one project: name, abbreviation, department,
 * type, start and end dates, brief, several engineering fields and a canEdit flag. Unlike most
 * nested beans here, the DataBean has setters for most fields, so code can change an instance
 * after it is filled. A few fields are one-way: deptId can be set but not read back, while
 * typeName and canEdit can be read but not set. Dates and most engineering values are Strings, so
 * this class does no parsing or validation.
 */
package com.elremex.ppms.bean;

public class ProjectDetailBean {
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

    /**
     * data has no setter and stays null until something else assigns it.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String abbr;
        /**
         * deptId and deptName are separate fields with no link kept between them, so setting one
         * does not update the other.
         */
        private String deptId;
        private String deptName;
        private String typeId;
        private String typeName;
        private String startDate;
        private String endDate;
        private String brief;
        private String engNum;
        private String engMissionNum;
        /**
         * engScale is the only engineering value held as an int; it starts at 0.
         */
        private int engScale;
        private String engStage;
        /**
         * canEdit is an int, not a boolean, and has no setter, so it keeps whatever value was
         * assigned when the object was filled, or 0.
         */
        private int canEdit;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAbbr() {
            return abbr;
        }

        public void setAbbr(String abbr) {
            this.abbr = abbr;
        }

        /**
         * deptId has no getter, so once set it can be read back only through reflection.
         */
        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        /**
         * typeName has no setter, so changing typeId through setTypeId leaves typeName unchanged.
         */
        public String getTypeName() {
            return typeName;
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

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getEngNum() {
            return engNum;
        }

        public void setEngNum(String engNum) {
            this.engNum = engNum;
        }

        public String getEngMissionNum() {
            return engMissionNum;
        }

        public void setEngMissionNum(String engMissionNum) {
            this.engMissionNum = engMissionNum;
        }

        public int getEngScale() {
            return engScale;
        }

        public void setEngScale(int engScale) {
            this.engScale = engScale;
        }

        public String getEngStage() {
            return engStage;
        }

        public void setEngStage(String engStage) {
            this.engStage = engStage;
        }

        public int getCanEdit() {
            return canEdit;
        }
    }
}
