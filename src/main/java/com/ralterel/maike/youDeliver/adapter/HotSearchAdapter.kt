/*
 * Shows a list of plain strings with BaseQuickAdapter: each row is inflated from item_hot_search
 * and convert puts the string into its mText view.
 */
package com.ralterel.maike.youDeliver.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralterel.maike.youDeliver.R

/**
 * The hot search words, one word per item.
 */
class HotSearchAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_hot_search) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.mText, item)
    }
}
