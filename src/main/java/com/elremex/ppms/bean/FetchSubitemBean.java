/*
 * Holds a response with a String of group names and a list of subitem edit items, each with a sub
 * number, a group number, a name and an int proportion.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class FetchSubitemBean {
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

    public static class DataBean {
        /**
         * groupNames is a single String and the only field here with a setter, so it can be
         * replaced after the object is filled.
         */
        private String groupNames;
        private List<SubitemEditItemVosBean> subitemEditItemVos;

        public String getGroupNames() {
            return groupNames;
        }

        public void setGroupNames(String groupNames) {
            this.groupNames = groupNames;
        }

        public List<SubitemEditItemVosBean> getSubitemEditItemVos() {
            return subitemEditItemVos;
        }

        public static class SubitemEditItemVosBean {
            private int subNum;
            /**
             * Each item names its group only by the int groupNum; nothing here links that number
             * to the text in groupNames.
             */
            private int groupNum;
            private String name;
            private int proportion;

            public int getSubNum() {
                return subNum;
            }

            public int getGroupNum() {
                return groupNum;
            }

            public String getName() {
                return name;
            }

            public int getProportion() {
                return proportion;
            }
        }
    }
}
