/*
 * Shows and edits the user's profile (avatar, nickname, location, gender) and saves it through
 * SelectAvatarViewModel. Profile data arrives through the view model's LiveData, and
 * update(UserInfo) writes it into the views. Edits come from the album and crop screens, the city
 * picker and the nickname field. The save button runs update(), which reads the views, sends them,
 * then refetches the profile so the LiveData repaints the screen. onAttach must inject the fields
 * before viewCreate and onStart use viewModel or scopeProvider.
 */
package com.ralterel.maike.youDeliver.ui.fragment

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import cn.pedant.SweetAlert.SweetAlertDialog

import com.bumptech.glide.request.RequestOptions
import com.ralterel.maike.youDeliver.R
import com.ralterel.maike.youDeliver.di.ViewModelFactory
import com.ralterel.maike.youDeliver.extension.ALBUM_REQUEST
import com.ralterel.maike.youDeliver.extension.dismissDialog
import com.ralterel.maike.youDeliver.extension.openAlbum
import com.ralterel.maike.youDeliver.extension.showProgressDialog
import com.ralterel.maike.youDeliver.extension.startCrop
import com.ralterel.maike.youDeliver.http.HttpObserve
import com.ralterel.maike.youDeliver.model.UserInfo
import com.ralterel.maike.youDeliver.ui.base.BaseFramgent
import com.ralterel.maike.youDeliver.util.AutoDisposeProvider
import com.ralterel.maike.youDeliver.util.ImageUtils
import com.ralterel.maike.youDeliver.util.SPUtils
import com.ralterel.maike.youDeliver.util.loadCiclrAvater
import com.ralterel.maike.youDeliver.util.toString
import com.ralterel.maike.youDeliver.viewmodel.SelectAvatarViewModel
import com.jakewharton.rxbinding2.view.RxView
import com.uber.autodispose.AutoDispose
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.HotCity

import dagger.android.support.AndroidSupportInjection

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.fragment_avatar.*

class MineFragment : BaseFramgent() {

    companion object {
        @JvmStatic
        fun newInstance() =
                MineFragment().apply {
                    arguments = Bundle()
                }
    }

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory


    // Built on first access with the injected factory, so it must not be touched before onAttach
    // has run the injection.
    val viewModel by lazy {
        ViewModelProviders.of(this, mViewModelFactory).get(SelectAvatarViewModel::class.java)
    }

    @Inject
    lateinit var scopeProvider: AutoDisposeProvider


