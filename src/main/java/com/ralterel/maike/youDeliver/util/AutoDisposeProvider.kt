/*
 * Builds an AutoDispose scope from a lifecycle owner, which ends streams at the lifecycle event
 * opposite to the one current when subscribing.
 */
package com.ralterel.maike.youDeliver.util

import android.arch.lifecycle.LifecycleOwner

import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

public class AutoDisposeProvider {

    fun of(lifecycleOwner : LifecycleOwner) : ScopeProvider{
        return AndroidLifecycleScopeProvider.from(lifecycleOwner)
    }

}
