/*
 * Holds a list of DataBean groups, each holding a list of TypeBean entries, where every entry
 * pairs a name with a check flag.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class LinkMenTypeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<TypeBean> type;

        public List<TypeBean> getType() {
            return type;
        }

        public static class TypeBean {
            private String name;
            /**
             * check is the only field here with a setter, so it is the one value outside code can
             * change after the object is filled; it starts false.
             */
            private boolean check;

            public String getName() {
                return name;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
