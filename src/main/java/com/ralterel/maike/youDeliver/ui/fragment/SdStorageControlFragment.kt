/*
 * Shows a paged list from SdControlViewModel with pull-to-refresh and load-more, and lets the user
 * delete items one at a time by long press or as a batch from a selection mode, or format storage.
 * The refresh and load-more callbacks set index, isLoadMore and isRefresh before asking the view
 * model for a page, and the mList and mError observers read those flags to decide whether to
 * append, replace or finish loading. One lazily built SweetAlertDialog is reused for every prompt,
 * progress and result, so each caller resets its type, texts and listeners before showing it.
 * Button click streams are subscribed in onStart and disposed at ON_STOP.
 */
package com.ralterel.maike.youDeliver.ui.fragment

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.Toast

import cn.pedant.SweetAlert.SweetAlertDialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralterel.maike.youDeliver.R
import com.ralterel.maike.youDeliver.adapter.SdControlAdapter
import com.ralterel.maike.youDeliver.extension.dismissDialog
import com.ralterel.maike.youDeliver.extension.show
import com.ralterel.maike.youDeliver.extension.showCondition
import com.ralterel.maike.youDeliver.extension.showProgressDialog
import com.ralterel.maike.youDeliver.extension.updateProgress
import com.ralterel.maike.youDeliver.extension.obtainViewModel
import com.ralterel.maike.youDeliver.extension.lifecycleOwner
import com.ralterel.maike.youDeliver.model.MultiItemAdapter
import com.ralterel.maike.youDeliver.ui.base.BaseFramgent
import com.ralterel.maike.youDeliver.util.AutoDisposeProvider
import com.ralterel.maike.youDeliver.util.initRecyclerViewStyle
import com.ralterel.maike.youDeliver.viewmodel.SdControlViewModel
import com.github.florent37.viewanimator.ViewAnimator
import com.jakewharton.rxbinding2.view.RxView
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import bririvan.com.dingchat.di.Injectable

import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.header.MaterialHeader

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_sd_control.*

class SdStorageControlFragment : BaseFramgent(), Injectable {
    override fun getLayoutId(): Int = R.layout.fragment_sd_control


    override fun viewCreate(savedInstanceState: Bundle?) {

        // initView runs before initData so the adapter and its listeners are attached before the
        // first getList request can deliver data.
        initView()

        initData()

    }

    // Current page number; a load-more asks with index * size, so the third load-more passes 30
    // and 10.
    var index = 0

    // isLoadMore and isRefresh are set as a pair by each gesture so at most one is true; on the
    // first load both are false, and update then just replaces the data.
    var isLoadMore = false

    var isRefresh = false

    val size = 10

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var scopeProvider: AutoDisposeProvider

    val adapter = SdControlAdapter()

    // Lazy so the injected factory is only read on first use, which must come after injection has
    // filled mViewModelFactory.
    val sdViewModel: SdControlViewModel by lazy {
        obtainViewModel(SdControlViewModel::class.java, mViewModelFactory)
    }

