// Stand-in for RecyclerView FlexibleDivider's VerticalDividerItemDecoration: a divider right of each item but the last, inset by top and bottom margins.
package com.yqritc.recyclerviewflexibledivider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {
    private final int mMarginTop;
    private final int mMarginBottom;

    private VerticalDividerItemDecoration(Builder builder) {
        super(builder);
        mMarginTop = builder.mMarginTop;
        mMarginBottom = builder.mMarginBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The gap always goes right of the item, even in a reverse layout, where the library's
        // decoration puts it on the left.
        outRect.set(0, 0, hasDivider(view, parent, state) ? mSize : 0, 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent, state)) {
                int left = child.getRight() + ((RecyclerView.LayoutParams) child.getLayoutParams()).rightMargin
                        + (int) child.getTranslationX();
                mDrawable.setBounds(left, child.getTop() + mMarginTop, left + mSize, child.getBottom() - mMarginBottom);
                mDrawable.draw(canvas);
            }
        }
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        private int mMarginTop;
        private int mMarginBottom;

        public Builder(android.content.Context context) {
            super(context);
        }

        public Builder marginResId(int marginResId) {
            mMarginTop = mContext.getResources().getDimensionPixelSize(marginResId);
            mMarginBottom = mMarginTop;
            return this;
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
