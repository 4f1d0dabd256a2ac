/*
 * Configure-and-show helper for SweetAlertDialog, plus binding of the dialog's dismissal to a
 * LifecycleOwner's destruction.
 */
package com.ralterel.maike.youDeliver.extension

import android.arch.lifecycle.LifecycleOwner
import android.content.ContextWrapper

import cn.pedant.SweetAlert.SweetAlertDialog

/**
 * 绑定到owner的生命周期，如果不传owner就寻找自己context的LifecycleOwner
 */
fun SweetAlertDialog.lifecycleOwner(owner: LifecycleOwner? = null) {
    val observer = DialogLifecycleObserver(this::dismiss)
    (owner ?: (context.let {
        // the dialog's context wraps the activity in its theme
        var base = it
        // Unwraps ContextWrapper layers, e.g. a theme wrapper around an activity, until a
        // LifecycleOwner is found; if none is found, it throws.
        while (base !is LifecycleOwner && base is ContextWrapper) base = base.baseContext
        if (base is LifecycleOwner) base else throw IllegalStateException("$it is not a LifecycleOwner.")
    })).lifecycle.addObserver(observer)
}

/**
 * 将自身作为接收者进行配置，并且show出来
 */
fun SweetAlertDialog.show(func: SweetAlertDialog.() -> Unit): SweetAlertDialog {
    // Configuration runs before show, so the lifecycle binding is already in place when the dialog
    // appears.
    func(this)
    show()
    return this
}
