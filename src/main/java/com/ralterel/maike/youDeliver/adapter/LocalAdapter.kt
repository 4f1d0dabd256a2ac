/*
 * Binds local songs into a list whose rows all switch together between two layouts: type 1 shows
 * an import button that reports the row's adapter position to the registered listener, and type 2
 * shows a checkbox that writes into the item's isChecked flag. clickCheck flips changeLayout and
 * rebinds everything, checkAll sets every flag at once, and uploads reads the checked items back
 * out. addSong and remove edit the data list by song identity rather than by position.
 */
package com.ralterel.maike.youDeliver.adapter

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralterel.maike.youDeliver.R
import com.ralterel.maike.youDeliver.model.LocalViewContentModel
import com.ralterel.maike.youDeliver.model.SongBean
import com.ralterel.maike.youDeliver.util.loadCommonImage

import zlc.season.rxdownload2.function.Utils

class LocalAdapter : BaseMultiItemQuickAdapter<LocalViewContentModel, BaseViewHolder>(null) {
    var changeLayout: Boolean = false
    private val _uploads = mutableListOf<LocalViewContentModel>()
    private var onItemCheckInListener: OnItemCheckInListener? = null

    init {
        addItemType(1, R.layout.item_song)
        addItemType(2, R.layout.item_commits)
    }

    /**
     * Recomputed on each read: checked items with song ids 5, 5 and 7 give two entries, the first
     * item with id 5 and the one with id 7.
     */
    val uploads: List<LocalViewContentModel> get() {
        return data.filter { it.isChecked }.distinctBy { it.songBean.id }
    }

    override fun convert(holder: BaseViewHolder, item: LocalViewContentModel?) {
        if (null != item && item.songBean is SongBean) {
            holder.setText(R.id.mTextFileSize, Utils.formatSize(item.songBean.fileSize.toLong()))

            val song_cover = item.songBean.song_cover
            val mImageSongCover: ImageView = holder.getView(R.id.mImageSongCover)
            loadCommonImage(mContext, song_cover, mImageSongCover)

            holder.setText(R.id.mTextName, item.songBean.title)

            holder.setText(R.id.mTextSong, item.songBean.artist)

            // The position is only passed through, because getDefItemViewType returns the same
            // type for every row.
            when (getDefItemViewType(holder.adapterPosition - headerLayoutCount)) {

                1 -> {
                    holder.setText(R.id.mBtnDownload, "导入")
                    holder.getView<View>(R.id.mBtnDownload).setOnClickListener {
                        if (null != onItemCheckInListener) {
                            // Passes the position including headers; getItemModel subtracts
                            // headerLayoutCount when reading it back.
                            onItemCheckInListener?.isUpload(holder.adapterPosition)
                        }
                    }
                }
                2 -> {
                    holder.setOnCheckedChangeListener(R.id.mCheck, null)
                    holder.setOnCheckedChangeListener(R.id.mCheck, object : CompoundButton.OnCheckedChangeListener {
                        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                            getItem(holder.adapterPosition)?.isChecked = isChecked
                        }

                    })
                    // Restores the stored state after the new listener is attached, so a recycled
                    // holder shows this item's flag.
                    holder.setChecked(R.id.mCheck, item.isChecked)
                }
            }
        }
    }

    /**
     * The let block runs after every flag is set, then rebinds all rows so the checkboxes show the
     * new state.
     */
    fun checkAll(mChecked: Boolean) = data.forEach { it.isChecked = mChecked }.let {
        _uploads.clear()
        notifyDataSetChanged()
    }

    fun clickCheck() {
        changeLayout = !changeLayout
        notifyDataSetChanged()
    }
    /**
     * 根据position获取item
     */
    fun getItemModel(position: Int): LocalViewContentModel? =
            getItem(position - headerLayoutCount)

    override fun getDefItemViewType(position: Int): Int =
            if (changeLayout) 2 else 1

    // Stable ids (LocalFragment asks for them): a song row's database id, any other row its
    // negated view type, which no song has.
    override fun getItemId(position: Int): Long =
            getItemModel(position)?.songBean?.id?.toLong() ?: -getItemViewType(position).toLong()

    fun setonItemCheckInListener(onItemCheckInListener: OnItemCheckInListener) {
        this.onItemCheckInListener = onItemCheckInListener
    }



    fun addSong(item: LocalViewContentModel) {
        // Duplicates are judged by serverId: adding a second item with serverId 9 leaves the list
        // unchanged.
        val song = data.find { it.songBean.serverId == item.songBean.serverId }
        if (song == null)
            addData(item)
    }

    /**
     * 删除第一个满足条件的条目
     */
    fun remove(condition: (SongBean) -> Boolean) {
        // Searches data, so the index excludes headers; remove(index) is the Int overload, and no
        // match leaves the list as it is.
        val index = data.indexOfFirst { condition(it.songBean) }
        if (index >= 0)
            remove(index)
    }

}
