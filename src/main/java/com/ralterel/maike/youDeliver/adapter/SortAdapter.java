/*
 * Lists top-level song categories, and each row holds a nested RecyclerView of that category's
 * subcategories. Each row's title and icon come from fixed arrays indexed by adapter position, not
 * from the item. The nested adapter is created the first time a row view is bound and is then
 * reused with new data. Taps on a subcategory reach the OnClickItemListener as a SongType.
 */
package com.ralterel.maike.youDeliver.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralterel.maike.youDeliver.R;
import com.ralterel.maike.youDeliver.model.FirstSongType;
import com.ralterel.maike.youDeliver.model.SongType;
import com.ralterel.maike.youDeliver.util.GridItemDecoration;
import com.ralterel.maike.youDeliver.util.ViewUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class SortAdapter extends BaseQuickAdapter<FirstSongType,BaseViewHolder>{
    public SortAdapter(int layoutResId, List<FirstSongType> data,OnClickItemListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    /**
     * Icons and titles line up with adapter positions 0 to 4; later positions get an empty title
     * and resource 0.
     */
    private int [] Imgs = new int[] {R.mipmap.music,R.mipmap.crown,R.mipmap.guitar,
            R.mipmap.gu,R.mipmap.cd};
    private String [] Titles = new String [] {"华语金曲","经典老歌","摇滚","民谣","欧美流行"};
    private OnClickItemListener listener;
    @Override
    protected void convert(BaseViewHolder helper, FirstSongType item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        ViewUtil.initRecyclerViewStyle(mContext,recyclerView,3);
        helper.setText(R.id.textView15,helper.getAdapterPosition()<Titles.length?Titles[helper.getAdapterPosition()]:"");
        Glide.with(mContext).load(helper.getAdapterPosition()<Imgs.length?Imgs[helper.getAdapterPosition()]:0).into((ImageView) helper.getView(R.id.imageView7));
        // A non-null adapter means this row view was bound before, so its decorations and click
        // listener already exist; adding them again would stack duplicate decorations.
        SortSecondAdapter sortAdapter = (SortSecondAdapter) recyclerView.getAdapter();
        if (sortAdapter == null){
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                    .drawable(R.drawable.shape_decoration_transparent)
                    .size(4)
                    .build());
            recyclerView.addItemDecoration(new GridItemDecoration());
            SortSecondAdapter secondAdapter = new SortSecondAdapter(R.layout.item_second_type, item.getSub_type());
            // The handler asks the nested adapter for the item at click time, so it follows any
            // data that setNewData puts in later.
            secondAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (listener!=null){
                    listener.onClick((SongType) adapter.getItem(position));
                }
            });
            recyclerView.setAdapter(secondAdapter);

        }else{
            // For a reused row view, only this category's subcategories are swapped in, and the
            // adapter is kept.
            sortAdapter.setNewData(item.getSub_type());
        }
    }

    public interface OnClickItemListener{
        void onClick(SongType songType);
    }
}
