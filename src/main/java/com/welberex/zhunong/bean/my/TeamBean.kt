/*
 * Pairs a status number and message string with a DataBean payload.
 */
package com.welberex.zhunong.bean.my

data class TeamBean(
    val data: DataBean,
    val msg: String,
    val status: Int
)