    // Built once and cannot be closed by touching outside or by the back key, so each flow must
    // dismiss it through its own buttons or timers.
    internal val dialog: SweetAlertDialog by lazy {
        SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            lifecycleOwner(this@SdStorageControlFragment)
        }
    }

    private fun initView() {

        mTextTitle.text = resources.getString(R.string.title_sd)

        mTextRight.visibility = View.VISIBLE

        mTextRight.text = "管理"

        mRecycler.initRecyclerViewStyle(mContext, RecyclerView.VERTICAL)
        // index is advanced before the request; if the request fails, the mError observer steps it
        // back.
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            isLoadMore = true

            isRefresh = false

            index++

            sdViewModel.getList(index * size, size)

        }, mRecycler)

        // position is captured at the long press and only read when the user confirms.
        adapter.onItemChildLongClickListener = BaseQuickAdapter.OnItemChildLongClickListener { _, _, position ->

            with(dialog) {

                changeAlertType(SweetAlertDialog.WARNING_TYPE)
                setTitleText("是否,强制删除?")
                showCancelButton(true)
                setCancelText("取消")
                setConfirmClickListener {
                    it.dismissDialog()
                    // The item is read before adapter.remove so that getItem still sees the entry
                    // at this position.
                    sdViewModel.deleteHistory(adapter.getItem(position)?.result!!)
                    adapter.remove(position)
                }
                setCancelClickListener {
                    it.dismissDialog()
                }
                show()

            }


            return@OnItemChildLongClickListener true
        }

        mRecycler.adapter = adapter

        mPtrFrameLayout.apply {

            addPtrUIHandler(MaterialHeader(mContext))

            setPtrHandler(object : PtrDefaultHandler() {
                // Whether a refresh can start is decided against mRecycler rather than the content
                // view passed in.
                override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View?, header: View?): Boolean {
                    return super.checkCanDoRefresh(frame, mRecycler, header)
                }

                override fun onRefreshBegin(frame: PtrFrameLayout?) {

                    isRefresh = true

                    isLoadMore = false

                    index = 0

                    // The first page is requested 200 ms after the refresh starts; index was reset
                    // to 0, so the offset is 0.
                    frame?.postDelayed({
                        sdViewModel.getList(index, size)
                    }, 200)
                }
            })
        }

    }

    private fun initData() {

        with(sdViewModel) {

            // A null list is passed on as null, which update treats as empty during load-more and
            // as the new data otherwise.
            mList.observe(this@SdStorageControlFragment, Observer {
                update(it?.toMutableList())
            })

            // On an error during the first load neither flag is set, so nothing is reset and no
            // message is shown.
            mError.observe(this@SdStorageControlFragment, Observer {

                if (isLoadMore) {

                    // the page that failed is asked again on the next load-more
                    index--

                    adapter.loadMoreComplete()

                    return@Observer
                }

                // Ends the pull-to-refresh animation; the adapter keeps its old data.
                if (isRefresh) {

                    mPtrFrameLayout.refreshComplete()

                    return@Observer
                }
            })
        }

        // First request, with index 0 and both flags false.
        sdViewModel.getList(index, size)

    }


    private fun update(list: MutableList<MultiItemAdapter>?) {

        with(adapter) {
            // Load-more appends to the list: an empty or null page ends paging through
            // loadMoreEnd, and anything else is added after the current items.
            if (isLoadMore) {

                if (list.isNullOrEmpty()) {
                    loadMoreEnd()
                    return
                }

                loadMoreComplete()

                addData(list!!)

                return
            }

            // A refresh replaces the whole list and stops the refresh header.
            if (isRefresh) {

                mPtrFrameLayout.refreshComplete()

                setNewData(list)

                return
            }

            setNewData(list)

        }

    }


    // Deletes the selected items through the view model and shows one status per item in the
    // shared dialog; a successful status removes the matching row by id, and a failed one adds to
    // fail.
    internal fun deletes(deleteList: MutableList<MultiItemAdapter>) {

        // Counts failed statuses across the stream and is read by the completion handler for its
        // summary title.
        var fail = 0

        // An empty selection stops in the filter with a toast, so nothing below it runs, and
        // doOnSubscribe shows progress only for a non-empty list.
        Observable.just(deleteList)

                .filter {

                    if (it.isEmpty()) {

                        Toast.makeText(mContext, "已选择歌曲为空!", Toast.LENGTH_SHORT).show(); return@filter false
                    }

                    return@filter true
                }

                .doOnSubscribe {

                    if (deleteList.isNotEmpty()) {
                        with(dialog) {
                            changeAlertType(SweetAlertDialog.PROGRESS_TYPE)
                            showCancelButton(false)
                            showProgressDialog("删除中...")
                        }
                    }
                }
                .observeOn(Schedulers.io())

                .flatMap { sdViewModel.deletes(deleteList) }

                .observeOn(AndroidSchedulers.mainThread())

                .doOnDispose {

                    // Runs when the subscription is disposed by the scope provider, so the
                    // progress dialog is not left open.
                    dialog.dismissDialog()

                }

                .delay(300, TimeUnit.MILLISECONDS)

                .observeOn(AndroidSchedulers.mainThread())

                .timeout(40, TimeUnit.SECONDS)

                // one status per index and outcome
                .distinct {
                    Pair(it.index, it.isSuccessful)
                }

                .doAfterNext {
                    // doAfterNext runs after the subscriber's onNext, so the progress text is
                    // updated before the row is removed or fail is counted; for statuses (1, ok),
                    // (1, ok), (2, failed) the repeat is dropped by distinct and fail ends at 1.
                    Log.e("===delete status==", "index:" + it.index + " success:" + it.isSuccessful)
                    if (it.isSuccessful) {
                        adapter.remove { ret ->
                            ret.id == it.result.id
                        }
                    } else {
                        fail += 1
                    }
                }

                .observeOn(AndroidSchedulers.mainThread())

                .`as`(AutoDispose.autoDisposable(scopeProvider.of(this@SdStorageControlFragment)))


                .subscribe(
                        {

                            // Shows which item was handled and whether it succeeded.
                            dialog.updateProgress("当前第" + it.index + "首歌，" + if (it.isSuccessful) "成功" else "失败")

                        },
                        {
                            // A timeout (no status for 40 seconds) also ends here, and the dialog
                            // switches to an error state that the user closes by hand.
                            Log.e("rxjava error", it.toString())
                            it.printStackTrace()
                            with(dialog) {
                                changeAlertType(SweetAlertDialog.ERROR_TYPE)
                                showCancelButton(false)
                                setTitleText("删除失败!")
                                setConfirmClickListener {
                                    it.dismissDialog()
                                }
                            }
                        },
                        {
                            // Reports how many deletions failed; the dialog stays in the success
                            // type even when fail is not zero.
                            with(dialog) {
                                changeAlertType(SweetAlertDialog.SUCCESS_TYPE)
                                showCancelButton(false)
                                setTitleText("失败$fail 首歌")
                            }

                            // Closes the dialog automatically after 2 seconds, unless the fragment
                            // is destroyed first.
                            val disposable =
                                    Completable.complete()
                                            .delay(2, TimeUnit.SECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .`as`(AutoDispose.autoDisposable<Any>(
                                                    AndroidLifecycleScopeProvider.from(this@SdStorageControlFragment, Lifecycle.Event.ON_DESTROY)))
                                            .subscribe {
                                                dialog.dismissDialog()
                                            }

                            // Confirming closes the dialog at once and cancels the pending
                            // automatic close so it cannot fire later.
                            dialog.setConfirmClickListener {
                                if (!disposable.isDisposed)
                                    disposable.dispose()
                                it.dismissDialog()
                            }
                        })
    }


    // On success the show extension receives pop, and on failure it is called with false and an
    // empty block; the subscription is dropped at ON_STOP.
    internal fun formatSdStorage() {
        sdViewModel.formatSdStorage().observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@SdStorageControlFragment, Lifecycle.Event.ON_STOP)))
                .subscribe(
                        {
                            show {
                                pop()
                            }


                        }, {
                    show(false) {

                    }
                }
                )

    }

    // Click streams are built on every start and disposed at the next stop, so a restarted
    // fragment never holds two subscriptions per button.
    override fun onStart() {
        super.onStart()
        // throttleFirst passes at most one click per second to the confirmation.
        RxView.clicks(mBtnFormat)
                .throttleFirst(1, TimeUnit.SECONDS)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@SdStorageControlFragment, Lifecycle.Event.ON_STOP)))
                .subscribe {
                    showCondition { formatSdStorage() }
                }

        RxView.clicks(mBtnImgDelete)
                .throttleFirst(1, TimeUnit.SECONDS)
                .filter {
                    // With nothing selected, the dialog warns and the click is dropped before the
                    // delete prompt.
                    if (adapter.mDeletes.isEmpty()) {
                        with(dialog) {
                            changeAlertType(SweetAlertDialog.WARNING_TYPE)
                            setTitleText("请选择歌曲!")
                            setConfirmClickListener {
                                it.dismissDialog()
                            }
                            show()
                        }
                        return@filter false
                    }
                    return@filter true
                }
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@SdStorageControlFragment, Lifecycle.Event.ON_STOP)))
                .subscribe {
                    // The delete prompt reuses the dialog; on confirm, deletes switches the same
                    // dialog to a progress dialog.
                    with(dialog) {

                        changeAlertType(-3)
                        setCancelText("取消")
                        setTitleText("是否,删除?")
                        showCancelButton(true)
                        setConfirmClickListener {
                            deletes(adapter.mDeletes)
                        }
                        setCancelClickListener {
                            it.dismissDialog()
                        }
                        show()
                    }

                }

        RxView.clicks(mBtnleft)
                .throttleFirst(1, TimeUnit.SECONDS)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@SdStorageControlFragment, Lifecycle.Event.ON_STOP)))
                .subscribe {
                    pop()
                }


        // The right button's label serves as the mode flag: the management label enters selection
        // mode and any other label leaves it.
        RxView.clicks(mBtnRight)
                .throttleFirst(150, TimeUnit.MILLISECONDS)
                .map {
                    return@map mTextRight.text.toString().trim() == "管理"
                }
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@SdStorageControlFragment, Lifecycle.Event.ON_STOP)))
                .subscribe { isEnable ->
                    if (isEnable) {

                        // The batch-delete button is only visible in selection mode and slides in
                        // over 250 ms.
                        mBtnImgDelete.visibility = View.VISIBLE

                        ViewAnimator.animate(mBtnImgDelete)
                                .duration(250)
                                .slideBottomIn()
                                .start()

                        mTextRight.text = "取消"
                        // clickCheck is called on entering and on leaving the mode.
                        adapter.clickCheck()
                    } else {

                        mBtnImgDelete.visibility = View.GONE

                        mTextRight.text = "管理"

                        adapter.clickCheck()
                    }
                }

    }

    companion object {

        /**
         * Creates the fragment with an empty arguments bundle.
         */
        @JvmStatic
        fun newInstance() =
                SdStorageControlFragment().apply {
                    arguments = Bundle()
                }
    }

}
