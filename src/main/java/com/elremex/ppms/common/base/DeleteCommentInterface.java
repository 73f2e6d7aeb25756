package com.elremex.ppms.common.base;

import com.elremex.ppms.bean.CommentConfig;

/**
 * Called by CommentDialog when the user deletes one of his own comments.
 */
public interface DeleteCommentInterface {
    void DeleteComment(Object bean, CommentConfig config);
}
