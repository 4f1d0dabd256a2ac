/*
 * Runs the song search screen. It shows hot searches and search history on a home panel, runs
 * paged searches through SearchViewModel, and lists the results with load-more and
 * pull-to-refresh. onCreate builds the lists and loads hot searches plus history, and
 * onCreateOptionsMenu then wires the SearchView, whose submit events start each search. The fields
 * index, mIsMore and mIsRefresh are shared by the refresh handler, the load-more listener and the
 * search subscriber, and they decide whether results replace or extend the list and which loading
 * indicator gets closed. The activity also serves as the download and delete callback for the
 * adapters.
 */
package com.ralterel.maike.youDeliver.ui.activity

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.view.MenuItemCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.Menu
import android.view.View

import cn.pedant.SweetAlert.SweetAlertDialog

import com.ralterel.maike.youDeliver.R
import com.ralterel.maike.youDeliver.adapter.DownloadListener
import com.ralterel.maike.youDeliver.adapter.HotSearchAdapter
import com.ralterel.maike.youDeliver.adapter.MusicAdapter
import com.ralterel.maike.youDeliver.adapter.OnDeleteListener
import com.ralterel.maike.youDeliver.adapter.SearchHistoryAdapter
import com.ralterel.maike.youDeliver.extension.dismissDialog
import com.ralterel.maike.youDeliver.extension.setNavigationThemeColor
import com.ralterel.maike.youDeliver.extension.showProgressDialog
import com.ralterel.maike.youDeliver.model.SearchServiceModel
import com.ralterel.maike.youDeliver.util.AutoDisposeProvider
import com.ralterel.maike.youDeliver.util.ViewUtil
import com.ralterel.maike.youDeliver.util.initRecyclerViewStyle
import com.ralterel.maike.youDeliver.util.toString
import com.ralterel.maike.youDeliver.viewmodel.SearchViewModel
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.uber.autodispose.AutoDispose
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import dagger.android.support.DaggerAppCompatActivity

import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.header.MaterialHeader

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_search.*

import zlc.season.rxdownload2.entity.DownloadRecord
import zlc.season.rxdownload2.entity.DownloadStatus

class SearchActivity : DaggerAppCompatActivity(), DownloadListener, OnDeleteListener {

