/*
 * Removes the given entities from the adapter's backing list, then redraws everything with a full
 * data-set change notification.
 */
package com.ralterel.maike.youDeliver.extension

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 删除对应list并刷新adapter
 */
fun <T : MultiItemEntity> BaseMultiItemQuickAdapter<T, BaseViewHolder>.removeAndRefresh(list: List<T>) {
    data.removeAll(list)
    notifyDataSetChanged()
}
