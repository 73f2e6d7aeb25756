/*
 * Holds a list of sub-items, each with a share in percent and optional group members, and works
 * out how much of 100 percent is left. getRemainderPercent asks each item for its proportion, and
 * an item with a member list sums its members' proportions, so totals flow upward from members to
 * items to the remainder. Both totals are written back into fields on every read, and all classes
 * implement Serializable.
 */
package com.elremex.ppms.bean;

import java.io.Serializable;
import java.util.List;

public class GroupListBean implements Serializable{

    private List<SubitemItemBean> subitemItem;

    public List<SubitemItemBean> getSubitemItem() {
        return subitemItem;
    }

    public void setSubitemItem(List<SubitemItemBean> subitemItem) {
        this.subitemItem = subitemItem;
    }

    /**
     * Has no setter; it only keeps the result of the last getRemainderPercent call.
     */
    private int remainderPercent;

    public int getRemainderPercent() {
        // A null list yields 0, while an empty list skips the loop and yields 100.
        if(subitemItem==null){
            return 0;
        }
        remainderPercent =100;
        // Example: an item with members at 20 and 30 gives 50, and an item without members but a
        // stored proportion of 25 gives 25, so the result is 25. Nothing clamps the total, so
        // shares above 100 give a negative result.
        for (SubitemItemBean bean : subitemItem) {
            remainderPercent-=bean.getProportion();
        }
        return remainderPercent;
    }

    public static class SubitemItemBean implements Serializable {
        /**
         * name : string
         * proportion : 0
         * groupMember : [{"name":"string","proportion":0}]
         */

        private String name;
        private int proportion;

        private List<GroupMemberBean> groupMember;

        public int getGroupNum() {
            return groupNum;
        }

        public void setGroupNum(int groupNum) {
            this.groupNum = groupNum;
        }

        private int groupNum;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        private String tag;

        public boolean isDeleteSwitch() {
            return deleteSwitch;
        }

        public void setDeleteSwitch(boolean deleteSwitch) {
            this.deleteSwitch = deleteSwitch;
        }

        private boolean deleteSwitch;

        public int getSubNum() {
            return subNum;
        }

        public void setSubNum(int subNum) {
            this.subNum = subNum;
        }

        private int subNum;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getProportion() {
            // Without a member list, the value from setProportion is returned unchanged.
            if(groupMember==null){
                return proportion;
            }
            // With a member list, the stored value is replaced by the members' sum, so a value set
            // through setProportion is lost on the next read; an empty member list gives 0.
            proportion =0;
            for (GroupMemberBean bean : groupMember) {
                proportion+=bean.getProportion();
            }
            return proportion;
        }

        public void setProportion(int proportion) {
            this.proportion = proportion;
        }

        public List<GroupMemberBean> getGroupMember() {
            return groupMember;
        }

        public void setGroupMember(List<GroupMemberBean> groupMember) {
            this.groupMember = groupMember;
        }

        public static class GroupMemberBean implements Serializable {
            /**
             * name : string
             * proportion : 0
             */

            private String name;
            private int proportion;

            public int getGroupNum() {
                return groupNum;
            }

            public void setGroupNum(int groupNum) {
                this.groupNum = groupNum;
            }

            private int groupNum;
            private int subNum;

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            private String tag;

            public boolean isDeleteSwitch() {
                return mDeleteSwitch;
            }

            public void setDeleteSwitch(boolean deleteSwitch) {
                mDeleteSwitch = deleteSwitch;
            }

            /**
             * A member keeps its delete flag in mDeleteSwitch, while the item class keeps its own
             * in deleteSwitch.
             */
            private boolean mDeleteSwitch;

            public int getSubNum() {
                return subNum;
            }

            public void setSubNum(int subNum) {
                this.subNum = subNum;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getProportion() {
                return proportion;
            }

            public void setProportion(int proportion) {
                this.proportion = proportion;
            }
        }
    }
}
