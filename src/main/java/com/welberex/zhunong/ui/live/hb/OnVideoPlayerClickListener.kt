/*
 * Callbacks from a video player item for login, pause, like, share and other actions. onPersonal,
 * onFollow, onSheetComment and onMore have empty default bodies, so an implementer must override
 * only onLogin, onPausePlay, onLikeGive and onShare.
 */
package com.welberex.zhunong.ui.live.hb

interface OnVideoPlayerClickListener {
    fun onPersonal(id: String) {}

    /**
     * 登录
     */
    fun onLogin()

    /**
     * 暂停播放
     */
    fun onPausePlay(position: Int, url: String)

    /**
     * 关注
     */
    fun onFollow(id: String) {}

    /**
     * 点赞
     */
    fun onLikeGive(position: Int, id: String)

    //评论
    fun onSheetComment(id: String, commentCount: String) {}

    //分享
    fun onShare(id: String, member_id: String)

    //更多
    fun onMore(
        isCreation: Boolean,
        audit: String,
        id: String,
        member_id: String
    ) {
    }
}
