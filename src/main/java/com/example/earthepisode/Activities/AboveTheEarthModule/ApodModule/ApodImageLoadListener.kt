/*
 * Hides the picture screen's progress bar when Glide finishes loading the image, whether the load
 * succeeded or failed.
 */
package com.example.earthepisode.Activities.AboveTheEarthModule.ApodModule

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ApodImageLoadListener(private val activity: ApodActivity) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Image loading failed
        activity.binding.progressbar.visibility = View.GONE
        // Returning false leaves Glide to handle the failure on the target as usual.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Image loaded successfully
        activity.binding.progressbar.visibility = View.GONE
        // Returning false lets Glide put the drawable into the ImageView itself.
        return false
    }
}
