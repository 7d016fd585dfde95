/*
 * Holds one category entry, with its id, name, pic and sort all kept as strings.
 */
package com.welberex.zhunong.bean.hb

data class Cate(
    val id: String,
    val name: String,
    val pic: String,
    val sort: String
)
