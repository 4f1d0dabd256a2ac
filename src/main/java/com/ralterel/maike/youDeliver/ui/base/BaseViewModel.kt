/*
 * Gives view models one CompositeDisposable that subclasses add subscriptions to, disposed when
 * the ViewModel is cleared.
 */
package com.ralterel.maike.youDeliver.ui.base

import android.arch.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseViewModel : ViewModel() {


    private val compositeDisposable = CompositeDisposable()

    protected fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    private fun clearDisposables() {
        compositeDisposable.clear()
    }

    /**
     * clear() disposes the held items but leaves the container usable for later adds.
     */
    override fun onCleared() {
        clearDisposables()
    }

}
