package com.elremex.ppms.bean;

/**
 * Where the comment input was opened: the item (circlePosition), the comment replied to
 * (commentPosition, REPLY only) and whether it is a new comment or a reply.
 */
public class CommentConfig {

    public enum Type {
        PUBLIC, REPLY
    }

    public int circlePosition;
    public int commentPosition;
    public Type commentType;
}
