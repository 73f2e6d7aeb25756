/*
 * Collects the fields of a feedback reply to submit: a comment id, reply content, a reply id, an
 * int replyType, and a long toUid with a toUname.
 */
package com.elremex.ppms.bean;

public class SubmitFeedbackReplyBean {
    /**
     * All fields are write-only here; unset ids and names stay null and toUid stays 0.
     */
    private String commentId;
    private String content;
    private String replyId;
    private int replyType;
    private long toUid;
    private String toUname;

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    public void setToUname(String toUname) {
        this.toUname = toUname;
    }
}
