/*
 * Binds SongBean rows with cover, title, artist and formatted size, and runs a download flow for
 * each row. A click on the row's button asks the DownloadListener through canDownload whether the
 * song is already queued. Otherwise download() skips files already in CACHE_PATH, streams progress
 * from the listener into the button text, and reports completion back to the listener. Each
 * subscription is tied to the given Lifecycle through AutoDispose. Status text is written by
 * looking up the button by adapter position.
 */
package com.ralterel.maike.youDeliver.adapter

import android.arch.lifecycle.Lifecycle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralterel.maike.youDeliver.R
import com.ralterel.maike.youDeliver.model.SongBean
import com.ralterel.maike.youDeliver.util.CACHE_PATH
import com.ralterel.maike.youDeliver.util.CommonUtil
import com.ralterel.maike.youDeliver.util.loadImage
import com.uber.autodispose.AutoDispose.autoDisposable
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Objects
import zlc.season.rxdownload2.entity.DownloadFlag

/**
 * downloadListener supplies the download observables and the success handling; lifecycle bounds
 * every subscription this adapter starts.
 */
class MusicAdapter(val downloadListener: DownloadListener, val lifecycle: Lifecycle) : BaseQuickAdapter<SongBean, BaseViewHolder>(R.layout.item_song) {


    override fun convert(helper: BaseViewHolder, item: SongBean?) {

        if (item != null) {

            val model = item.song_cover

            val cover = helper.getView<ImageView>(R.id.mImageSongCover)


            //加载图片
            val options = RequestOptions().error(R.drawable.error_singer)

            loadImage(mContext, model, cover, options)


            helper.setText(R.id.mTextName, item.title)

            helper.setText(R.id.mTextSong, item.artist)

            //当前歌曲是否已下载完成
            val isDownloaded = item.isDownLoad


            // downLoadSuccess sets isDownLoad to true, so a rebind after a finished download shows
            // the completed text.
            if (isDownloaded)
                helper.setText(R.id.mBtnDownload, "完成")
            else
                helper.setText(R.id.mBtnDownload, "下载")


            //文件大小
            val size: Double = item.fileSize.toDouble()


            // Example: 1536 bytes is divided by 1024 once, giving 1.5 with the suffix K.
            initMemoryType(size, index = 0, textView = helper.getView(R.id.mTextFileSize))
            //当前位置
            val position = helper.adapterPosition


            // The click handler keeps the position read at bind time, which still counts header
            // rows; getItemDeleteHead subtracts them when the song itself is needed.
            helper.setOnClickListener(R.id.mBtnDownload, object : View.OnClickListener {

                override fun onClick(v: View?) {
                    // The start text shows at once, before canDownload answers; the error path
                    // below replaces it with the error string.
                    helper.setText(R.id.mBtnDownload, "开始")
                    // Flags WAITING and STARTED do nothing. Any other flag starts download().
                    downloadListener.canDownload(position)
                            .`as`(autoDisposable(from(lifecycle)))
                            .subscribe({
                                //WAITING、STARTED：已在等待或已开始下载
                                if (it.flag == DownloadFlag.WAITING || it.flag == DownloadFlag.STARTED)
                                else
                                    download(position)
                            }, {
                                it.printStackTrace()
                                Log.e(this@MusicAdapter.javaClass.simpleName, it.message)
                                downloadError(position)
                            })
                }

            })

        }

    }


    /**
     * 下载文件
     * @param position 位置
     */
    fun download(position: Int) {

        // If CACHE_PATH/disPayName already exists, the filter drops the position and the stream
        // completes empty. onComplete still calls downloadSuccess, so an existing file counts as
        // finished without a new download.
        Observable.just(position)
                .filter {

                    //文件保存绝对路径
                    val path = CACHE_PATH + File.separator + getItemDeleteHead(position)!!.disPayName
                    val filePath = File(path)
                    //如果文件不存在
                    return@filter !filePath.exists()

                }
                //当前文件没有下载完成
                .flatMap {
                    // Each emission from downLoad carries percentNumber, which is shown as
                    // progress on the main thread below.
                    downloadListener.downLoad(position)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose {
                    // When AutoDispose disposes the chain at the lifecycle's end, the row is
                    // marked as failed.
                    downloadFail(position)
                }
                //销毁
                .`as`(autoDisposable(from(lifecycle)))
                .subscribe({
                    updateDownload(position, it.percentNumber)
                }, {
                    it.printStackTrace()
                    Log.e(javaClass.simpleName, it.message)
                    downloadError(position)
                }, {
                    // downloadSuccess receives a callback that marks the row done; when it runs is
                    // up to the listener.
                    downloadListener.downloadSuccess(position) {
                        downLoadSuccess(position)
                    }
                })

    }

    /**
     * 获得去除头部后当前位置的歌曲
     * @param position
     * @return
     */
    fun getItemDeleteHead(position: Int): SongBean? {

        // Adapter positions include header views, and subtracting headerLayoutCount gives the
        // index in the data list; for example, position 3 with one header reads item 2.
        return super.getItem(position - headerLayoutCount)

    }

    /**
     * 下载成功
     */
    fun downLoadSuccess(position: Int) {
        val status = mContext.resources.getString(R.string.download_success)
        downloadStatus(position, status)
        //记录当前歌曲已经下载完成
        getItemDeleteHead(position)?.isDownLoad = true
    }

    /**
     * 更新下载状态
     */
    fun updateDownload(position: Int, percent: Long) {
        val status = mContext.resources.getString(R.string.percent)
        // The percent value is passed as a string into the R.string.percent format.
        downloadStatus(position, String.format(status, percent.toString()))
    }

    fun downloadError(position: Int) {
        val status = mContext.resources.getString(R.string.Error)
        downloadStatus(position, status)
    }


    private fun downloadStatus(position: Int, status: String) {
        // null while the row is scrolled away
        val button = getViewByPosition(position, R.id.mBtnDownload) as TextView?
        button?.setText(status)
    }

    private fun downloadFail(position: Int) {
        try {
            // requireNonNull turns a missing row view into a NullPointerException, which is caught
            // below, so that row simply keeps its current text.
            val button = Objects.requireNonNull<View>(getViewByPosition(position, R.id.mBtnDownload)) as TextView
            button.setText(mContext.resources.getString(R.string.download_fail))
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }


    /**
     * @desc 本地内存单位换算
     * @param size 文件长度(字节)
     * @param index 运算次数，从0开始
     * @param textView 需要显示的tv,因为引用传值，所以不用返回值直接设置text了
     */
    private fun initMemoryType(size: Double, index: Int, textView: TextView) {
        // Each recursion divides by 1024 while the value is at least 1024, and index counts the
        // divisions to pick the suffix. Example: 5242880 bytes becomes 5120 at index 1, then 5 at
        // index 2, shown with M.
        if (size >= 1024 && index <= 3) {
            initMemoryType(size / 1024f, index + 1, textView)
        } else {
            var result: String
            when (index) {
                0 -> result = ""
                1 -> result = "K"
                2 -> result = "M"
                3 -> result = "G"
                else -> result = ""
            }
            val bigDecimal = BigDecimal(size)
            val string = mContext.resources.getString(R.string.cache_memory)
            // The value is rounded half-up to two decimals before it goes into the cache_memory
            // format; for example, 1.4567 becomes 1.46.
            textView.text = String.format(string, CommonUtil.subZeroAndDot(bigDecimal.setScale(2, RoundingMode.HALF_UP).toDouble().toString() + ""), result)

        }
    }
}
