/*
 * Holds a response listing discussions in summary form: id, author name, text, creation time and a
 * comment count.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class DiscussListBean {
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
        private String id;
        private String ucName;
        private String content;
        /**
         * createTime is kept as a String.
         */
        private String createTime;
        /**
         * The count arrives with each entry and is not derived from a list here; the comments
         * themselves are held by DiscussDetailsBean.
         */
        private int commentCount;

        public String getId() {
            return id;
        }

        public String getUcName() {
            return ucName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCommentCount() {
            return commentCount;
        }
    }
}
