// Stand-in for RecyclerView FlexibleDivider's FlexibleDividerDecoration: the divider drawable and size the horizontal and vertical dividers share.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    protected final Drawable mDrawable;
    protected final int mSize;

    protected FlexibleDividerDecoration(Builder builder) {
        mDrawable = builder.mDrawable;
        mSize = builder.mSize;
    }

    /**
     * Every item but the last has a divider after it.
     */
    protected boolean hasDivider(View child, RecyclerView parent, RecyclerView.State state) {
        return parent.getChildAdapterPosition(child) < state.getItemCount() - 1;
    }

    /**
     * Without drawable() the theme's list divider is drawn; without size() it is 1 pixel thick.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder> {
        protected final Context mContext;
        private Drawable mDrawable;
        private int mSize = 1;

        public Builder(Context context) {
            mContext = context;
            TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            mDrawable = attributes.getDrawable(0);
            attributes.recycle();
        }

        public T drawable(int drawableResId) {
            mDrawable = ContextCompat.getDrawable(mContext, drawableResId);
            return (T) this;
        }

        public T size(int size) {
            mSize = size;
            return (T) this;
        }

        public T sizeResId(int sizeResId) {
            mSize = mContext.getResources().getDimensionPixelSize(sizeResId);
            return (T) this;
        }
    }
}
