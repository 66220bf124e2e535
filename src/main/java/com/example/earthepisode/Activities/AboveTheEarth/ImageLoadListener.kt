/*
 * Glide request listener that hides the APOD screen's progress bar when the image load ends,
 * whether it succeeded or failed.
 */
package com.example.earthepisode.Activities.AboveTheEarth

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(private val activity: ApodActivity) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        activity.binding.progressbar.visibility = View.GONE
        // Returning false leaves the outcome to Glide, so it still updates the target as it
        // normally would.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        activity.binding.progressbar.visibility = View.GONE
        return false
    }
}
