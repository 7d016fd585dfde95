/*
 * Item type codes; HomeAdapter registers a layout for each and chooses how to bind by them.
 */
package com.welberex.zhunong.adapter.hblive

const val DATA_TYPE_GOODS = 3
const val DATA_TYPE_VIDEO = 4
