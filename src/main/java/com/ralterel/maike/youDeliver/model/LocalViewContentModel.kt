/*
 * Wraps a song as a checkable list entry, unchecked by default, always reporting item type 1.
 */
package com.ralterel.maike.youDeliver.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * describe : 本地前后页折叠
 *
 */
data class LocalViewContentModel(
        val songBean: SongBean,
        var isChecked : Boolean = false

) : MultiItemEntity {

    override fun getItemType(): Int {
        return 1
    }
}
