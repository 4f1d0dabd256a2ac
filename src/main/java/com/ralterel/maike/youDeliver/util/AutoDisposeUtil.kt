/*
 * Adds an autoDisposable extension to RxJava's Flowable, Observable, Single, Maybe, Completable
 * and ParallelFlowable, each converting the source through `as` into an AutoDispose subscribe
 * proxy scoped to an Android LifecycleOwner. Every overload chooses between the same two scope
 * providers, so the subscription made on the returned proxy ends on a lifecycle event rather than
 * by a manual dispose. The caller must subscribe on the proxy, and @CheckReturnValue flags
 * dropping it.
 */
package com.ralterel.maike.youDeliver.util

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.CompletableSubscribeProxy
import com.uber.autodispose.FlowableSubscribeProxy
import com.uber.autodispose.MaybeSubscribeProxy
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.ParallelFlowableSubscribeProxy
import com.uber.autodispose.SingleSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.parallel.ParallelFlowable

@CheckReturnValue
fun <T> Flowable<T>.autoDisposable(lifecycleOwner: LifecycleOwner, untilEvent: Lifecycle.Event? = null): FlowableSubscribeProxy<T> {
    // With no event given, the provider disposes at the event that closes the current state, e.g.
    // a subscription made after ON_START ends at ON_STOP.
    return if (untilEvent == null) {
        `as`(AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
    } else {
        // With an explicit event, e.g. ON_DESTROY, the subscription survives pause and stop and
        // ends only when that event arrives.
        `as`(AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(lifecycleOwner, untilEvent)))
    }
}

@CheckReturnValue
fun <T> Observable<T>.autoDisposable(lifecycleOwner: LifecycleOwner, untilEvent: Lifecycle.Event? = null): ObservableSubscribeProxy<T> {
    return if (untilEvent == null) {
        `as`(AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
    } else {
        `as`(AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(lifecycleOwner, untilEvent)))
    }
}

/**
 * T is bounded by Any here and in the Maybe overload, so only non-nullable item types are
 * accepted.
 */
@CheckReturnValue
fun <T : Any> Single<T>.autoDisposable(lifecycleOwner: LifecycleOwner, untilEvent: Lifecycle.Event? = null): SingleSubscribeProxy<T> {
    return if (untilEvent == null) {
        `as`(AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
    } else {
        `as`(AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(lifecycleOwner, untilEvent)))
    }
}

@CheckReturnValue
fun <T : Any> Maybe<T>.autoDisposable(lifecycleOwner: LifecycleOwner, untilEvent: Lifecycle.Event? = null): MaybeSubscribeProxy<T> {
    return if (untilEvent == null) {
        `as`(AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
    } else {
        `as`(AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(lifecycleOwner, untilEvent)))
    }
}

/**
 * Completable carries no value, so the converter's type argument is just Any.
 */
@CheckReturnValue
fun Completable.autoDisposable(lifecycleOwner: LifecycleOwner, untilEvent: Lifecycle.Event? = null): CompletableSubscribeProxy {
    return if (untilEvent == null) {
        `as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
    } else {
        `as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(lifecycleOwner, untilEvent)))
    }
}

@CheckReturnValue
fun <T> ParallelFlowable<T>.autoDisposable(lifecycleOwner: LifecycleOwner, untilEvent: Lifecycle.Event? = null): ParallelFlowableSubscribeProxy<T> {
    return if (untilEvent == null) {
        // The converter's type argument is left to inference here, unlike the other overloads.
        `as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
    } else {
        `as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, untilEvent)))
    }
}
