/*
 * Lifecycle observer that, when its owner is destroyed, logs the event and then passes the stored
 * subscriber instance to the unsubscribe callback.
 */
package com.ralterel.maike.youDeliver.extension

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.util.Log

/**
 * EventBus的 LifecycleObserver
 */
class EventBusLifecycleObserver(
        private val unsubscribe: (Any) -> Unit,
        private val instance: Any
) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Log.e(this.javaClass.simpleName, "unsubscribe")
        unsubscribe(instance)
    }
}
