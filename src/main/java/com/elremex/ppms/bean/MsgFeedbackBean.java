/*
 * Holds a response envelope of an integer code, a text desc and one DataBean. The DataBean records
 * a message id and content, plus a sender and a receiver, each given as a long id and a name.
 */
package com.elremex.ppms.bean;

public class MsgFeedbackBean {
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
        private String id;
        private String content;
        /**
         * The sender and receiver ids are longs and start at 0, so a 0 here can mean the field was
         * never assigned.
         */
        private long fromUid;
        private String fromUname;
        private long toUid;
        private String toUname;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public long getFromUid() {
            return fromUid;
        }

        public String getFromUname() {
            return fromUname;
        }

        public long getToUid() {
            return toUid;
        }

        public String getToUname() {
            return toUname;
        }
    }
}
