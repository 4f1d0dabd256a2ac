/*
 * Runs the settings screen. When the view is created it fills the title bar, a placeholder cache
 * size and the version text, and each onStart wires the back and logout buttons. Dependencies,
 * including scopeProvider, are injected in onAttach, before onStart uses scopeProvider to dispose
 * the click subscriptions. initMemoryType turns a byte count into the cache-size label. cleanCache
 * builds a Single that shows the lazy progress dialog on subscribe, then deletes TEMPORARY_PATH on
 * the IO scheduler.
 */
package com.ralterel.maike.youDeliver.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import cn.pedant.SweetAlert.SweetAlertDialog

import com.ralterel.maike.youDeliver.R
import com.ralterel.maike.youDeliver.extension.dismissDialog
import com.ralterel.maike.youDeliver.extension.showProgressDialog
import com.ralterel.maike.youDeliver.ui.activity.LaunchActivity
import com.ralterel.maike.youDeliver.ui.base.BaseFramgent
import com.ralterel.maike.youDeliver.util.AutoDisposeProvider
import com.ralterel.maike.youDeliver.util.CommonUtil
import com.ralterel.maike.youDeliver.util.SPUtils
import com.ralterel.maike.youDeliver.util.TEMPORARY_PATH
import com.ralterel.maike.youDeliver.util.deleteCache
import com.jakewharton.rxbinding2.view.RxView
import com.uber.autodispose.AutoDispose

import dagger.android.support.AndroidSupportInjection

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class SettingFragment : BaseFramgent(){

    /**
     * Filled in onAttach; as a lateinit property, reading it before then throws.
     */
    @Inject
    lateinit var scopeProvider: AutoDisposeProvider

    /**
     * Built on first access, so mContext must be set by then; confirm and cancel both just dismiss
     * it.
     */
    val dialog: SweetAlertDialog by lazy {
        val dialog = SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE)
        dialog.setConfirmClickListener { dialog.dismissDialog() }
        dialog.setCancelClickListener { dialog.dismissDialog() }
        dialog
    }

    override fun getLayoutId(): Int = R.layout.fragment_setting

    companion object {
        @JvmStatic
        fun newInstance() = SettingFragment().apply {
            // Starts with an empty arguments bundle.
            arguments = Bundle().apply {
            }
        }
    }

    override fun viewCreate(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView(){
        // view!! throws if this runs when the fragment has no view.
        view!!.findViewById<TextView>(abc.gsh.com.youdeliver.R.id.mTextTitle).also {
            it.text = resources.getText(R.string.fragment_setting)
        }
        view!!.findViewById<TextView>(abc.gsh.com.youdeliver.R.id.mTextRight).also {
            it.visibility = View.GONE
        }
        view!!.findViewById<TextView>(abc.gsh.com.youdeliver.R.id.mTextSize).also {
            it.text = "0B"
        }
        view!!.findViewById<TextView>(abc.gsh.com.youdeliver.R.id.mTextVersion).also {
            it.text = "v2.0.1"
        }
    }

    // Scales a byte count down by 1024 per step and shows it with a K/M/G suffix
    private fun initMemoryType(length: Long, type: Int){
        // Each step uses Long division, which drops the remainder. From type 0, 1536 bytes becomes
        // 1 at type 1 and shows with K; 5,242,880 becomes 5 at type 2 and shows with M.
        if (length >= 1024 && type <= 3){
            initMemoryType(length / 1024, type + 1)
        }else{
            var suffixUnit = ""
            when(type){
                1 -> suffixUnit = "K"
                2 -> suffixUnit = "M"
                3 -> suffixUnit = "G"
            }
            // length is a whole number, so scale 2 only adds zero decimals before the text is
            // formatted.
            val size = BigDecimal(length).setScale(2, RoundingMode.HALF_UP).toDouble()
            view!!.findViewById<TextView>(abc.gsh.com.youdeliver.R.id.mTextSize).also {
                it.text = String.format(resources.getString(R.string.cache_memory),
                        CommonUtil.subZeroAndDot(size.toString()),
                        suffixUnit
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // throttleFirst passes the first tap and drops further taps for one second. AutoDispose
        // ends the subscription with the scope from scopeProvider, and every onStart makes a new
        // subscription.
        RxView.clicks(view!!.findViewById<TextView>(abc.gsh.com.youdeliver.R.id.mBtnleft))
                .throttleFirst(1, TimeUnit.SECONDS)
                .`as`(AutoDispose.autoDisposable(scopeProvider.of(this)))
                .subscribe {
                    pressBack()
                }

        RxView.clicks(view!!.findViewById<TextView>(abc.gsh.com.youdeliver.R.id.mBtnLogout))
                .throttleFirst(1, TimeUnit.SECONDS)
                .`as`(AutoDispose.autoDisposable(scopeProvider.of(this)))
                .subscribe{
                    // Overwrites the stored token, then opens LaunchActivity and finishes the host
                    // activity so this screen closes.
                    SPUtils.getInstance().put("token", "")
                    startActivity(Intent(mContext, LaunchActivity::class.java))
                    mActivity.finish()
                }
    }

    private fun cleanCache(): Single<Boolean> {
        return Single.just(TEMPORARY_PATH)
                .doOnSubscribe{
                    // Runs on the subscribing thread when subscribed, before the scheduler switch
                    // below.
                    dialog.showProgressDialog("清理中...")
                }
                .observeOn(Schedulers.io())
                .map {
                    // Runs on the IO scheduler, and the Boolean it returns becomes the Single's
                    // value.
                    deleteCache(it)
                }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills scopeProvider before onStart needs it.
        AndroidSupportInjection.inject(this)
    }
}
