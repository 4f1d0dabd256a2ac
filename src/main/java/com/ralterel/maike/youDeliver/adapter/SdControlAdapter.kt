/*
 * Shows song results as a multi-type list whose row layout comes from one adapter-wide flag, not
 * from each item. Type 1 uses the song layout with the download button hidden, and type 2 uses the
 * commits layout with a checkbox. clickCheck flips the flag and rebinds every row. Checkbox
 * changes are written into each item's isChecked. mDeletes reads that state to build a list of
 * checked items unique by result id, which suits removeAndRefresh.
 */
package com.ralterel.maike.youDeliver.adapter

import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralterel.maike.youDeliver.R
import com.ralterel.maike.youDeliver.model.MultiItemAdapter
import com.ralterel.maike.youDeliver.model.Result
import com.ralterel.maike.youDeliver.util.CommonUtil
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.HashSet

class SdControlAdapter(private var changeLayout: Boolean = false) : BaseMultiItemQuickAdapter<MultiItemAdapter, BaseViewHolder>(null) {


    init {

        /**
         * 注册 ItemType
         */
        addItemType(1, R.layout.item_song)
        // Both types are registered here because getDefItemViewType returns only 1 or 2.
        addItemType(2, R.layout.item_commits)

    }

    /**
     * The list is rebuilt on every read. It keeps the checked items, then only the first item for
     * each result.id; for example, checked ids 3, 5, 3 give the items for 3 and 5.
     */
    val mDeletes: MutableList<MultiItemAdapter> get() {

        var mDeletes = ArrayList<MultiItemAdapter>()

        for (item in data) {
            if (item.isChecked)
                mDeletes.add(item)
        }

        val set = HashSet<Int>()

        val newList = ArrayList<MultiItemAdapter>()
        /**
         * 去重
         */
        for (item in mDeletes) {
            if (set.add(item.result.id)) {
                newList.add(item)
            }
        }

        return newList

    }

    /**
     * Every row gets the placeholder cover, and no image is loaded for the item itself.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemAdapter) {
        //设置默认的图片


        Glide.with(mContext)
                .load(R.drawable.error_singer)
                .into(helper.getView<ImageView>(R.id.mImageSongCover))

        helper.setText(R.id.mTextName, item.result.music)

        helper.setText(R.id.mTextSong, item.result.singer)

        //文件大小
        val size: Double = item.result.size_.toDouble()

        initMemoryType(size, index = 0, textView = helper.getView(R.id.mTextFileSize))
        // The type comes from changeLayout, so all rows share one layout until clickCheck switches
        // it.
        when (getItemViewType(helper.adapterPosition)) {

            1 -> {
                //只有在这里设置  长按封面才能使复选框显示
                helper.addOnLongClickListener(R.id.mOut2)
                //隐藏下载按钮
                helper.setVisible(R.id.mBtnDownload, false)

            }

            2 -> {
                // In type 2 the long click is registered on mOut1 instead of mOut2.
                helper.addOnLongClickListener(R.id.mOut1)
                //防止数据紊乱
                helper.setOnCheckedChangeListener(R.id.mCheck, null)
                //监听是否已选
                helper.setOnCheckedChangeListener(R.id.mCheck, CompoundButton.OnCheckedChangeListener { compoundButton, isChecked ->
                    //位置
                    val position = helper.adapterPosition
                    //当前位置的item对象
                    val listItem = getItem(position)
                    // Storing the state in the item lets the setChecked call below restore it when
                    // a recycled row is rebound; the ?. skips a position that has no item.
                    listItem?.isChecked = isChecked
                })
                //设置是否已选
                helper.setChecked(R.id.mCheck, item.isChecked)

            }

        }

    }

    /**
     * @desc 本地内存单位换算
     * @param size 文件长度(字节)
     * @param index 运算次数，从0开始
     * @param textView 需要显示的tv,因为引用传值，所以不用返回值直接设置text了
     */
    private fun initMemoryType(size: Double, index: Int, textView: TextView) {

        // One division by 1024 per level; for example, 2048 bytes gives 2 with the suffix K, and
        // 3145728 bytes gives 3 with M.
        if (size >= 1024 && index <= 3) {
            initMemoryType(size / 1024f, index + 1, textView)
        } else {
            var result: String
            when (index) {
                0 -> result = ""
                1 -> result = "K"
                2 -> result = "M"
                3 -> result = "G"
                else -> result = ""
            }
            val bigDecimal = BigDecimal(size)
            val string = mContext.resources.getString(R.string.cache_memory)
            textView.text = String.format(string, CommonUtil.subZeroAndDot(bigDecimal.setScale(2, RoundingMode.HALF_UP).toDouble().toString() + ""), result)

        }
    }

    override fun getDefItemViewType(position: Int): Int {
        // Every position gets the same type, decided by changeLayout alone.
        return if (changeLayout)
            2
        else
            1
    }


    fun clickCheck() {
        // A full notifyDataSetChanged is used because the layout of every row changes.
        changeLayout = !changeLayout
        notifyDataSetChanged()
    }

    fun remove(condition: (Result) -> Boolean) {
        // The loop stops at the first match, so only one item is removed, and with no match the
        // list stays unchanged.
        for (i in 0 until data.size) {
            val model = data[i].result
            if (condition.invoke(model)) {
                remove(i)
                return
            }
        }
    }

    /**
     * 删除数据并刷新
     * @param list 将要删除的数据
     */
    fun removeAndRefresh(list: List<MultiItemAdapter>) {

        // removeAll matches items by equals on MultiItemAdapter, then the whole list is redrawn.
        data.removeAll(list)

        notifyDataSetChanged()

    }
}
