/*
 * Holds a single price value, kept as text.
 */
package com.welberex.zhunong.bean.hb.task

public data class Data(
    val price: String
)
