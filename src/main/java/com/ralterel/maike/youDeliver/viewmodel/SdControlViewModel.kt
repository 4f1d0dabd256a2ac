/*
 * Keeps a list of items from JniProvider, each wrapped in MultiItemAdapter, as LiveData for a
 * view, and reports failures as message strings on mError. getList and getSdStorge run as Rx
 * streams handed to addDisposable, while deletes, formatSdStorage and deleteHistory forward
 * straight to the providers.
 */
package com.ralterel.maike.youDeliver.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData

import com.ralterel.maike.youDeliver.ftp.FtpHelper
import com.ralterel.maike.youDeliver.model.MultiItemAdapter
import com.ralterel.maike.youDeliver.model.Result
import com.ralterel.maike.youDeliver.provider.FtpProvider
import com.ralterel.maike.youDeliver.provider.JniProvider
import com.ralterel.maike.youDeliver.ui.base.BaseViewModel
import com.ralterel.maike.youDeliver.util.print

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SdControlViewModel @Inject constructor(
        private var jniProvider: JniProvider,
        private var ftpProvider: FtpProvider,
        private val ftpHelper: FtpHelper
) : BaseViewModel() {
    private val _mList: MutableLiveData<List<MultiItemAdapter>> = MutableLiveData()
    private val _error: MutableLiveData<String> = MutableLiveData()
    val mList: LiveData<List<MultiItemAdapter>>
        get() = _mList
    val mError: LiveData<String>
        get() = _error


    /**
     * Each emitted list is mapped element by element into MultiItemAdapter wrappers and delivered
     * on the main thread, replacing mList as a whole. A failure posts only its message to mError.
     */
    fun getList(position: Int, size: Int) {
        addDisposable(
                jniProvider.getList(position, size)
                        .map { list ->
                            list.map { result -> MultiItemAdapter(result) }
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            _mList.postValue(it)
                        }, {
                            _error.postValue(it.message)
                        })
        )
    }

    fun deletes(results: MutableList<MultiItemAdapter>) = ftpProvider.deletes(results)


    fun getSdStorge() {
        // The single item from Observable.just only triggers the chain. Because observeOn moves
        // map onto the io scheduler, getSDStorage runs off the calling thread, and its result goes
        // to print rather than to LiveData.
        addDisposable(Observable.just("")
                .observeOn(Schedulers.io())
                .map {
                    jniProvider.getSDStorage()
                }
                .subscribe({
                    print(it)
                }, {
                    _error.postValue(it.message)
                })
        )
    }


    fun formatSdStorage() = ftpProvider.format()

    fun deleteHistory(result: Result) {
        jniProvider.delete(result.path)
    }


}
