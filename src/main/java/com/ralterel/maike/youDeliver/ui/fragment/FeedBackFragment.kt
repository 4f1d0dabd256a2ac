/*
 * Shows a feedback form with content and email fields and submits them through the feedback view
 * model, reporting results in toasts and dialogs. viewCreate fills the title bar. onStart binds
 * the back and submit buttons as throttled click streams, and their subscriptions are tied to the
 * scope that AutoDisposeProvider gives for this fragment. A submit tap must pass an empty-field
 * check, then becomes one view-model request, and on success empties both fields.
 */
package com.ralterel.maike.youDeliver.ui.fragment

import abc.gsh.com.youdeliver.R
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import cn.pedant.SweetAlert.SweetAlertDialog

import com.ralterel.maike.youDeliver.ui.base.BaseFramgent
import com.ralterel.maike.youDeliver.util.AutoDisposeProvider
import com.ralterel.maike.youDeliver.viewmodel.FeedbackViewModel
import com.jakewharton.rxbinding2.view.RxView
import com.uber.autodispose.AutoDispose

import dagger.android.support.AndroidSupportInjection

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class FeedBackFragment : BaseFramgent() {

    @Inject lateinit var  mViewModelFactory : ViewModelProvider.Factory
    @Inject lateinit var scopeProvider: AutoDisposeProvider
    /**
     * Built on first use inside the submit flatMap, after onAttach has injected the factory; the
     * provider returns the same instance for this fragment while it lives.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this,mViewModelFactory).get(FeedbackViewModel::class.java)
    }


    override fun getLayoutId(): Int {
        return com.ralterel.maike.youDeliver.R.layout.fragment_feedback
    }

    override fun viewCreate(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initView() {
        view!!.findViewById<TextView>(R.id.mTextTitle).run {
            text = "意见反馈"
        }

        view!!.findViewById<TextView>(R.id.mTextRight).run {
            visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
         // Only the first click in each second passes, so a double tap pops back once.
         RxView.clicks(view!!.findViewById<TextView>(R.id.mBtnleft))
            .throttleFirst(1, TimeUnit.SECONDS)
           .`as`(AutoDispose.autoDisposable(scopeProvider.of(this))).subscribe { pressBack() }

         // flatMap runs requests side by side, so a tap more than a second later can start another
         // request before the first ends.
         RxView.clicks(view!!.findViewById<TextView>(R.id.mBtnRight)).throttleFirst(1, TimeUnit.SECONDS)
             .filter {
                 // Returning false drops the tap after the toast, so the view model is never
                 // called with an empty field.
                 if (view!!.findViewById<EditText>(R.id.mTextFeedback).text.isEmpty() || view!!.findViewById<EditText>(R.id.mTextEmail).text.isEmpty())
                 {
                     Toast.makeText(mContext, "反馈内容或联系邮箱为空", Toast.LENGTH_SHORT).show()
                     false
                 }else
                 {
                     true
                 }
             }
             .flatMap {
                 // A failed request is shown and ends only itself, so a later tap submits again.
                 viewModel.Feedback(
                     view!!.findViewById<EditText>(R.id.mTextFeedback).text.toString(),
                     view!!.findViewById<EditText>(R.id.mTextEmail).text.toString())
                     .observeOn(AndroidSchedulers.mainThread())
                     .doOnError { SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE).setContentText("提交失败!").show() }
                     .onErrorResumeNext(Observable.empty())
             }.observeOn(AndroidSchedulers.mainThread())
             .`as`(AutoDispose.autoDisposable(scopeProvider.of(this))).subscribe(   { observe ->
                 view!!.findViewById<EditText>(R.id.mTextEmail).setText("")
                 // Runs for each value the request emits: both fields are emptied and a success
                 // dialog is shown.
                 view!!.findViewById<EditText>(R.id.mTextFeedback).setText("")
                 SweetAlertDialog(mContext).setContentText("提交成功!").show()
        },
                 {e->e.printStackTrace()},
                 {
                 }
             )
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            FeedBackFragment().apply {
                arguments = Bundle()
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must happen here, before the lazy viewModel or onStart reads the lateinit
        // fields, which would throw UninitializedPropertyAccessException if read earlier.
        AndroidSupportInjection.inject(this)
    }


    private fun initData() {
    }

}
