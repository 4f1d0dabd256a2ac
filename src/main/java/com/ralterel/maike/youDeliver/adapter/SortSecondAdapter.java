/*
 * Binds each subcategory SongType to a row by writing its name into mTextName. SortAdapter creates
 * one instance for each nested list and handles its item clicks.
 */
package com.ralterel.maike.youDeliver.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralterel.maike.youDeliver.R;
import com.ralterel.maike.youDeliver.model.SongType;

import java.util.List;

public class SortSecondAdapter extends BaseQuickAdapter<SongType,BaseViewHolder> {
    public SortSecondAdapter(int layoutResId, List<SongType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SongType item) {
        helper.setText(R.id.mTextName,item.getName());
    }
}
