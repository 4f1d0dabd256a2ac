/*
 * Binds song rows for a list where each song can be imported. The convert method fills in the
 * cover, title, artist and a readable file size, and the row's button reports its adapter position
 * to an UploadListener. One adapter-wide flag, flipped by ClickCheck, decides whether every row
 * shows the import button or the check view.
 */
package com.ralterel.maike.youDeliver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralterel.maike.youDeliver.R;
import com.ralterel.maike.youDeliver.model.SongBean;
import com.ralterel.maike.youDeliver.util.CommonUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class LocalEditAdapter extends BaseQuickAdapter<SongBean,BaseViewHolder> {
    private UploadListener listener;
    /**
     * Selection-mode flag shared by all rows; convert reads it on every bind.
     */
    private boolean IsCheck = false;
    public LocalEditAdapter(List<SongBean>list,int resId,UploadListener listener) {
        super(resId,list);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SongBean item) {
        Glide.with(mContext).load(item.getSong_cover()).into((ImageView) helper.getView(R.id.mImageSongCover));
        helper.setText(R.id.mTextName,item.getTitle());
        helper.setText(R.id.mTextSong,item.getArtist());
        helper.setText(R.id.mBtnDownload,"导入");
        helper.setOnClickListener(R.id.mBtnDownload, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not captured at bind time, so it
                // gives the row's current place in the adapter.
                listener.Upload(helper.getAdapterPosition());
            }
        });
        // The size starts at unit index 0 (bytes), and initMemoryType scales it up from there.
        initMemoryType(item.getFileSize(),0, (TextView) helper.getView(R.id.mTextFileSize));
        // Exactly one of the two views is visible, because setGone with true shows a view and with
        // false hides it.
        if (IsCheck){
            helper.setGone(R.id.mBtnDownload,false);
            helper.setGone(R.id.mCheck, true);
        }else {
            helper.setGone(R.id.mBtnDownload, true);
            helper.setGone(R.id.mCheck,false);
        }
    }

    /**
     * 将缓存大小 数值分级展示
     *
     * @param size
     */
    private void initMemoryType(double size,int type,TextView view) {
        // Divides by 1024 through recursion, raising type by one each step, until the value is
        // below 1024 or type is past 3. For example, 3145728 becomes 3072 at type 1, then 3 at
        // type 2, which gives unit M.
        if (size < 1024 || type > 3) {
            String memoryType = "";
            switch (type) {
                case 0:
                    memoryType = "";//B
                    break;
                case 1:
                    memoryType = "K";//K
                    break;
                case 2:
                    memoryType = "M";//M
                    break;
                case 3:
                    memoryType = "G";//G
                    break;
            }
            BigDecimal bigDecimal = new BigDecimal(size);
            // Rounds to two decimals half-up, so 2.456 becomes 2.46.
            size = bigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
            String strSize = CommonUtil.subZeroAndDot(String.valueOf(size));
            // The number and the unit letter are passed, in that order, to the cache_memory format
            // string.
            view.setText(String.format(mContext.getResources().getString(R.string.cache_memory), strSize, memoryType));
        } else {
            type++;
            initMemoryType(size / 1024,type,view);
        }
    }

    public interface UploadListener{
        void Upload(int position);
        void IsUploading(int Position);
    }

    /**
     * Only flips the flag; a row shows the new mode the next time it is bound.
     */
    public void ClickCheck(){
        IsCheck = !IsCheck;
    }
}
