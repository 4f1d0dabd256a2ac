/*
 * Sets up a RecyclerView with fixed size, nested scrolling off and a layout manager chosen from a
 * single int.
 */
package com.ralterel.maike.youDeliver.util

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

fun RecyclerView.initRecyclerViewStyle(context: Context, orientation: Int) {
    setHasFixedSize(true)
    // The int doubles as span count: VERTICAL (1) or HORIZONTAL (0) gives a linear list in that
    // direction, while any other value, e.g. 3, gives a three-column grid.
    val manager: RecyclerView.LayoutManager = if (RecyclerView.VERTICAL == orientation || RecyclerView.HORIZONTAL == orientation) {
        LinearLayoutManager(context).let {
            it.orientation = orientation
            it
        }
    } else {
        GridLayoutManager(context, orientation)
    }
    layoutManager = manager
    isNestedScrollingEnabled = false
}
