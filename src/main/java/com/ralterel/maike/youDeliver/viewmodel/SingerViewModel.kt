/*
 * Loads singer sections from SingerProvider into mData and, on failure, posts the Throwable itself
 * to error. getPosition returns the provider's stream for the caller to subscribe to.
 */
package com.ralterel.maike.youDeliver.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData

import com.ralterel.maike.youDeliver.model.SingerSection
import com.ralterel.maike.youDeliver.provider.SingerProvider
import com.ralterel.maike.youDeliver.ui.base.BaseViewModel

import io.reactivex.Observable

import javax.inject.Inject

class SingerViewModel @Inject constructor(private val provider: SingerProvider) : BaseViewModel() {
    private val _data: MutableLiveData<List<SingerSection>> = MutableLiveData()
    private val _error: MutableLiveData<Throwable> = MutableLiveData()

    val mData: LiveData<List<SingerSection>>
        get() = _data
    val error: LiveData<Throwable>
        get() = _error

    fun getSinger() {
        // Each call starts a new subscription, registered with addDisposable, that replaces mData
        // on every emission. postValue accepts values from any thread the provider emits on.
        val disposable = provider.getSinger().subscribe({
            _data.postValue(it)
        }, {
            _error.postValue(it)
        })
        addDisposable(disposable)
    }

    fun getPosition(index: String): Observable<Int> {
        return provider.getPosition(index)
    }
}
