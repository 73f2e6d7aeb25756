/*
 * Carries the input for adding a comment: the text, a dynamic, discussion or reply id as the
 * target, and the id and name of the user being addressed.
 */
package com.elremex.ppms.bean;

public class AddCommentInVo {
    private String content;
    private String dynamicId;
    private String discussionId;
    private String replyId;
    /**
     * A primitive long, so it reads as 0 until setToUid is called.
     */
    private long toUid;
    private String toUname;

    public void setContent(String content) {
        this.content = content;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setDiscussionId(String discussionId) {
        this.discussionId = discussionId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    public void setToUname(String toUname) {
        this.toUname = toUname;
    }
}
