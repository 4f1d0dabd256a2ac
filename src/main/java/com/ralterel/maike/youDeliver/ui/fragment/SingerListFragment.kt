/*
 * Shows a sectioned list of singers in a RecyclerView with a wave-style letter side bar for
 * jumping through it. When the view is created, the fragment sets up the title bar, list and side
 * bar, then watches the view model's data and error streams and asks it to load singers. Picking a
 * letter asks the view model for a list position and scrolls there on the main thread. The left
 * title button navigates back, with repeated taps throttled.
 */
package com.ralterel.maike.youDeliver.ui.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import com.ralterel.maike.youDeliver.R
import com.ralterel.maike.youDeliver.adapter.SingerAdapter
import com.ralterel.maike.youDeliver.model.SingerSection
import com.ralterel.maike.youDeliver.ui.base.BaseFramgent
import com.ralterel.maike.youDeliver.util.AutoDisposeProvider
import com.ralterel.maike.youDeliver.util.ViewUtil
import com.ralterel.maike.youDeliver.viewmodel.SingerViewModel
import com.gjiazhe.wavesidebar.WaveSideBar
import com.jakewharton.rxbinding2.view.RxView
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import bririvan.com.dingchat.di.Injectable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SingerListFragment : BaseFramgent(), Injectable {

    @BindView(R.id.loading)
    lateinit var loading: ProgressBar

    @BindView(R.id.side_bar)
    lateinit var waveSideBar: WaveSideBar

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    /*
     注入autoDisposeProvider
     */
    @Inject
    lateinit var autoDisposeProvider: AutoDisposeProvider

    /**
     * Created on first use, so it must not be touched before injection fills mViewModelFactory, or
     * the lateinit access throws.
     */
    private val viewModel: SingerViewModel by lazy {
        ViewModelProviders.of(this, mViewModelFactory).get(SingerViewModel::class.java)
    }

    /**
     * Starts with null data; rows arrive later through update().
     */
    private val adapter: SingerAdapter by lazy {
        SingerAdapter(R.layout.item_singer_content, R.layout.item_singer_header, null)
    }

    /**
     * The view setup runs first, so the adapter is attached before any data is requested.
     */
    override fun viewCreate(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initView() {
        view!!.findViewById<TextView>(abc.gsh.com.youdeliver.R.id.mTextTitle).text = resources.getText(R.string.fragment_singer)
        mRootView.findViewById<View>(R.id.mTextRight).visibility = View.GONE

        ViewUtil.initRecyclerViewStyle(mContext, view!!.findViewById<RecyclerView>(abc.gsh.com.youdeliver.R.id.mRecycler), RecyclerView.VERTICAL)
        waveSideBar.setTextColor(Color.BLACK)
        waveSideBar.setMaxOffset(100)
        waveSideBar.setPosition(0)
        waveSideBar.setTextAlign(0)
        waveSideBar.setLazyRespond(true)
        // With lazy respond set, the bar is configured to report a letter when the touch ends
        // rather than on every move.
        waveSideBar.setOnSelectIndexItemListener(object : WaveSideBar.OnSelectIndexItemListener {
            override fun onSelectIndexItem(index: String) {
                // Each letter selection opens a new subscription, which ends with the fragment's
                // lifecycle through AutoDispose.
                viewModel.getPosition(index)
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
                    .subscribe {
                        // Offset 0 puts the found row at the top edge; the emitted position is
                        // asserted non-null.
                        view!!.findViewById<RecyclerView>(abc.gsh.com.youdeliver.R.id.mRecycler).layoutManager.run {
                            (this as LinearLayoutManager).scrollToPositionWithOffset(it!!, 0)
                        }
                        (view!!.findViewById<RecyclerView>(abc.gsh.com.youdeliver.R.id.mRecycler).layoutManager as LinearLayoutManager).stackFromEnd =
                            true
                    }
            }
        })
        view!!.findViewById<RecyclerView>(abc.gsh.com.youdeliver.R.id.mRecycler).adapter = adapter
    }

    /**
     * The spinner stays visible until the first non-null list arrives, because null emissions are
     * skipped.
     */
    private fun initData() {
        loading.visibility = View.VISIBLE
        // Any error emitted is shown as a toast with its message, and the spinner is left as it
        // is.
        viewModel.error.observe(this, Observer { t -> ViewUtil.showToast(t?.message, mContext) })
        viewModel.mData.observe(this, Observer { t -> if (t != null) update(t) })
        viewModel.getSinger()
    }

    /**
     * Replaces the adapter's whole data set rather than appending to it.
     */
    fun update(list: List<SingerSection>) {
        loading.visibility = View.GONE
        adapter.setNewData(list)
    }

    /**
     * Each onStart subscribes anew, and the subscription is disposed through the scope from
     * autoDisposeProvider. The fragment's view must exist by then.
     */
    override fun onStart() {
        super.onStart()
        // Only the first tap in each one-second window counts, so two taps 0.4 s apart cause a
        // single pressBack.
        RxView.clicks(view!!.findViewById<TextView>(abc.gsh.com.youdeliver.R.id.mBtnleft))
            .throttleFirst(1, TimeUnit.SECONDS)
            .`as`<ObservableSubscribeProxy<Any>>(
                AutoDispose.autoDisposable(
                    autoDisposeProvider.of(this)
                )
            )
            .subscribe {
                pressBack()
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_singer
    }

    companion object {
        @JvmStatic
        fun newInstance(): SingerListFragment {
            return SingerListFragment()
        }
    }
}