    private val historyAdapter = SearchHistoryAdapter(this)
    private val adapter = HotSearchAdapter()
    private val musicAdapter = MusicAdapter(this, lifecycle)
    /**
     * Created lazily on the first search, so no dialog object exists until one is needed.
     */
    val dialog by lazy { SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE) }
    /**
     * Set by the load-more listener and cleared by the search subscriber or error handler, so the
     * next response is appended rather than replacing the list.
     */
    private var mIsMore = false
    private var mIsRefresh = false
    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory
    /**
     * Lazy because mViewModelFactory is injected during super.onCreate, and the first read happens
     * afterwards in initData.
     */
    val viewModel by lazy { ViewModelProviders.of(this, mViewModelFactory).get(SearchViewModel::class.java) }
    @Inject
    lateinit var scopeProvide: AutoDisposeProvider
    /**
     * One-based page number sent with each search: submitting a query or pulling to refresh resets
     * it to 1, and load-more increments it.
     */
    private var index: Int = 1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        initView()
        initData()
    }

    private fun initView() {
        initToolbarNavigation()
        initRecyclerView()
        mPtrFrameLayout.addPtrUIHandler(MaterialHeader(baseContext))
        mPtrFrameLayout.setPtrHandler(object : PtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                index = 1
                mIsMore = false
                mIsRefresh = true
                // Reads searchview when the delayed task runs, so it relies on onCreateOptionsMenu
                // having already set that field.
                frame.postDelayed({
                    search(searchview.query.toString())
                }, 300)

            }

            override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View, header: View?): Boolean {
                // Passes the results list instead of the supplied content view, so a pull starts a
                // refresh only when the result list is scrolled to its top.
                return super.checkCanDoRefresh(frame, mRecycler_result, header)
            }
        })
        // The screen opens on the home panel with the results hidden.
        toggle(false)

    }

    private fun initRecyclerView() {
        mRecycler.run {
            // Three horizontal rows, so the hot-search tags scroll sideways.
            layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL)
            isNestedScrollingEnabled = false
            addItemDecoration(HorizontalDividerItemDecoration.Builder(baseContext)
                    .drawable(R.drawable.shape_decoration_transparent)
                    .size(20).build())
            setHasFixedSize(true)
            this@SearchActivity.adapter.setOnItemClickListener { _, _, position ->
                this@SearchActivity.adapter.getItem(position)?.run {
                    // Setting the query with submit true fires the submitted event in
                    // initSearchBar, so a tapped tag goes through the same search path as typed
                    // text.
                    RxSearchView.query(searchview, true).accept(this)
                }
            }
            setAdapter(this@SearchActivity.adapter)
        }
        mRecyclerSearchHistory.run {
            initRecyclerViewStyle(baseContext, RecyclerView.VERTICAL)
            addItemDecoration(HorizontalDividerItemDecoration.Builder(baseContext).marginResId(R.dimen.dp_1).build())
            historyAdapter.run {
                // With false, the clear-all footer is not drawn together with the empty layout.
                setHeaderAndEmpty(false)
                val foot = View.inflate(baseContext, R.layout.foot_delete_search, null)
                // type "0" clears the whole history
                foot.setOnClickListener {
                    // Position 0 is passed only to fill the parameter, and it also makes the call
                    // read the first entry's ssh_id.
                    deleteHistory(0.toString(), 0)
                }
                addFooterView(foot)
                bindToRecyclerView(mRecyclerSearchHistory)
                setEmptyView(R.layout.layout_empty)
                setOnItemClickListener { _, _, position ->
                    historyAdapter.getItem(position)?.run { RxSearchView.query(searchview, true).accept(search_name) }
                }
            }

            setAdapter(historyAdapter)
        }

        mRecycler_result.run {
            ViewUtil.initRecyclerViewStyle(baseContext, mRecycler_result, RecyclerView.VERTICAL)
            addItemDecoration(HorizontalDividerItemDecoration.Builder(baseContext).sizeResId(R.dimen.dp_1).build())
            musicAdapter.run {
                disableLoadMoreIfNotFullPage(mRecycler_result)
                bindToRecyclerView(mRecycler_result)
                // mIsMore is set before index grows, so the response to this page is appended in
                // search.
                setOnLoadMoreListener({
                    mIsMore = true
                    index++
                    search(searchview.query.toString())
                }, mRecycler_result)
            }
            setAdapter(musicAdapter)
        }
    }

    private fun initData() {
        getSearchHistory(3.toString())
    }

    // type "3" loads hot searches and history, type "2" reloads the history only
    private fun getSearchHistory(type: String) {
        viewModel.getSearchHistory(type)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(scopeProvide.of(this)))
                .subscribe({
                    // Other type values are ignored, so no list changes.
                    when (type) {
                        "3" -> {
                            update(it.data)
                        }
                        "2" -> {
                            historyAdapter.setNewData(it.data.historical_record)
                        }
                    }

                }, {
                    it.printStackTrace()
                })
    }

    private fun update(searchServiceModel: SearchServiceModel) {
        adapter.setNewData(searchServiceModel.hot_search)
        historyAdapter.setNewData(searchServiceModel.historical_record)
    }


    private fun initToolbarNavigation() {
        toolbar.run {
            title = ""
            setNavigationIcon(R.mipmap.backspace)
            setNavigationThemeColor()
        }

        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }
    }

    lateinit var searchview: SearchView

    private fun initSearchBar(searchview: SearchView) {
        searchview.run {
            isIconified = true
            // Expands the view right away instead of leaving only the search icon.
            onActionViewExpanded()
            queryHint = "歌曲名/歌手名/首字母"
            this@SearchActivity.searchview = this

            // The event stream also emits the current text on subscribe, so an empty initial query
            // runs the blank branch and leaves the home panel showing.
            RxSearchView.queryTextChangeEvents(this).subscribe {
                when {
                    it.isSubmitted -> {
                        // a new query starts again at page 1
                        index = 1
                        search(it.queryText().toString())
                    }
                    // Clearing the text returns to the home panel, empties the results and
                    // re-enables load-more for the next query.
                    it.queryText().isBlank() -> {
                        toggle(false)
                        index = 1
                        musicAdapter.data.clear()
                        musicAdapter.setEnableLoadMore(true)
                    }
                }
            }
        }
    }

    fun search(content: String) {
        // Sends the current index, so the caller must have already set it for a new query, a
        // refresh or the next page.
        viewModel.search(content, index)
                .doOnSubscribe {
                    // Load-more relies on the list footer for progress, so only first pages and
                    // refreshes show the dialog.
                    if (mIsMore.not()) {
                        dialog.showProgressDialog("搜索中...")
                    }
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // Runs after success and after error, so the history list is refetched after
                    // every search.
                    getSearchHistory(2.toString())
                }
                .`as`(AutoDispose.autoDisposable(scopeProvide.of(this)))
                .subscribe({
                    // mIsMore is checked first. For example, if page 3 comes back empty,
                    // loadMoreEnd shows the end footer and index stays at 3.
                    when {
                        mIsMore -> {
                            mIsMore = false
                            if (it.isEmpty()) musicAdapter.loadMoreEnd() else {
                                musicAdapter.addData(it)
                                musicAdapter.loadMoreComplete()
                            }
                        }
                        mIsRefresh -> {
                            mIsRefresh = false
                            mPtrFrameLayout.refreshComplete()
                            musicAdapter.setNewData(it)
                        }
                        else -> musicAdapter.setNewData(it)
                    }
                    // After the data changes, load-more is switched off if the results do not fill
                    // the screen, so a short list never asks for page 2.
                    musicAdapter.disableLoadMoreIfNotFullPage()
                    // Any successful response, even an empty one, switches from the home panel to
                    // the results.
                    toggle(true)
                    dialog.dismissDialog()
                }, {
                    it.printStackTrace()
                    dialog.dismissDialog()
                    // A failed load-more marks the adapter footer as failed and steps back to the
                    // page that failed; a failed refresh closes the header.
                    if (mIsMore) {
                        mIsMore = false
                        // For example, if page 2 fails, index goes back to 1, so the next
                        // load-more increments it to 2 and retries the same page.
                        index--
                        musicAdapter.loadMoreFail()
                    }
                    if (mIsRefresh) {
                        mIsRefresh = false
                        mPtrFrameLayout.refreshComplete()
                    }
                })
    }

    private fun toggle(visible: Boolean) {
        mSearchResult.visibility = if (visible) View.VISIBLE else View.GONE
        mHome.visibility = if (visible) View.GONE else View.VISIBLE
    }

    // type 1 removes a single entry, any other type clears the whole list
    fun deleteHistory(type: String, position: Int) {
        viewModel
                .deleteHistory(type, historyAdapter.getItem(position)?.ssh_id.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(scopeProvide.of(this)))
                .subscribe({
                    // The list changes only when the response has statusCode 0, and failures are
                    // silently ignored.
                    if (it.statusCode == 0) {
                        // The type must be a numeric string, and the callers here pass "0" or "1".
                        if (type.toInt() == 1) {
                            historyAdapter.remove(position)
                        } else {
                            historyAdapter.data.clear()
                            historyAdapter.notifyDataSetChanged()
                        }
                    }
                }, {})
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        // The search_menu item must have a support SearchView as its action view, or this cast
        // throws.
        val searchView = MenuItemCompat.getActionView(menu?.findItem(R.id.action_search)) as SearchView
        initSearchBar(searchView)
        return super.onCreateOptionsMenu(menu)
    }


    override fun downLoad(position: Int): Observable<DownloadStatus> {
        // A position with no item gives an empty stream, so no download starts.
        return musicAdapter.getItemDeleteHead(position)?.run {
            viewModel.download(this)
        } ?: Observable.empty()
    }

    override fun canDownload(position: Int): Observable<DownloadRecord> {
        // A position with no item asks for the record of an empty URL.
        return viewModel.getDownloadRecord(musicAdapter.getItemDeleteHead(position)?.downloadUrl ?: "")
    }

    override fun downloadSuccess(position: Int, onComplete: () -> Unit) {
        musicAdapter.getItemDeleteHead(position)?.run {
            // Hands the view model copy() of the item rather than the adapter's own instance.
            viewModel.downloadSuccess(copy(), onComplete)
        }
    }

    override fun onDelete(position: Int) {
        // Called by the history adapter for one entry, so type "1" removes just that row when the
        // server confirms.
        deleteHistory(1.toString(), position)
    }


}