    // One progress dialog is shared by every save. Both buttons dismiss it and switch it back to
    // PROGRESS_TYPE, because a save result turns it into a success or error alert and the next
    // save expects the progress style again.
    private val dialog by lazy {
        SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE).apply {
            setConfirmClickListener(object : SweetAlertDialog.OnSweetClickListener {
                override fun onClick(sweetAlertDialog: SweetAlertDialog?) {
                    this@apply.dismissDialog()
                    this@apply.changeAlertType(SweetAlertDialog.PROGRESS_TYPE)

                }
            })
            setCancelClickListener(object : SweetAlertDialog.OnSweetClickListener {
                override fun onClick(sweetAlertDialog: SweetAlertDialog?) {
                    this@apply.dismissDialog()
                    this@apply.changeAlertType(SweetAlertDialog.PROGRESS_TYPE)
                }
            })
        }
    }

    override fun viewCreate(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initData() {
        // Null values from the LiveData are skipped, so the fields keep their current text until a
        // profile arrives.
        viewModel.subscribe().observe(this, Observer {
            if (it != null) update(it)
        })
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_avatar
    }

    private fun initView() {
        mTextTitle.text = "个人信息"
        mTextRight.text = "保存"
        mTextRight.visibility = View.VISIBLE
        mTextNickName.apply {
            // Tapping the nickname switches it to plain text input.
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    inputType = EditorInfo.TYPE_CLASS_TEXT
                }
            })
        }
    }

    // Fills the views from a profile, and the avatar falls back to R.drawable.error_singer if it
    // cannot load. Location uses the R.string.location pattern with province then city, the same
    // format the city picker writes and update() later splits.
    private fun update(userInfo: UserInfo) {
        loadCiclrAvater(mContext, userInfo.avatarUrl, mAvatar, RequestOptions().error(R.drawable.error_singer))
        mTextNickName.setText(userInfo.nickName)
        mLocation.text = java.lang.String.format(
                mContext.resources.getString(R.string.location),
                userInfo.province, userInfo.city)
        mGender.text = userInfo.gender
    }

    // True only for a non-null tag whose string form is non-empty, so an unset tag or an empty
    // path counts as no new avatar.
    private fun isTagNotEmpty(tag: Any?): Boolean {
        if (tag != null && tag.toString().length > 0) return true
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The album picker's result. Only the first selected item is passed to cropping.
                ALBUM_REQUEST -> {
                    val mSelected = Matisse.obtainResult(data)
                    startCrop(mSelected[0])
                }
                // The cropped image is shown at once, and its file path is kept as a tag under
                // R.id.mAvatar so that update() sends it instead of the profile's URL.
                UCrop.REQUEST_CROP -> {
                    if (data != null) {
                        loadCiclrAvater(mContext, UCrop.getOutput(data), mAvatar)
                        mAvatar.setTag(R.id.mAvatar, ImageUtils.getRealPathFromUri(context, UCrop.getOutput(data)))
                    }
                }
            }
        }
    }

    // Builds the save request from the current views. Tabs and spaces in the location become
    // backslashes before the split, so the text "浙江 杭州" gives ["浙江", "杭州"]: province is the first
    // part and city the second, each empty when missing. Gender "男" is sent as "1" and anything
    // else as "2". The avatar is the tagged crop path, else the current avatarUrl, else "".
    private fun update(): Single<HttpObserve<String>> {
        return Single.just(
                mLocation.text.toString().replace("\t", "\\").replace(" ", "\\").split("\\")
        ).doOnSubscribe {
            // The progress dialog appears when the click subscribes to the request, and
            // doOnDispose hides it if that subscription is disposed.
            dialog.showProgressDialog("更新中...")
        }.doOnDispose {
            dialog.dismissDialog()
        }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io()).flatMap {

            viewModel.update(
                    mTextNickName?.text.toString(),
                    if (mGender?.text.toString() == "男") "1" else "2",
                    if (it.isNotEmpty()) it[0] else "",
                    if (it.size > 1) it[1] else "",
                    if (isTagNotEmpty(mAvatar.getTag(R.id.mAvatar))) mAvatar.getTag(R.id.mAvatar).toString() else viewModel.subscribe().value?.avatarUrl
                            ?: ""


            )
        }
                // A failed request shows as an error like a non-zero statusCode, and later saves still work.
                .onErrorReturn { HttpObserve<String>().apply { statusCode = -1; msg = it.message } }
                .observeOn(Schedulers.io())
                .doFinally {

                    // Runs after success, error or disposal. Refetching with the stored token
                    // pushes a fresh profile through the LiveData, so the views show what the
                    // server now holds.
                    viewModel.fetchInfo(SPUtils.getInstance().getString("token"))
                }
    }

    override fun onStart() {
        super.onStart()
        // throttleFirst drops repeat taps within one second, and AutoDispose ties each of these
        // subscriptions to scopeProvider.of(this).
        RxView.clicks(mBtnleft).throttleFirst(1, TimeUnit.SECONDS)
                .`as`(AutoDispose.autoDisposable(scopeProvider.of(this)))
                .subscribe {

                    this.pressBack()
                }
        // Each save result waits 300 ms, then on the main thread turns the shared dialog into a
        // success alert when statusCode is 0. Any other code gives an error alert, including the
        // -1 set for a failed request.
        RxView.clicks(mBtnRight).throttleFirst(1, TimeUnit.SECONDS)
                .flatMap {
                    update().toObservable()
                }.delay(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(scopeProvider.of(this)))
                .subscribe(object : Consumer<HttpObserve<String>> {
                    override fun accept(observe: HttpObserve<String>) {

                        dialog.apply {
                            setTitleText("")
                            showContentText(false)
                            changeAlertType(if (observe.statusCode == 0) SweetAlertDialog.SUCCESS_TYPE else SweetAlertDialog.ERROR_TYPE)

                        }
                    }
                })

        RxView.clicks(mBtnLocation).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).`as`(AutoDispose.autoDisposable(scopeProvider.of(this))).subscribe {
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
                        override fun onPick(position: Int, data: City?) {

                            if (data != null)
                                mLocation.apply {

                                    // This uses the same format as update(UserInfo), with province
                                    // then city name, so update() can split it back into two
                                    // parts. The string is also stored as the view's tag.
                                    val location = java.lang.String.format(mContext.resources.getString(R.string.location), data.province, data.name)
                                    mLocation.tag = location
                                    text = location

                                }
                        }

                        override fun onLocate() {


                        }
                    })
                    .show()


        }
        // The album result returns through onActivityResult under ALBUM_REQUEST and then goes on
        // to cropping.
        RxView.clicks(mAvatar).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(scopeProvider.of(this)))
                .subscribe {
                    openAlbum()
                }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills the @Inject fields, which viewModel and the AutoDispose scopes depend on.
        AndroidSupportInjection.inject(this)

    }
}
