/*
 * Shows a paged, pull-to-refresh list of recommended songs and lets each row be downloaded. Every
 * load goes through request(), which asks OnlineViewModel for one page built from index and
 * page_size. update() or the error branch then picks its handling from two flags: mIsMoreLoad, set
 * by the load-more listener, and mIsRefresh, set by the pull-to-refresh handler; both are false on
 * the first load. The two header views post StartBrotherEvent to open other fragments, and the
 * DownloadListener methods turn adapter positions into songs for DownloadViewModel.
 */
package com.ralterel.maike.youDeliver.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralterel.maike.youDeliver.R
import com.ralterel.maike.youDeliver.adapter.DownloadListener
import com.ralterel.maike.youDeliver.adapter.MusicAdapter
import com.ralterel.maike.youDeliver.extension.initRecyclerViewStyle
import com.ralterel.maike.youDeliver.extension.obtainViewModel
import com.ralterel.maike.youDeliver.model.SongBean
import com.ralterel.maike.youDeliver.ui.activity.SearchActivity
import com.ralterel.maike.youDeliver.ui.base.BaseFramgent
import com.ralterel.maike.youDeliver.util.AutoDisposeProvider
import com.ralterel.maike.youDeliver.event.StartBrotherEvent
import com.ralterel.maike.youDeliver.viewmodel.DownloadViewModel
import com.ralterel.maike.youDeliver.viewmodel.OnlineViewModel
import com.uber.autodispose.AutoDispose
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import bririvan.com.dingchat.di.Injectable

import `in`.srain.cube.views.ptr.PtrClassicFrameLayout
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.header.MaterialHeader

import io.reactivex.Observable

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

import android.arch.lifecycle.ViewModelProvider

import zlc.season.rxdownload2.entity.DownloadRecord
import zlc.season.rxdownload2.entity.DownloadStatus

import abc.gsh.com.youdeliver.R as ViewR

class PlayMusicFragment : BaseFramgent(), DownloadListener, Injectable {

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var scopeProvider: AutoDisposeProvider

    /**
     * Lazy, so the injected factory is read only on first use, which happens in request() from
     * viewCreate.
     */
    private val viewModel by lazy {
        obtainViewModel(OnlineViewModel::class.java, mViewModelFactory)
    }

    private val downloadViewModel by lazy {
        obtainViewModel(DownloadViewModel::class.java, mViewModelFactory)
    }

    /**
     * At most one flag is true at a time, because each trigger sets one and clears the other; both
     * stay false until the first load-more or refresh.
     */
    private var mIsMoreLoad = false
    private var mIsRefresh = false

    /**
     * Built when the fragment is constructed, with this fragment as its DownloadListener and the
     * fragment's lifecycle.
     */
    private var adapter: MusicAdapter = MusicAdapter(this, lifecycle)
    /**
     * One-based page number; after two load-mores it is 3, so request() sends "10" and "3".
     */
    private var index = 1
    private val page_size = 10

    override fun viewCreate(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    override fun getLayoutId() = R.layout.fragment_online

    private fun initView() {
        view!!.findViewById<ProgressBar>(ViewR.id.progress_loading).visibility = View.VISIBLE

        val mRecycler = view!!.findViewById<RecyclerView>(ViewR.id.mRecycler)
        mRecycler.initRecyclerViewStyle(RecyclerView.VERTICAL)
        mRecycler.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.dp_1)
                .build()
        )

