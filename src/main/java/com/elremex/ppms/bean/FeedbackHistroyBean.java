/*
 * Holds a response listing feedback entries, each with an id, author id and name, text, update
 * time, an int canEdit and comments. The comment type is shared with InfoBriefBean's nested
 * feedback classes, so this list and the one in ChildHistoryBean use the same comment shape.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class FeedbackHistroyBean {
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
        private String feedbackId;
        private long authorId;
        private String authorName;
        private String content;
        private String updateTime;
        /**
         * canEdit is an int rather than a boolean, so callers compare it to a number; its values
         * are not checked here.
         */
        private int canEdit;
        private List<InfoBriefBean.DataBean.FeedbackVoBean.CommentVosBean> commentVos;

        public String getFeedbackId() {
            return feedbackId;
        }

        public long getAuthorId() {
            return authorId;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getContent() {
            return content;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getCanEdit() {
            return canEdit;
        }

        public List<InfoBriefBean.DataBean.FeedbackVoBean.CommentVosBean> getCommentVos() {
            return commentVos;
        }
    }
}
