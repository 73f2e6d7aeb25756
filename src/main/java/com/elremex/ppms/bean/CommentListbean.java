/*
 * Holds a response listing posts, each with its author, text, creation time, project, first-image
 * size, image paths and the comments under it. Post fields are read-only here. Each comment has a
 * setter for every field and a getter for all but toUid, so comment objects can be built or
 * changed locally.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class CommentListbean {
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
        /**
         * userId and projectId are longs, while the post id is a String.
         */
        private long userId;
        private String ucName;
        private String content;
        private String createTime;
        private long projectId;
        private String projectName;
        /**
         * The first image's width and height arrive as Strings, so callers must parse them before
         * using them as numbers, and must allow for null.
         */
        private String img1Width;
        private String img1Height;
        /**
         * Each entry holds a single imgPath string.
         */
        private List<ImgAndThnPathsBean> imgAndThnPaths;
        /**
         * Comments under this post; the list is null if it was never filled.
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

        public long getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getImg1Width() {
            return img1Width;
        }

        public String getImg1Height() {
            return img1Height;
        }

        public List<ImgAndThnPathsBean> getImgAndThnPaths() {
            return imgAndThnPaths;
        }

        public List<CommentItemOutVosBean> getCommentItemOutVos() {
            return commentItemOutVos;
        }

        public static class ImgAndThnPathsBean {
            private String imgPath;

            public String getImgPath() {
                return imgPath;
            }
        }

        /**
         * One comment: who wrote it (fromUid, fromUname) and whom it answers (toUid, toUname).
         * toUid can be set but has no getter, so it is written but never read through this class.
         */
        public static class CommentItemOutVosBean {
            private String id;
            private String content;
            private long fromUid;
            private String fromUname;
            /**
             * Defaults to 0 until setToUid is called.
             */
            private long toUid;
            private String toUname;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getFromUid() {
                return fromUid;
            }

            public void setFromUid(long fromUid) {
                this.fromUid = fromUid;
            }

            public String getFromUname() {
                return fromUname;
            }

            public void setFromUname(String fromUname) {
                this.fromUname = fromUname;
            }

            public void setToUid(long toUid) {
                this.toUid = toUid;
            }

            public String getToUname() {
                return toUname;
            }

            public void setToUname(String toUname) {
                this.toUname = toUname;
            }
        }
    }
}
