/*
 * Holds a list of DataBean entries, each an int drawRes, a name and a check flag, with equality
 * defined by name and drawRes.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class HomePrjCraItemBean {
    /**
     * Package-private field with no access modifier; it is null until setDataBeans runs.
     */
    List<DataBean> mDataBeans;

    public List<DataBean> getDataBeans() {
        return mDataBeans;
    }

    public void setDataBeans(List<DataBean> dataBeans) {
        mDataBeans = dataBeans;
    }

    public static class DataBean {
        int drawRes;
        String name;

        public int getDrawRes() {
            return drawRes;
        }

        public void setDrawRes(int drawRes) {
            this.drawRes = drawRes;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        boolean isCheck;

        /**
         * This constructor marks the entry checked, while the no-argument one leaves isCheck
         * false.
         */
        public DataBean(String name, int drawRes) {
            this.drawRes = drawRes;
            this.name = name;
            isCheck = true;
        }

        public DataBean() {

        }

        @Override
        public boolean equals(Object obj) {

            boolean result = false;

            if (obj != null && obj instanceof DataBean) {
                DataBean dataBean = (DataBean) obj;
                // The check flag is ignored: entries named a with drawRes 5 are equal even when
                // only one is checked, and two null names also match.
                result = (getName() == null ? dataBean.getName() == null : getName().equals(dataBean.getName())) && dataBean.getDrawRes() == getDrawRes();
            }

            return result;
        }


    }
}
