package com.welberex.zhunong.utils.event

/**
 * 可见性变化
 */
data class HiddenEvent(
    //是否隐藏
    var hidden: Boolean
)
