/*
 * Shows a list of song types in a vertical RecyclerView and opens PlayListFragment for the tapped
 * type. The adapter field starts with no data and holds the click listener. viewCreate styles the
 * toolbar and list, attaches that adapter, then subscribes to viewModel.initItem() to fill it. The
 * view model is created lazily from the injected factory, so it must not be read before injection.
 * Both the data stream and the toolbar back-click stream are disposed at ON_STOP, and a back click
 * pops this fragment.
 */
package com.ralterel.maike.youDeliver.ui.fragment

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.util.DisplayMetrics

import com.ralterel.maike.youDeliver.R
import com.ralterel.maike.youDeliver.adapter.SortAdapter
import com.ralterel.maike.youDeliver.extension.obtainViewModel
import com.ralterel.maike.youDeliver.extension.initRecyclerViewStyle
import com.ralterel.maike.youDeliver.extension.setNavigationThemeColor
import com.ralterel.maike.youDeliver.model.SongType
import com.ralterel.maike.youDeliver.ui.base.BaseFramgent
import com.ralterel.maike.youDeliver.viewmodel.SortViewModel
import com.jakewharton.rxbinding2.support.v7.widget.RxToolbar
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import bririvan.com.dingchat.di.Injectable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.jvm.JvmStatic


class SortFragment : BaseFramgent(), Injectable {

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    val viewModel : SortViewModel by lazy {
        obtainViewModel(SortViewModel::class.java, mViewModelFactory)
    }

    companion object {
        @JvmStatic
        fun newInstance(): SortFragment {
            return SortFragment()
        }
    }

    val adapter = SortAdapter(R.layout.item_sort,null,
                object : SortAdapter.OnClickItemListener{
                    override fun onClick(type: SongType) {
                        // Passes the chosen type's name, parent id and song type id as arguments
                        // to the play list screen pushed with start.
                        val bundle = Bundle()
                        bundle.putString("name", type.name)
                        bundle.putInt("parent_id", Integer.valueOf(type.parent_id))
                        bundle.putString("name", type.name)
                        bundle.putString("song_type_id", type.song_type_id.toString() + "")
                        start(PlayListFragment.newInstance(bundle))
                    }
                })

    override fun getLayoutId(): Int {
        return R.layout.fragment_sort
    }

    override fun viewCreate(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initView() {
        view!!.findViewById<Toolbar>(abc.gsh.com.youdeliver.R.id.toolbar).title = "分类"
        view!!.findViewById<Toolbar>(abc.gsh.com.youdeliver.R.id.toolbar).setNavigationIcon(R.mipmap.backspace)
        val outMetrics = DisplayMetrics()
        val display = mActivity.windowManager.defaultDisplay
        display.getMetrics(outMetrics)
        // Moves the title right by a quarter of the screen width plus 44 pixels; on a
        // 1080-pixel-wide display the margin is 44 + 270 = 314.
        view!!.findViewById<Toolbar>(abc.gsh.com.youdeliver.R.id.toolbar).titleMarginStart = 44 + outMetrics.widthPixels/4
        view!!.findViewById<Toolbar>(abc.gsh.com.youdeliver.R.id.toolbar).setNavigationThemeColor()

        view!!.findViewById<RecyclerView>(abc.gsh.com.youdeliver.R.id.mRecycler)
            .initRecyclerViewStyle(RecyclerView.VERTICAL)
        view!!.findViewById<RecyclerView>(abc.gsh.com.youdeliver.R.id.mRecycler).addItemDecoration(
            HorizontalDividerItemDecoration.Builder(mActivity)
                .drawable(R.drawable.shape_decoration_transparent)
                .size(20)
                .build())
        // Qualified with this@SortFragment because inside run the bare name adapter resolves to
        // the RecyclerView's own adapter property.
        view!!.findViewById<RecyclerView>(abc.gsh.com.youdeliver.R.id.mRecycler).run {
            adapter = this@SortFragment.adapter
        }
    }

    private fun initData() {
      viewModel.initItem()
          .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_STOP)))
          .subscribe {
              // Each emitted list replaces the adapter's whole data set through setNewData.
              adapter.setNewData(it)
          }
    }

    override fun onStart() {
        super.onStart()
        // Subscribed in onStart because the ON_STOP scope ends it, so each start gets a fresh
        // listener; throttleFirst lets only the first tap in any one-second window pop the
        // fragment.
        RxToolbar.navigationClicks(view!!.findViewById<Toolbar>(abc.gsh.com.youdeliver.R.id.toolbar))
            .throttleFirst(1, TimeUnit.SECONDS)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_STOP)))
            .subscribe {
                pop()
            }
    }
}
