/*
 * Shared contract for the application steps: take chosen photo paths, and read or replace the
 * ApplyInfo being edited.
 */
package com.welberex.zhunong.ui.my.apply

import com.welberex.zhunong.bean.my.apply.ApplyInfo
import com.welberex.zhunong.ui.base.BaseFragment

abstract class BaseApplyShopFragment : BaseFragment() {

    /**
     * 处理照片
     */
    abstract fun handlePhoto(list: List<String>)

    /**
     * 获取 info
     */
    abstract fun getInfo(): ApplyInfo

    /**
     * 设置 info
     */
    abstract fun setInfo(info: ApplyInfo)

}
