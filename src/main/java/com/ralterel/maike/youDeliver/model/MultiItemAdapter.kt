/*
 * Wraps a result as a checkable list entry, unchecked by default, always reporting item type 1.
 */
package com.ralterel.maike.youDeliver.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * describe : 设备
 *
 */
class MultiItemAdapter(
    val result: Result ,
    var isChecked : Boolean = false) :
    MultiItemEntity {

    override fun getItemType(): Int {
        return 1
    }
}
