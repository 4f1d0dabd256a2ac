// Stand-in for RecyclerView FlexibleDivider's HorizontalDividerItemDecoration: a divider below each item but the last, inset by left and right margins.
package com.yqritc.recyclerviewflexibledivider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {
    private final int mMarginLeft;
    private final int mMarginRight;

    private HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
        mMarginLeft = builder.mMarginLeft;
        mMarginRight = builder.mMarginRight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The gap always goes below the item, even in a reverse layout, where the library's
        // decoration puts it above.
        outRect.set(0, 0, 0, hasDivider(view, parent, state) ? mSize : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent, state)) {
                int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin
                        + (int) child.getTranslationY();
                mDrawable.setBounds(child.getLeft() + mMarginLeft, top, child.getRight() - mMarginRight, top + mSize);
                mDrawable.draw(canvas);
            }
        }
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        private int mMarginLeft;
        private int mMarginRight;

        public Builder(android.content.Context context) {
            super(context);
        }

        public Builder marginResId(int marginResId) {
            return marginResId(marginResId, marginResId);
        }

        public Builder marginResId(int leftMarginResId, int rightMarginResId) {
            mMarginLeft = mContext.getResources().getDimensionPixelSize(leftMarginResId);
            mMarginRight = mContext.getResources().getDimensionPixelSize(rightMarginResId);
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
