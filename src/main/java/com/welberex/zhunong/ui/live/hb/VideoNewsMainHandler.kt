package com.welberex.zhunong.ui.live.hb

import android.os.Handler
import android.os.Looper

// 主线程 Handler
private val VideoNewsMainHandler by lazy { Handler(Looper.getMainLooper()) }
