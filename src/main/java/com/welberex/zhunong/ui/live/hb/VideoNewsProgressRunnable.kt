/*
 * Advances a fragment's round progress bar once per second while posted on the fragment's
 * mHandler. It keeps separate progress counters for logged-in and logged-out users. Each run
 * increments the elapsed-tick counter and moves the bar one step from the counter for the current
 * login state. It stops when the ticks reach duration or the bar reaches its max, and it reposts
 * itself only while two fragment flags stay true. The fragment's view must exist, since
 * requireView throws otherwise.
 */
package com.welberex.zhunong.ui.live.hb

import com.welberex.zhunong.R
import com.welberex.zhunong.utils.SharedPreferencesUtils
import com.welberex.zhunong.view.RoundProgressBar

class VideoNewsProgressRunnable(private val fragment: VideoNewsFragment) : Runnable {
    override fun run() {
        // progressBar counts elapsed ticks and is compared against duration. It is separate from
        // the bar's displayed progress.
        fragment.progressBar++
        //更新进度条
        if (SharedPreferencesUtils.isLogin()) {
            // The bar is set one past the saved counter, then the counter is read back from the
            // bar, so it matches whatever value the bar accepted.
            fragment.requireView().findViewById<RoundProgressBar>(R.id.progress_bar).progress =
                (fragment.currentProgressBar + 1)
            fragment.currentProgressBar =
                fragment.requireView().findViewById<RoundProgressBar>(R.id.progress_bar).progress
        } else {
            fragment.requireView().findViewById<RoundProgressBar>(R.id.progress_bar).progress =
                (fragment.notLoginCurrentProgressBar + 1)
            fragment.notLoginCurrentProgressBar =
                fragment.requireView().findViewById<RoundProgressBar>(R.id.progress_bar).progress
        }

        //移除 Handler 中之前的 Runnable 任务
        this@VideoNewsProgressRunnable.let { fragment.mHandler.removeCallbacks(it) }

        // With duration 15, the 15th tick resets the count to 0 and clears both flags, which
        // blocks the repost below.
        if (fragment.progressBar >= fragment.duration) {
            fragment.progressBar = 0
            fragment.isProgressBar = false
            fragment.isDurationTime = false
            //移除 Handler 中之前的 Runnable 任务
            this@VideoNewsProgressRunnable.let { fragment.mHandler.removeCallbacks(it) }
        }
        // For a bar max of 30, the run whose counter reaches 30 stops the loop. It then calls
        // getVideoTurnComplete when logged in, or fakeProgressBar otherwise.
        if (SharedPreferencesUtils.isLogin()) {
            if (fragment.currentProgressBar >= fragment.requireView().findViewById<RoundProgressBar>(
                    R.id.progress_bar
                ).max
            ) {
                fragment.isProgressBar = false
                //移除 Handler 中之前的 Runnable 任务
                this@VideoNewsProgressRunnable.let { fragment.mHandler.removeCallbacks(it) }
                fragment.getVideoTurnComplete()
            }
        } else {
            if (fragment.notLoginCurrentProgressBar >= fragment.requireView()
                    .findViewById<RoundProgressBar>(R.id.progress_bar).max
            ) {
                fragment.isProgressBar = false
                //移除 Handler 中之前的 Runnable 任务
                this@VideoNewsProgressRunnable.let { fragment.mHandler.removeCallbacks(it) }
                fragment.fakeProgressBar()
            }
        }

        // Clearing isProgressBar in any stop branch above is enough to end the loop. Otherwise the
        // next tick runs after 1000 ms.
        if (fragment.isProgressBar && fragment.isDurationTime) {
            // 启动下一次的 Runnable 任务
            fragment.mHandler.postDelayed(this@VideoNewsProgressRunnable, (1 * 1000).toLong())
        }
    }
}
