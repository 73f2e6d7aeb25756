/*
 * Holds a response listing entries, each with a long id, a String idStr, a name, start and end
 * dates, a subtitle, a child flag and two more flags. Only select and isLeftMenu have setters, so
 * they are the only fields code can change after the entries are filled.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class IdNameOutVo {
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

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long id;
        /**
         * The id is held both as a long and as the String idStr; nothing here keeps them equal.
         */
        private String idStr;
        private String name;
        private String startDate;
        private String endDate;
        private String subtitleStr;
        private boolean hasChildSbm;
        private boolean select;
        /**
         * isLeftMenu is an int, not a boolean, and defaults to 0; its values are not checked here.
         */
        private int isLeftMenu;

        public long getId() {
            return id;
        }

        public String getIdStr() {
            return idStr;
        }

        public String getName() {
            return name;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getSubtitleStr() {
            return subtitleStr;
        }

        public boolean isHasChildSbm() {
            return hasChildSbm;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getIsLeftMenu() {
            return isLeftMenu;
        }

        public void setIsLeftMenu(int isLeftMenu) {
            this.isLeftMenu = isLeftMenu;
        }
    }
}
