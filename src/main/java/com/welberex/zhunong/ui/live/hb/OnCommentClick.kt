/*
 * Callbacks for a comment row: liking, copying or deleting, and replying.
 */
package com.welberex.zhunong.ui.live.hb

interface OnCommentClick {

    //回复点赞
    fun addCommentLike(position: Int, id: String?)

    //评论复制删除
    fun onCopyDelete(id: String?, content: String?)

    //回复评论
    fun onReplyComment(id: String?)
}
