/*
 * Shows a paged song list for the parent_id and song_type_id passed in the arguments, fetched
 * through PlayListViewModel, and lets rows be downloaded through DownloadViewModel. Paging state
 * lives in index and the flags mIsMoreLoad and mIsRefresh. The load-more listener and the
 * pull-to-refresh handler set these before calling request, and the list and error observers read
 * them to choose between appending, replacing or stepping back. The adapter calls the
 * DownloadListener methods with row positions. Views are looked up through view!!, so this code
 * must run only after the view exists.
 */
package com.ralterel.maike.youDeliver.ui.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralterel.maike.youDeliver.R
import com.ralterel.maike.youDeliver.adapter.DownloadListener
import com.ralterel.maike.youDeliver.adapter.MusicAdapter
import com.ralterel.maike.youDeliver.extension.generateViewModel
import com.ralterel.maike.youDeliver.model.SongBean
import com.ralterel.maike.youDeliver.ui.base.BaseFramgent
import com.ralterel.maike.youDeliver.util.AutoDisposeProvider
import com.ralterel.maike.youDeliver.util.ViewUtil
import com.ralterel.maike.youDeliver.viewmodel.DownloadViewModel
import com.ralterel.maike.youDeliver.viewmodel.PlayListViewModel
import com.jakewharton.rxbinding2.view.RxView
import com.uber.autodispose.AutoDispose
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import bririvan.com.dingchat.di.Injectable

import `in`.srain.cube.views.ptr.PtrClassicFrameLayout
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.header.MaterialHeader

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import zlc.season.rxdownload2.entity.DownloadRecord
import zlc.season.rxdownload2.entity.DownloadStatus

