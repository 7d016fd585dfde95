/*
 * Callbacks for a short-video comment panel that reports the comment count and adds, deletes,
 * likes and reloads comments by page.
 */
package com.welberex.zhunong.ui.live.hb

interface OnCommentClickListener {
    //视频被评论数量
    fun setCommentCount(count: String)

    //添加评论
    fun addComment(video_id: String, comment_id: String, content: String)

    //删除评论
    fun deleteComment(id: String)

    //短视频评论点赞
    fun addLikeCommentShortVideo(type: Int, id: String, handlerCode: Int)

    //刷新
    fun getCommentData(video_id: String, page: Int)
}
