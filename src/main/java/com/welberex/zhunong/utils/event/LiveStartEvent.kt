/*
 * Non-data event class carrying one read-only position value.
 */
package com.welberex.zhunong.utils.event

class LiveStartEvent (val position: Int)
