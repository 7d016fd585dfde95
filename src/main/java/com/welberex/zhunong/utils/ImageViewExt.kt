/*
 * Glide helpers for ImageView. Both return early when the view's context is a destroyed Activity,
 * because Glide rejects loads for destroyed activities. load trims the URL and uses one drawable
 * as both placeholder and error image. loadGif plays a GIF resource and can limit it to one pass.
 */
package com.welberex.zhunong.utils

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welberex.zhunong.R

@JvmOverloads
fun ImageView.load(url: String, placeHolder: Int = R.drawable.default_img51) {
    if (context is Activity && (context as Activity).isDestroyed) {
        return
    }
    val builder = Glide.with(context).load(url.trim())

    // A placeholder of 0 means no placeholder or error drawable is set.
    if (placeHolder != 0) {
        builder.placeholder(placeHolder)
                .error(placeHolder)
    }
    builder.into(this)
}

@JvmOverloads
fun ImageView.loadGif(resId: Int, loop: Boolean = false) {
    if (context is Activity && (context as Activity).isDestroyed) {
        return
    }
    Glide.with(context).asGif().load(resId).listener(object : RequestListener<GifDrawable> {
        override fun onResourceReady(resource: GifDrawable?, model: Any?, target: Target<GifDrawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            // With loop false, the GIF plays once and then stops.
            if (!loop) {
                resource?.setLoopCount(1)
            }
            // Returning false lets Glide still put the resource into the view.
            return false
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>?, isFirstResource: Boolean): Boolean {
            return false
        }

    }).into(this)
}
