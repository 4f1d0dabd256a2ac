/*
 * Fragment helpers that launch third-party screens: a single-image album chooser, a circular-mask
 * cropper writing into the temporary directory, and a city picker. A further helper unregisters an
 * EventBus subscriber when its owner is destroyed. The album and crop screens are started for a
 * result against the fragment, so their outcomes come back to its onActivityResult.
 */
package com.ralterel.maike.youDeliver.extension

import android.arch.lifecycle.LifecycleOwner
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.support.v4.app.Fragment

import com.ralterel.maike.youDeliver.R
import com.ralterel.maike.youDeliver.util.TEMPORARY_PATH
import com.ralterel.maike.youDeliver.util.Glide4Engine
import com.yalantis.ucrop.UCrop
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.HotCity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import java.io.File

import org.greenrobot.eventbus.EventBus

/**
 * Request code passed to Matisse; match it in onActivityResult to recognise the album result.
 */
const val ALBUM_REQUEST = 0x10

/**
 * 在owner销毁时注销它的EventBus订阅
 */
fun EventBus.lifecycleOwner(owner: LifecycleOwner? = null) {
    // The observer calls unregister with the owner itself, so the owner must be the same object
    // that was registered with this bus.
    val observer = EventBusLifecycleObserver({ unregister(it) }, owner!!)
    owner.lifecycle.addObserver(observer)
}

/**
 * 开启相册
 */
fun Fragment.openAlbum() {
    // Allows a single selection with camera capture enabled; captured photos are stored through
    // the given file provider authority.
    Matisse.from(this)
            .choose(MimeType.ofImage())
            .theme(R.style.CustomMatisse)
            .countable(false)
            .capture(true)
            .captureStrategy(
                    CaptureStrategy(true, "com.ralterel.maike.youDeliver.fileProvider"))
            .maxSelectable(1)
            .gridExpectedSize(
                    resources.getDimensionPixelSize(R.dimen.grid_expected_size))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .imageEngine(Glide4Engine())
            .forResult(ALBUM_REQUEST)
}


/**
 * 开始图片裁剪
 * @param uri 原图Uri
 */
fun Fragment.startCrop(uri: Uri) {
    // Each crop gets its own file named by the current time in milliseconds, e.g.
    // 1500000000000.jpg; parent directories are created first because UCrop writes its output
    // there.
    val file = File(TEMPORARY_PATH, "${System.currentTimeMillis()}.jpg").apply {
        if (!this.parentFile.exists()) {
            this.parentFile.mkdirs()
        }
    }
    UCrop.of(uri, Uri.fromFile(file)).apply {
        withOptions(UCrop.Options().apply {
            setCircleDimmedLayer(true)
            setHideBottomControls(true)
            setFreeStyleCropEnabled(false)
            // The check is strictly greater than M, so API 23 itself still gets the black status
            // bar; only Nougat and later use the primary colour.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                setStatusBarColor(resources.getColor(R.color.colorPrimary))
                setToolbarColor(resources.getColor(R.color.colorPrimary))
            } else {
                setStatusBarColor(resources.getColor(R.color.colorBlack))
                setToolbarColor(resources.getColor(R.color.colorPrimary))
            }
            setToolbarWidgetColor(resources.getColor(R.color.colorff8855))
            setShowCropGrid(false)
            setShowCropFrame(false)
        })
        withAspectRatio(16f, 9f)
        withMaxResultSize(1440, 900)
        // Because this is called after withAspectRatio, the source image's own ratio is the one
        // UCrop applies.
        useSourceImageAspectRatio()
        start(activity!!.baseContext, this@startCrop)
    }
}

/**
 * 弹出城市选择器
 * @param pick 选中城市后的回调
 */
fun Fragment.showPickCity(pick: (City) -> Unit) {
    CityPicker.getInstance()
            .setFragmentManager(childFragmentManager)
            .enableAnimation(true)
            .setHotCities(arrayListOf(
                    HotCity("北京", "北京", "101010100"),
                    HotCity("上海", "上海", "101020100"),
                    HotCity("广州", "广东", "101280101"),
                    HotCity("深圳", "广东", "101280601"),
                    HotCity("杭州", "浙江", "101210101")))
            .setOnPickListener(object : OnPickListener {
                override fun onPick(position: Int, data: City) {
                    pick(data)
                }

                override fun onLocate() {

                }
            })
            .show()
}
