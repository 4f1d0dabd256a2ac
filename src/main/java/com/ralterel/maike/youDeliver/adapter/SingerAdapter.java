/*
 * Shows singers grouped under section headers. A header entry gets its header text, and any other
 * entry gets the singer's avatar and name. The avatar URL has one host prefix swapped for another
 * before Glide loads it, and an error drawable appears if loading fails.
 */
package com.ralterel.maike.youDeliver.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.ralterel.maike.youDeliver.R;
import com.ralterel.maike.youDeliver.model.SingerListBean;

import java.util.List;

public class SingerAdapter extends BaseSectionQuickAdapter<SectionEntity<SingerListBean>,BaseViewHolder> {
    public SingerAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        helper.setText(R.id.textView,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionEntity<SingerListBean> item) {
        // String.replace swaps every occurrence of the prefix, and URLs without it pass through
        // unchanged.
        String Avatar = item.t.getAvatar().replace("http://bucket.example","http://media.example");
        Glide.with(mContext).load(Avatar).apply(new RequestOptions().error(R.drawable.error_singer)).into((ImageView) helper.getView(R.id.imageView));
        helper.setText(R.id.textView2,item.t.getName());
    }
}
