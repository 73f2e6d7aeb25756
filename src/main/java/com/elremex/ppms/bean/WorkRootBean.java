/*
 * Holds a two-level list of work entries: groups with an id and a name, each holding a list of
 * items. Each item carries an id, a name, a parent id, an icon URL, an empty flag and an int
 * resource id. empty, iconUrl and parentId have setters but no getters here, so code can fill them
 * but can't read them back through this class.
 */
package com.elremex.ppms.bean;

import java.util.ArrayList;
import java.util.List;

public class WorkRootBean {
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * One group; list stays null until setList is called, so readers of getList must handle null.
     */
    public static class DataBean {
        private String id;
        private String name;
        private List<ListBean> list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One item of a group; drawResId is 0 when setDrawResId was never called.
         */
        public static class ListBean {
            private boolean empty;
            private String iconUrl;
            private String id;
            private String name;
            private String parentId;
            private int drawResId;

            public void setEmpty(boolean empty) {
                this.empty = empty;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public int getDrawResId() {
                return drawResId;
            }

            public void setDrawResId(int drawResId) {
                this.drawResId = drawResId;
            }
        }
    }
}
