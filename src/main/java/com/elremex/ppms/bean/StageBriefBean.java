/*
 * Holds a stage summary: an envelope with code and desc wraps one DataBean carrying a brief text,
 * a groupNames string and a list of ProjectSubitemsBean entries. Each entry has a subNum and a
 * groupNum, a name, an int progress and an unread flag. All values are stored as given, and
 * groupNames stays a single String rather than a list.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class StageBriefBean {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String brief;
        private String groupNames;
        /**
         * Null until set; setProjectSubitems keeps the caller's list reference, so later changes
         * to that list are visible here.
         */
        private List<ProjectSubitemsBean> projectSubitems;

        public String getBrief() {
            return brief;
        }

        public String getGroupNames() {
            return groupNames;
        }

        public void setGroupNames(String groupNames) {
            this.groupNames = groupNames;
        }

        public List<ProjectSubitemsBean> getProjectSubitems() {
            return projectSubitems;
        }

        public void setProjectSubitems(List<ProjectSubitemsBean> projectSubitems) {
            this.projectSubitems = projectSubitems;
        }

        public static class ProjectSubitemsBean {
            /**
             * subNum and groupNum are two independent ints; nothing here checks that either is
             * unique or in range.
             */
            private int subNum;
            private int groupNum;
            private String name;
            /**
             * progress is an int with no bound check; a value such as 150 or -5 is kept as given.
             */
            private int progress;
            private boolean unread;

            public int getSubNum() {
                return subNum;
            }

            public void setSubNum(int subNum) {
                this.subNum = subNum;
            }

            public int getGroupNum() {
                return groupNum;
            }

            public void setGroupNum(int groupNum) {
                this.groupNum = groupNum;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getProgress() {
                return progress;
            }

            public void setProgress(int progress) {
                this.progress = progress;
            }

            /**
             * isUnread exposes the JavaBeans property unread; it is false until set.
             */
            public boolean isUnread() {
                return unread;
            }

            public void setUnread(boolean unread) {
                this.unread = unread;
            }
        }
    }
}
