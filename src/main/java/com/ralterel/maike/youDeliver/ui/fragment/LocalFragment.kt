/*
 * Shows a paged list of local songs with pull-to-refresh and load-more, and lets the user select
 * songs to import (upload) or delete in batch. Before each viewModel.getList call the code sets
 * index, mIsRefresh and mIsMore; when viewModel.songs emits, update() reads those flags to decide
 * whether the results replace or extend the list. Uploads and deletes are Rx chains that all drive
 * one shared SweetAlertDialog through its progress, error and success states. Songs posted as
 * PlusEvent on EventBus pass through a PublishSubject into the adapter. viewCreate registers with
 * EventBus and loads the first page, and onStart binds the buttons.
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

import com.ralterel.maike.youDeliver.R
import com.ralterel.maike.youDeliver.adapter.LocalAdapter
import com.ralterel.maike.youDeliver.adapter.OnItemCheckInListener
import com.ralterel.maike.youDeliver.event.PlusEvent
import com.ralterel.maike.youDeliver.extension.dismissDialog
import com.ralterel.maike.youDeliver.extension.lifecycleOwner
import com.ralterel.maike.youDeliver.extension.obtainViewModel
import com.ralterel.maike.youDeliver.extension.removeAndRefresh
import com.ralterel.maike.youDeliver.extension.showProgressDialog
import com.ralterel.maike.youDeliver.extension.updateProgress
import com.ralterel.maike.youDeliver.model.LocalViewContentModel
import com.ralterel.maike.youDeliver.model.SongBean
import com.ralterel.maike.youDeliver.ui.base.BaseFramgent
import com.ralterel.maike.youDeliver.util.AutoDisposeProvider
import com.ralterel.maike.youDeliver.util.ViewUtil
import com.ralterel.maike.youDeliver.util.initRecyclerViewStyle
import com.ralterel.maike.youDeliver.util.isConnectMicrophone
import com.ralterel.maike.youDeliver.util.isTestFtp
import com.ralterel.maike.youDeliver.viewmodel.LocalViewModel
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.ralterel.maike.youDeliver.util.autoDisposable
import com.uber.autodispose.kotlin.autoDisposable
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import bririvan.com.dingchat.di.Injectable

import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.header.MaterialHeader

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_local.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 *本机音乐
 *
 */
class LocalFragment : BaseFramgent(), Injectable {
    
    /**
     * Zero-based page number passed to getList. It is reset to 0 on refresh, incremented on
     * load-more, and decremented again when a load-more request fails.
     */
    private var index=0;//分页
    private val page=10
    /**
     * The refresh and load-more paths each set their own flag and clear the other, and update()
     * clears whichever was set. On the first load both are false, so update() takes its plain
     * replace branch.
     */
    private var mIsRefresh=false;//刷新
    private var mIsMore = false//加载更多
    
    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory
    
    @Inject
    lateinit var  scopeProvider: AutoDisposeProvider
    
    /**
     * Lazy, so the injected mViewModelFactory is only read on first use, after injection has run.
     */
    internal val viewModel by lazy {
        this.obtainViewModel(LocalViewModel::class.java, mViewModelFactory)
    }
    
    /**
     * Stable ids let RecyclerView match items by getItemId across data changes.
     */
    internal val  adapter = LocalAdapter().apply { setHasStableIds(true) }
    
    /**
     * Hot subject fed only by plusElement. Events sent before initData subscribes are not
     * replayed.
     */
    private  val  _subject = PublishSubject.create<ActionEvent>()
    
    /**
     * Each read wraps the subject in a new Flowable. BUFFER keeps every event when the consumer is
     * slower than the producer.
     */
    private val subject:Flowable<ActionEvent>
        get() = _subject.toFlowable(BackpressureStrategy.BUFFER)
    
