/*
 * Holds a response envelope made of an integer code, a text desc and one DataBean. The DataBean
 * nests a list of StagesBean entries and one FeedbackVoBean, which in turn lists CommentVosBean
 * entries. Every nested class implements Serializable but the outer envelope does not, so a
 * DataBean tree can be serialized on its own. Each nested field has a getter and no setter, so
 * code outside these classes can fill them only through reflection or deserialization.
 */
package com.elremex.ppms.bean;

import java.io.Serializable;
import java.util.List;

public class InfoBriefBean {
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
     * data has no setter, so getData returns null until reflection or deserialization assigns it.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String name;
        /**
         * canEdit and canFeedback are ints rather than booleans, so callers test them against
         * numbers; both start at 0 when nothing assigns them.
         */
        private int canEdit;
        private int canFeedback;
        private int executeDays;
        private String endDate;
        /**
         * stages and feedbackVo start as null, not as an empty list or object, when nothing
         * assigns them.
         */
        private List<StagesBean> stages;
        private FeedbackVoBean feedbackVo;

        public String getName() {
            return name;
        }

        public int getCanEdit() {
            return canEdit;
        }

        public int getCanFeedback() {
            return canFeedback;
        }

        public int getExecuteDays() {
            return executeDays;
        }

        public String getEndDate() {
            return endDate;
        }

        public List<StagesBean> getStages() {
            return stages;
        }

        public FeedbackVoBean getFeedbackVo() {
            return feedbackVo;
        }

        /**
         * Serializing a DataBean also writes its stages list, so the list's runtime class must
         * itself be serializable, or Java serialization throws NotSerializableException.
         */
        public static class StagesBean implements Serializable {
            private int stageNum;
            private String name;
            private int progress;

            public int getStageNum() {
                return stageNum;
            }

            public String getName() {
                return name;
            }

            public int getProgress() {
                return progress;
            }
        }

        public static class FeedbackVoBean implements Serializable {
            private String feedbackId;
            /**
             * authorId is a long, while feedbackId is a String.
             */
            private long authorId;
            private String authorName;
            private String content;
            private String updateTime;
            /**
             * This class is also the element type of RefreshFeedbackBean's data list, so a change
             * here changes both responses.
             */
            private List<CommentVosBean> commentVos;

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

            public List<CommentVosBean> getCommentVos() {
                return commentVos;
            }

            public static class CommentVosBean implements Serializable {
                private String fromUname;
                private String content;

                public String getFromUname() {
                    return fromUname;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
