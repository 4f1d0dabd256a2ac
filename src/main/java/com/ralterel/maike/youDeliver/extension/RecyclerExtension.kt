/*
 * Apply a shared default setup to RecyclerViews: a layout manager chosen from one int, a fixed
 * size, no nested scrolling, and flexible-divider decorations whose margins come from dimension
 * resources.
 */
package com.ralterel.maike.youDeliver.extension

import android.support.annotation.DimenRes
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.LinearLayout

import com.ralterel.maike.youDeliver.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

/**
 * 初始化RecyclerView的默认样式
 * @param orientation RecyclerView的方向
 */
fun RecyclerView.initRecyclerViewStyle(orientation: Int) {
    // Assumes that item changes never resize the RecyclerView itself.
    setHasFixedSize(true)
    // LinearLayout.HORIZONTAL (0) and VERTICAL (1) give a linear list; any other value becomes a
    // grid span count, so 3 yields a three-column grid.
    layoutManager = when (orientation) {
        LinearLayout.HORIZONTAL, LinearLayout.VERTICAL ->
            LinearLayoutManager(context).apply {
                this.orientation = orientation
            }
        else -> GridLayoutManager(context, orientation)
    }
    isNestedScrollingEnabled = false
}

/**
 * 添加水平分隔线
 * @param leftResId 分隔线的左padding
 * @param rightResId 分隔线右padding
 */
fun RecyclerView.addHorizontalDivider(
        @DimenRes leftResId: Int = R.dimen.dp_4,
        @DimenRes rightResId: Int = R.dimen.dp_0) {
    // Each call adds another decoration, so calling this twice draws two dividers per row.
    addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context)
                    .marginResId(leftResId, rightResId)
                    .build()
    )
}

/**
 * 添加纵向分隔线
 * @param marginResId 分隔线的padding
 */
fun RecyclerView.addVerticalDivider(@DimenRes marginResId: Int = R.dimen.dp_4) {
    addItemDecoration(
            VerticalDividerItemDecoration.Builder(context)
                    .marginResId(marginResId)
                    .build()
    )
}