    /**
     * One dialog is reused for upload progress, delete progress and the delete confirmation.
     * Touching outside it or pressing back cannot close it, so it leaves only through the code's
     * own dismiss calls.
     */
    internal val dialog  by lazy {
        SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setOnDismissListener {
            
            }
            lifecycleOwner(this@LocalFragment)
        }
    }
    
    /**
     * EventBus registration comes before initData subscribes to the subject, so add events may
     * arrive while the stream is still being built.
     */
    override  fun viewCreate( savedInstanceState: Bundle?) {
        EventBus.getDefault().run {
            register(this@LocalFragment)
            lifecycleOwner(this@LocalFragment)
        }
        initView()
        initData()
    }
    
    private  fun initView(){
        // The loading indicator stays visible until the first update() call hides it.
        progress_loading.visibility = View.VISIBLE
        initHeaderAndFooter()
        mRecycler.also {
            it.initRecyclerViewStyle(mContext,RecyclerView.VERTICAL)
            it.addItemDecoration(HorizontalDividerItemDecoration.Builder(mContext)
                    .sizeResId(R.dimen.dp_1).build())
            it.adapter = adapter
        }
    }
    
    private fun initHeaderAndFooter(){
    
        val header = MaterialHeader(mContext)
        
        mPtrFrameLayout.run { addPtrUIHandler(header)
            setPtrHandler(object :PtrDefaultHandler(){
                override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View, header: View?): Boolean {
                    // Passes mRecycler instead of the given content view, so a pull starts a
                    // refresh only when the list itself can no longer scroll up.
                    return super.checkCanDoRefresh(frame, mRecycler, header)
                }
                
                // A refresh always goes back to page 0. Its results replace the list in update().
                override fun onRefreshBegin(frame: PtrFrameLayout) {
                    index=0
                    mIsMore=false
                    mIsRefresh=true
                    viewModel.getList(index,page)
                }
            })
        }
    
        adapter.setonItemCheckInListener(object :OnItemCheckInListener{
            override fun upload(position: Int) {
               // Wraps a single item in a list so a single upload takes the same path as a batch.
               // The !! throws if the position has no model.
               uploads( arrayListOf(adapter.getItemModel(position)!!))
            }
    
            override fun isUpload(position: Int) {
              // Checks for a duplicate before uploading. In test-FTP mode the check is skipped and
              // false is emitted, so the upload always goes ahead. Otherwise the filter needs a
              // connected microphone; without one the Maybe is empty and nothing happens. If
              // isMusicExist returns true, a toast is shown instead of uploading. Errors are
              // ignored.
              adapter.getItem(position)?.songBean!!.downloadUrl.let {
                  // File(url).name keeps the last path segment, so "dir/sub/song.mp3" becomes
                  // "song.mp3", which is the key passed to the existence check.
                  Maybe.just(File(it).name)
                          .filter { isTestFtp() || isConnectMicrophone(mContext, true) }
                          .flatMap { if(isTestFtp()) Maybe.just(false) else viewModel.isMusicExist(it).toMaybe() }
                          .observeOn(AndroidSchedulers.mainThread())
                          .autoDisposable(scopeProvider.of(this@LocalFragment))
                          .subscribe(
                                  {
                                      if(!it) upload(position) else {
                                          Toast.makeText(mContext, "请忽重复导入,该歌曲已存在!", Toast.LENGTH_SHORT).show()
                                      }
                                  },
                                  {
    
                                  }
                          )
              }
            }
        })
        
        adapter.setOnLoadMoreListener({
            // Advances to the next page before requesting it. If the request fails, the error
            // observer takes the step back.
            mIsMore=true
            mIsRefresh=false
            index++;
            viewModel.getList(index,page)
        },mRecycler)
        
       
    }
    
    private fun initData() {
        // On error, the refresh spinner always stops. If a load-more was pending, index is rolled
        // back so the same page is requested on the next try.
        viewModel.error.observe(this,
                Observer {
                    ViewUtil.showToast(it,mContext)
                    mPtrFrameLayout.refreshComplete()
                    if(mIsMore){
                        index--
                        adapter.loadMoreFail()
                    }
                }
        )
        
        // The emitted list is copied into a mutable list before update() sees it.
        viewModel.songs.observe(this, Observer {
            update(it?.toMutableList())
        })
        // Add events are dropped while "check all" is on, so the selection cannot change under the
        // user. distinct keys on body.hashCode(), so a body with the same hash is added at most
        // once for as long as this subscription lives. retry resubscribes after an error. The
        // stream is disposed on ON_DESTROY.
        subject.observeOn(AndroidSchedulers.mainThread())
                .filter{!mCheckAll.isChecked}
                .retry()
                .distinct { it.body.hashCode() }
                .doOnComplete { Log.e("test", "complete") }
                .autoDisposable(this, Lifecycle.Event.ON_DESTROY)
                .subscribe({
                    Log.e("test", "receive aciton${it.action}" )
                    if(it.action == Action.ADD.ordinal && it.body is LocalViewContentModel){
                        adapter.addSong(it.body)
                    }else if(it.action == Action.DELETE.ordinal){
                        
                    }
                }, {
                    
                    Log.e("error",it.message)
                    it.printStackTrace()
                })
        // Requests the first page. Both flags are false here, so update() replaces the data.
        viewModel.getList(index,page)
    }
    
    private fun openBatch() {
        // Batch mode shows the action layout and hides the batch button.
        mLayout.visibility = View.VISIBLE
        mBtnBatch.visibility = View.GONE
    }
    /**
     * 更新UI
     */
    private fun update(sons:List<LocalViewContentModel>?){
        // Example for load-more: a page of 10 is appended with loadMoreComplete, while an empty or
        // null page ends load-more with loadMoreEnd. A refresh stops the spinner and replaces the
        // data.
        progress_loading.visibility = View.GONE
        when{
            mIsMore ->{//加载更多
                mIsMore=false
                when{
                    sons==null -> adapter.loadMoreEnd()
                    sons.isEmpty() -> adapter.loadMoreEnd()
                    else ->{
                        adapter.loadMoreComplete()
                        Log.e("test",sons.size.toString())
                        adapter.addData(sons)
                    }
                }
            }
            mIsRefresh -> { //刷新
                mIsRefresh=false
                mPtrFrameLayout.refreshComplete()
                adapter.setNewData(sons);
            }
            else -> adapter.setNewData( sons);
        }
        // Runs after every branch, so the load-more state is checked again against the item count
        // now in the list.
        adapter.disableLoadMoreIfNotFullPage(mRecycler)
    }
    
    internal fun  uploads( mList:List<LocalViewContentModel>){
        // Counts failed songs for the "失败N首" text shown on completion.
        var failCount=0
        // The connection filter passes true to isConnectMicrophone. doOnSubscribe checks the
        // connection again, because it runs on subscribe even when a filter later drops the list.
        // Each emission from viewModel.uploads carries a song index and an uploadStatus.
        Observable
                .just(mList)
                .filter { isTestFtp() || isConnectMicrophone(mContext, true) }
                .filter {
                    // An empty selection shows a toast and stops the chain before any upload
                    // starts.
                    if(it.isEmpty()){
                        Toast.makeText(mContext, "当前未选择歌曲!", Toast.LENGTH_SHORT).show()
                         return@filter false
                    }
                    
                    true
                }
                .flatMap { mList.map { it.songBean }.let {viewModel.uploads(it)  }  }
                .doOnSubscribe {
                    // The progress dialog is shown only for a non-empty list under the same
                    // connection condition that let the list through.
                    if(mList.isNotEmpty() && (isTestFtp() || isConnectMicrophone(mContext))){
                        dialog.run {
                            showProgressDialog("上传中...")
                            setContentText("")
                            showCancelButton(false)
                        }
                    }
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .timeout(25, TimeUnit.SECONDS)
                .doAfterNext {
                    // Runs after the subscriber has handled the item, so by onComplete failCount
                    // holds every failed song.
                    if(it.uploadStatus.isFail)
                        failCount++
                }
                .observeOn(AndroidSchedulers.mainThread())
                .autoDisposable(scopeProvider.of(this))
                .subscribe({
                    when{
                        !it.uploadStatus.isFail -> {
                            // With 3 songs, song 2 at 40 percent gives "当前第2首歌，40%". A single song
                            // shows just "40%".
                            var text = if(mList.size>1) "当前第${it.index}首歌，"+"${it.uploadStatus.percentNumber}%"  else "${it.uploadStatus.percentNumber}%"
                            dialog.updateProgress(text)
                        }
    
                        else -> {
                            var text =if(mList.size>1) "当前第${it.index}首歌， 失败!" else  "失败!"
                            dialog.updateProgress(text)
                        }
                    }
                }, {
                    Log.e("rxjava error", it.toString() )
                    it.printStackTrace()
                    // The error dialog is only changed while the fragment is at least STARTED.
                    // onStop dismisses the dialog anyway.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                       dialog.apply {
                           changeAlertType(SweetAlertDialog.ERROR_TYPE)
                           titleText = when {
                               // A 25-second gap between emissions raises TimeoutException, which
                               // gets its own message. Any other error shows its own message.
                               it is TimeoutException ->  "上传失败,请尝试重启麦克风!"
                               else -> it.message
                           }
        
                           setConfirmClickListener(SweetAlertDialog.OnSweetClickListener {
                               dismissDialog()
                           })
                       }
                    } 
                    Log.e("====uploads error====", it.message.toString())
                },{
                   // On completion, and only if the connection check passes again, the dialog
                   // turns into a success message that includes failCount.
                   if(isTestFtp() || isConnectMicrophone(mContext)){
                       dialog.run {
                           changeAlertType(SweetAlertDialog.SUCCESS_TYPE)
                           titleText = "导入成功，失败${failCount} 首"
                           showCancelButton(false)
                       }
    
                       // Dismisses the dialog automatically after 2 seconds. The timer is also
                       // disposed if the fragment is destroyed first.
                       val disposable = Completable.complete()
                               .delay(2, TimeUnit.SECONDS)
                               .observeOn(AndroidSchedulers.mainThread())
                               .autoDisposable(this@LocalFragment, Lifecycle.Event.ON_DESTROY)
                               .subscribe {
                                   dialog.dismissDialog()
                               }
                       // Pressing confirm within the 2 seconds cancels the timer and closes the
                       // dialog at once.
                       dialog.setConfirmClickListener {
                           if (!disposable.isDisposed) {
                               disposable.dispose()
                           }
                           it.dismiss()
                       }
                   }
                   
                })
    }
    
    internal fun  deletes( mList:List<SongBean>){
        // An empty list is filtered out, so nothing is deleted and no dialog appears. The dialog
        // is switched back to PROGRESS_TYPE because it may still be in the confirmation or another
        // state.
        Observable.just(mList)
                .filter { it.isNotEmpty() }
                .flatMap {
                    Log.e("operation deletes",mList.size.toString())
            viewModel.delete(mList)
        }
                .doOnSubscribe {
                    if(mList.isNotEmpty()){
                        dialog.run {
                            changeAlertType(SweetAlertDialog.PROGRESS_TYPE)
                            showProgressDialog("删除中...")
                        }
                    }
                }
                .doOnDispose { dialog.dismissDialog() }
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .autoDisposable(scopeProvider.of(this))
                .subscribe({
                   
                 }, {
                    Log.e("deletes",it.message)
                    it.printStackTrace()
                    dialog.dismissDialog()
                },{
                    // Removes the adapter's current selection (adapter.uploads), read at
                    // completion time, and not the mList that was passed in.
                    adapter.removeAndRefresh(adapter.uploads)
                    dialog.dismissDialog()
                })
    }
    
    /**
     * EventBus calls this on the posting thread by default. The subject pipeline moves the
     * handling to the main thread.
     */
    @Subscribe
    fun plusElement(plusEvent: PlusEvent) {
        Log.e("test","=====dispatch add")
        _subject.onNext(ActionEvent(Action.ADD.ordinal,plusEvent.localViewContentModel))
        
    }
    
    override fun onStart() {
        super.onStart()
        // debounce fires once, 300 ms after the last of a burst of taps.
        RxView.clicks(mBtnBatch)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .autoDisposable(scopeProvider.of(this))
                .subscribe {
                    adapter.clickCheck()
                    openBatch()
                }
        // checkedChanges also emits the current state on subscribe, so every start reapplies
        // checkAll. While all items are checked, load-more and pull-to-refresh are turned off so
        // the list stays fixed.
        RxCompoundButton.checkedChanges(mCheckAll)
                .autoDisposable(scopeProvider.of(this))
                .subscribe {
                    adapter.checkAll(it)
                    if(it){
                        adapter.setEnableLoadMore(false)
                        mPtrFrameLayout.isEnabled = false
                    }else{
                        adapter.setEnableLoadMore(true)
                        mPtrFrameLayout.isEnabled = true
                    }
                }
        // throttleFirst lets the first tap through and ignores further taps for 1 second.
        // Confirming the dialog calls deletes with the selected songs' SongBeans.
        RxView.clicks(mBtnDelete)
                .throttleFirst(1,TimeUnit.SECONDS)
                .autoDisposable(scopeProvider.of(this))
                .subscribe {
                            dialog.apply {
                                changeAlertType(-3)
                                setCancelText("取消")
                                titleText = "是否,删除?"
                                showCancelButton(true)
                                setConfirmClickListener {
                                    deletes(adapter.uploads.map { it.songBean })
                                }
                                setCancelClickListener {
                                   it.dismissDialog()
                                }
                                show()
                            }
                        }
        RxView.clicks(mBtnImport)
                .throttleFirst(1,TimeUnit.SECONDS)
                .autoDisposable(scopeProvider.of(this))
                .subscribe {
                            // Imports the current selection through the same path as a single
                            // upload.
                            uploads(adapter.uploads)
                        }
    }
    
    override fun onStop() {
        super.onStop()
        // Closes any open progress or result dialog whenever the fragment stops.
        dialog.dismissDialog()
    }
    
    override fun onDestroy() {
        super.onDestroy()
    }
    
    companion object {
        @JvmStatic
        fun newInstance():LocalFragment{
            return LocalFragment()
        }
    }
    
    /**
     * The synthetic view references in this class, such as mRecycler and mPtrFrameLayout, come
     * from this layout.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_local
    }
}
