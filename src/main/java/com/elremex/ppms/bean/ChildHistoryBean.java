/*
 * Holds a response listing history entries, each with an author name, an update time, content and
 * a list of comments. The comment type is reused from InfoBriefBean's nested feedback classes, so
 * changes there change the shape of these entries too.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class ChildHistoryBean {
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
        private String contentAuthorName;
        /**
         * updateTime is kept as a String, not parsed into a date.
         */
        private String updateTime;
        private String content;
        private List<InfoBriefBean.DataBean.FeedbackVoBean.CommentVosBean> commentVos;

        public String getContentAuthorName() {
            return contentAuthorName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getContent() {
            return content;
        }

        public List<InfoBriefBean.DataBean.FeedbackVoBean.CommentVosBean> getCommentVos() {
            return commentVos;
        }
    }
}