        // The page is advanced before requesting; if that request fails, the error branch steps
        // index back so the same page is asked again.
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            //加载更多数据
            index++
            mIsMoreLoad = true
            mIsRefresh = false
            request()
        }, mRecycler)

        // Two header views are added in order (search, then sort) above the songs, so adapter
        // positions count them too.
        val header = View.inflate(mContext, R.layout.header_search, null)
        (header.findViewById<View>(R.id.textView) as TextView).setText(header.resources.getString(R.string.hint_online_search))
        header.setOnClickListener {
            mActivity.startActivity(Intent(mContext, SearchActivity::class.java))
        }
        adapter.addHeaderView(header)

        val sort = View.inflate(mContext, R.layout.header_sort_song, null)
        sort.findViewById<TextView>(ViewR.id.mBtnSonger).setOnClickListener {
            EventBus.getDefault().post(StartBrotherEvent(SingerListFragment.newInstance()))
        }

        sort.findViewById<TextView>(ViewR.id.mBtnSort).setOnClickListener {
            EventBus.getDefault().post(StartBrotherEvent(SortFragment.newInstance()))
        }
        adapter.addHeaderView(sort)

        mRecycler.adapter = adapter

        val mPtrFrameLayout = view!!.findViewById<PtrClassicFrameLayout>(ViewR.id.mPtrFrameLayout)
        mPtrFrameLayout.addPtrUIHandler(MaterialHeader(mContext))
        mPtrFrameLayout.setPtrHandler(object : PtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                //刷新数据
                index = 1
                mIsMoreLoad = false
                mIsRefresh = true
                request()
            }

            // Passes the RecyclerView rather than the given content view, so whether a pull may
            // start is judged from the list itself.
            override fun checkCanDoRefresh(
                frame: PtrFrameLayout?,
                content: View,
                header: View?
            ): Boolean {
                return super.checkCanDoRefresh(
                    frame, view!!.findViewById<RecyclerView>(ViewR.id.mRecycler), header)
            }
        })
    }

    private fun initData() {
        request()
    }

    fun request() {
        // Both numbers are sent as strings; the subscription is bound to this fragment's scope
        // from scopeProvider, so it is disposed with it.
        viewModel.getHotRecommondList("" + page_size, "" + index)
            .`as`(AutoDispose.autoDisposable(scopeProvider.of(this)))
            .subscribe({
                update(it.data.dataList)
            }, {
                it.printStackTrace()
                // A load-more failure is handed back to the adapter, and the page that failed is
                // asked again; any other failure ends the loading and refresh indicators.
                view!!.findViewById<ProgressBar>(ViewR.id.progress_loading).visibility = View.GONE
                // A failed first load only hides the progress bar and leaves the list as it was.
                if (mIsMoreLoad) {
                    index--
                    adapter.loadMoreFail()
                } else if (mIsRefresh) view!!.findViewById<PtrClassicFrameLayout>(ViewR.id.mPtrFrameLayout).refreshComplete()
            })
    }

    fun update(mlist: List<SongBean>?) {
        view!!.findViewById<ProgressBar>(ViewR.id.progress_loading).visibility = View.GONE
        if (mIsMoreLoad) {
            //加载更多数据
            if (mlist != null && mlist.isNotEmpty()) {
                adapter.loadMoreComplete()
                adapter.addData(mlist)
            } else {
                // A null or empty page ends paging; index keeps its advanced value.
                adapter.loadMoreEnd()
            }
        } else if (mIsRefresh) {
            //刷新数据
            view!!.findViewById<PtrClassicFrameLayout>(ViewR.id.mPtrFrameLayout)
                .refreshComplete()
            // A refresh replaces everything shown with the first page, even if mlist is null.
            adapter.setNewData(mlist)
        } else {
            adapter.setNewData(mlist)
        }
        // Runs after every update, so load-more is switched off whenever the shown items do not
        // fill a screen.
        adapter.disableLoadMoreIfNotFullPage(view!!.findViewById<RecyclerView>(ViewR.id.mRecycler))
    }

    override fun downLoad(position: Int): Observable<DownloadStatus> {
        // Throws through !! if the adapter has no song at this position.
        return downloadViewModel.downloadSong(adapter.getItemDeleteHead(position)!!)
    }

    override fun canDownload(position: Int): Observable<DownloadRecord> {
        // Looks up any existing download record by the song's URL and throws with the position in
        // the message when the song or its URL is null.
        return viewModel.getDownloadRecord(adapter.getItemDeleteHead(position)?.downloadUrl
            ?: throw NullPointerException("$position is get null entity"))
    }

    override fun downloadSuccess(position: Int, onComplete: () -> Unit) {
        // Hands over a copy() of the song rather than the adapter's own instance; onComplete is
        // passed through unchanged.
        downloadViewModel.downloadSuccess(adapter.getItemDeleteHead(position)?.copy()!!, onComplete)
    }


    companion object {
        @JvmStatic
        fun newInstance(): PlayMusicFragment {
            // The Bundle is empty, so the fragment reads no arguments.
            val fragment = PlayMusicFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
