/*
 * Holds a response with one discussion: its id, author id and name, text, creation time and
 * comments. Each comment gives its own id, text and time, its author's id and name, and the name
 * of the user it answers. No target user id is kept, unlike the comment type in CommentListbean.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class DiscussDetailsBean {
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
        private String id;
        /**
         * The author's id is a long, while the discussion's id is a String.
         */
        private long userId;
        private String ucName;
        private String content;
        private String createTime;
        /**
         * Null if the data held no comments, so check before iterating.
         */
        private List<CommentItemOutVosBean> commentItemOutVos;

        public String getId() {
            return id;
        }

        public long getUserId() {
            return userId;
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

        public List<CommentItemOutVosBean> getCommentItemOutVos() {
            return commentItemOutVos;
        }

        public static class CommentItemOutVosBean {
            private String id;
            private String content;
            private String createTime;
            private long fromUid;
            private String fromUname;
            /**
             * Only the answered user's name is held here, not an id.
             */
            private String toUname;

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public long getFromUid() {
                return fromUid;
            }

            public String getFromUname() {
                return fromUname;
            }

            public String getToUname() {
                return toUname;
            }
        }
    }
}