class PlayListFragment : BaseFramgent(), DownloadListener, Injectable {
    /**
     * After a user action at most one of these flags is true; both stay false for the first load,
     * whose result replaces the list.
     */
    var mIsMoreLoad = false
    var mIsRefresh = false
    companion object {

        @JvmStatic
        fun newInstance(args: Bundle): PlayListFragment {
            val fragment = PlayListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var scopeProvide: AutoDisposeProvider
    private val downLoadViewModel by lazy { obtainDownloadViewModel() }
    private val viewModel by lazy { obtainPlayListViewModel() }
    /**
     * Built at construction with this fragment as the adapter's DownloadListener.
     */
    private var adapter = MusicAdapter(this, lifecycle)

    override fun viewCreate(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initData() {
        view!!.findViewById<ProgressBar>(abc.gsh.com.youdeliver.R.id.loading).visibility = View.VISIBLE
        // Requests the first page: index starts at 1 and pageSize is 10, so page 1 holds up to ten
        // songs.
        viewModel.getPlayList(index, arguments!!.getInt("parent_id").toString() + "", arguments!!.getString("song_type_id"),
                "${pageSize}")
        viewModel.getmList().observe(this, Observer<List<SongBean>> {
            this@PlayListFragment.update(it)
        })
        viewModel.getmError().observe(this, Observer {
            // The loading indicator and the pending load-more or refresh indicator are stopped; a
            // failed load-more steps back to the page that failed.
            view!!.findViewById<ProgressBar>(abc.gsh.com.youdeliver.R.id.loading).visibility = View.GONE
            if (mIsMoreLoad) {
                // If loading page 3 fails, index drops back to 2, so the next load-more asks for
                // page 3 again.
                index -= 1
                adapter.loadMoreFail()
            } else if (mIsRefresh) {
                val ptr = view!!.findViewById<PtrClassicFrameLayout>(abc.gsh.com.youdeliver.R.id.mPtrFrameLayout)
                ptr.refreshComplete()
            }

        })
    }

    fun update(mList: List<SongBean>?) {
        view!!.findViewById<ProgressBar>(abc.gsh.com.youdeliver.R.id.loading).visibility = View.GONE
        if (mIsMoreLoad) {

            // A null or empty page means no more data: loadMoreEnd ends paging, while a non-empty
            // page is appended after loadMoreComplete.
            if (mList == null || mList.isEmpty()) {
                adapter.loadMoreEnd()
            } else {
                adapter.loadMoreComplete()
                adapter.addData(mList)
            }
        } else if (mIsRefresh) {
            val ptr = view!!.findViewById<PtrClassicFrameLayout>(abc.gsh.com.youdeliver.R.id.mPtrFrameLayout)
            ptr.refreshComplete()
            // A refresh has reset index to 1, so page 1 replaces everything shown before.
            adapter.setNewData(mList)
        } else {
            adapter.setNewData(mList)
        }


    }

    private fun initView() {
        view!!.findViewById<TextView>(abc.gsh.com.youdeliver.R.id.mTextTitle).text = arguments?.getString("name")?:""
        val mRecycler = view!!.findViewById<RecyclerView>(abc.gsh.com.youdeliver.R.id.mRecycler)
        ViewUtil.initRecyclerViewStyle(mContext, mRecycler, RecyclerView.VERTICAL)
        mRecycler.addItemDecoration(HorizontalDividerItemDecoration.Builder(mContext).sizeResId(R.dimen.dp_1).build())
        adapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // The index moves forward before the request, e.g. from 1 to 2, and the error
                // observer undoes this on failure.
                index += 1
                mIsMoreLoad = true
                mIsRefresh = false
                request()
            }

        }, mRecycler)
        mRecycler.adapter = adapter
        //ptrRefresh
        val ptr = view!!.findViewById<PtrClassicFrameLayout>(abc.gsh.com.youdeliver.R.id.mPtrFrameLayout)
        ptr.addPtrUIHandler(MaterialHeader(mContext))
        ptr.setPtrHandler(object : PtrDefaultHandler() {

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // A pull restarts paging from page 1 and clears the load-more mode.
                index = 1
                mIsMoreLoad = false
                mIsRefresh = true
                request()
            }

            override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View, header: View?): Boolean {
                // The RecyclerView is passed instead of content, so whether a pull may start is
                // judged by the list's scroll position.
                return super.checkCanDoRefresh(frame, view!!.findViewById<RecyclerView>(abc.gsh.com.youdeliver.R.id.mRecycler), header)
            }
        })
    }
    var index  =1
    private val pageSize = 10
    /**
     * Unlike initData, this reads the arguments null-safely and turns song_type_id into a string
     * with toString.
     */
    fun request() {
        viewModel.getPlayList(index, arguments?.getInt("parent_id").toString() + "", arguments?.getString("song_type_id").toString(),
                "$pageSize")
    }

    override fun getLayoutId(): Int = R.layout.fragment_play_list


    override fun onStart() {
        super.onStart()
        // throttleFirst lets only the first tap within one second call pressBack, and the
        // subscription is tied to the scope from scopeProvide.
        RxView.clicks(mRootView.findViewById(R.id.mBtnleft))
                .throttleFirst(1, TimeUnit.SECONDS)
                .`as`(AutoDispose.autoDisposable(scopeProvide.of(this)))
                .subscribe(Consumer<Any> { pressBack() })
    }

    override fun downLoad(position: Int): Observable<DownloadStatus> {
        // Maps the row position to its song through getItemDeleteHead; if no song is found, a
        // NullPointerException names the position.
        return adapter.run {
            getItemDeleteHead(position)?.run {
                downLoadViewModel.downloadSong(this)
            }
        } ?: throw NullPointerException("$position is get null entity")
    }

    override fun canDownload(position: Int): Observable<DownloadRecord> {
        // Looks up the download record by the song's downloadUrl; a missing song or a null URL
        // both end in the NullPointerException.
        return adapter.getItemDeleteHead(position)?.run {
            downloadUrl?.run {
                downLoadViewModel.getDownloadRecord(this)
            }
        } ?: throw NullPointerException("$position is get null entity")
    }

    override fun downloadSuccess(position: Int, onComplete: () -> Unit) {
        // Passes a copy of the song, and !! throws if the position holds no item.
        downLoadViewModel.downloadSuccess(adapter.getItemDeleteHead(position)?.copy()!!, onComplete)
    }

    /**
     * Both view models are created lazily on first use, which must come after mViewModelFactory is
     * injected.
     */
    private fun obtainDownloadViewModel(): DownloadViewModel = generateViewModel(mViewModelFactory, DownloadViewModel::class.java)
    private fun obtainPlayListViewModel(): PlayListViewModel = generateViewModel(mViewModelFactory, PlayListViewModel::class.java)
}
