/*
 * Loads images into ImageViews with Glide 3, and loads plain bitmaps for a callback. View loads
 * take design px, convert them with BindingAdapters.toPx, and override the request size only when
 * both sides are positive. The rounded load chains a centre crop with RoundedCorners, which paints
 * the cropped bitmap through a shader into a rounded rectangle.
 */
package com.talrelin.fastkotlin.glide

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.talrelin.fastkotlin.binding.BindingAdapters

interface GlideCallback {
    /**
     * The loaded bitmap, or null when loading failed.
     */
    fun onResult(bitmap: Bitmap?)
}

/**
 * Glide 3 image loading. View sizes are design px (750-wide screen); 0 keeps the image's own
 * size. Bitmap loads for shares take pixel sizes.
 */
object GlideLoader {

    fun load(view: ImageView?, url: String?, width: Int, height: Int) {
        if (view == null) return
        val request = Glide.with(view.context).load(url)
        // If either side is 0 or less, Glide picks the size, so a request of 0 x 300 is not
        // overridden at all.
        if (width > 0 && height > 0) request.override(BindingAdapters.toPx(width), BindingAdapters.toPx(height))
        request.into(view)
    }

    fun loadTransformed(view: ImageView?, url: String?, width: Int, height: Int, transformation: Transformation<Bitmap>) {
        if (view == null) return
        val request = Glide.with(view.context).load(url).bitmapTransform(transformation)
        if (width > 0 && height > 0) request.override(BindingAdapters.toPx(width), BindingAdapters.toPx(height))
        request.into(view)
    }

    /**
     * Cropped to the size, with corners rounded by [radius] design px.
     */
    fun loadRounded(view: ImageView?, url: String?, width: Int, height: Int, radius: Int) {
        if (view == null) return
        val context = view.context
        val request = Glide.with(context).load(url)
                .bitmapTransform(CenterCrop(context), RoundedCorners(context, BindingAdapters.toPx(radius).toFloat()))
        if (width > 0 && height > 0) request.override(BindingAdapters.toPx(width), BindingAdapters.toPx(height))
        request.into(view)
    }

    fun load(activity: Activity?, url: String?, width: Int, height: Int, callback: GlideCallback) {
        // A null activity or url answers at once, on the calling thread, without starting a
        // request.
        if (activity == null || url == null) {
            callback.onResult(null)
            return
        }
        // These sizes are raw pixels, not design px. SIZE_ORIGINAL asks Glide for the image at its
        // own size.
        val w = if (width > 0) width else com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
        val h = if (height > 0) height else com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
        Glide.with(activity).load(url).asBitmap().into(object : SimpleTarget<Bitmap>(w, h) {
            override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                callback.onResult(resource)
            }

            override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                callback.onResult(null)
            }
        })
    }

    private class RoundedCorners(context: Context, private val radius: Float) : BitmapTransformation(context) {

        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            val w = toTransform.width
            val h = toTransform.height
            // Reuses a pooled bitmap of the same size when Glide has one. eraseColor clears its
            // old pixels, so the area outside the rounded rectangle ends up transparent.
            val result = pool.get(w, h, Bitmap.Config.ARGB_8888) ?: Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            result.eraseColor(Color.TRANSPARENT)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            // The result keeps the input's size, not outWidth x outHeight.
            Canvas(result).drawRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), radius, radius, paint)
            return result
        }

        /**
         * Glide 3 uses this id in its cache keys, so loads with different radii are cached
         * separately.
         */
        override fun getId(): String = "RoundedCorners$radius"
    }
}
