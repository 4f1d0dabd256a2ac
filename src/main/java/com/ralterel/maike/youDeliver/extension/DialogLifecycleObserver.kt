/*
 * Wraps a dismiss callback as a lifecycle observer so that a dialog closes once its owner reaches
 * ON_DESTROY.
 */
package com.ralterel.maike.youDeliver.extension

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent

/**
 * alert dialog的lifecycle observer
 */
class DialogLifecycleObserver(private val dismiss: () -> Unit) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        dismiss()
    }
}
