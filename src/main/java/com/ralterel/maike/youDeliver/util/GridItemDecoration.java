package com.ralterel.maike.youDeliver.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing of 4dp around every cell of a grid.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = (int) (4 * view.getResources().getDisplayMetrics().density);
        outRect.set(space, space, space, space);
    }
}
