/*
 * Thin Glide wrappers that load a model into an ImageView, optionally with request options, with
 * each request tied to the given context. The avatar variant adds a circular crop to the supplied
 * options, and the prepare variant only preloads into Glide's cache without touching the view.
 */
package com.ralterel.maike.youDeliver.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

inline fun <T> loadCommonImage(context: Context, model: T?, imageView: ImageView) {
    Glide.with(context).load(model).into(imageView)
}

inline fun <T> prepareCommonImage(context: Context, model: T?, imageView: ImageView) {
    Glide.with(context).load(model).preload()
}

inline fun <T> loadImage(context: Context, model: T?, imageView: ImageView, requestOptions: RequestOptions) {
    Glide.with(context).load(model).apply(requestOptions).into(imageView)
}

inline fun <T> loadCiclrAvater(context: Context, model: T?, imageView: ImageView, requestOptions: RequestOptions = RequestOptions()) {
    Glide.with(context).load(model).apply(requestOptions.circleCrop()).into(imageView)
}
