package com.welberex.zhunong.bean.hb

//首页 页面分类
var HOME_VIDEO_LIST=1
/**
 * Declared var, not const, so these page-category tags can be reassigned at runtime.
 */
var HOME_LIVE_LIST=2
