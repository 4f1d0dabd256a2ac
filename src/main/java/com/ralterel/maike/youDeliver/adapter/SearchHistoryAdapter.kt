/*
 * Lists past search terms, each with a delete button that reports its row position to an optional
 * OnDeleteListener.
 */
package com.ralterel.maike.youDeliver.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralterel.maike.youDeliver.R
import com.ralterel.maike.youDeliver.model.HistoricalRecord
import android.view.View

class SearchHistoryAdapter(val onDeleteListener: OnDeleteListener?) : BaseQuickAdapter<HistoricalRecord, BaseViewHolder>(R.layout.item_search_history) {


    override fun convert(helper: BaseViewHolder, item: HistoricalRecord) {

        helper.setText(R.id.mText, item.search_name)


        // adapterPosition is read at click time, so the row's current position is reported; with a
        // null listener the click is ignored.
        helper.getView<View>(R.id.mBtnDelete).setOnClickListener { view ->

            onDeleteListener?.onDelete(helper.adapterPosition)

        }


    }
}
