/*
 * A no-op ParseCompletion, so subclasses override only the callbacks they need.
 */
package com.welberex.zhunong.utils

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

open class SimpleSVGAParseCallback: SVGAParser.ParseCompletion {
    override fun onError() {
    }

    override fun onComplete(videoItem: SVGAVideoEntity) {
    }
}
