package com.ralterel.maike.youDeliver.extension

import android.app.Dialog
import android.support.v4.app.Fragment

import cn.pedant.SweetAlert.SweetAlertDialog

/**
 * 固定只有一个确定按钮
 * @param isSuccess dialog的样式。true为成功的dialog样式，false为错误的dialog样式
 * @param onConfirm 按下确认按钮的回调
 */
fun Fragment.show(isSuccess: Boolean = true, onConfirm: () -> Unit) {
    SweetAlertDialog(context, if (isSuccess) SweetAlertDialog.SUCCESS_TYPE else SweetAlertDialog.ERROR_TYPE).show {
        titleText = if (isSuccess) "成功" else "失败"
        showContentText(false)
        setConfirmClickListener {
            it.dismiss()
            onConfirm()
        }
        // Not cancelable, so back press or an outside tap cannot skip the confirm button and
        // onConfirm.
        setCancelable(false)
        // Binds dismissal to the fragment, so the dialog closes when the fragment is destroyed.
        lifecycleOwner(this@show)
    }
}

/**
 * show a dialog to confirm whether format the sd card.
 * @param confirm click confirm to confirm format.
 */
fun Fragment.showCondition(confirm: (Dialog) -> Unit) {
    SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).show {
        titleText = "确定格式化sd卡么?"
        contentText = "格式化sd后请一定重启麦克风"
        confirmText = "确定"
        cancelText = "取消"
        setConfirmClickListener {
            // The dialog is dismissed before confirm runs, so the callback receives an already
            // dismissed dialog.
            it.dismiss()
            confirm(it)
        }
        lifecycleOwner(this@showCondition)
    }
}

/**
 * @param content change the title to this value.
 * Show a loading progress dialog.
 */
fun SweetAlertDialog.showProgressDialog(content: String) {
    // The type is changed only when needed; the title is set before show() so it appears with the
    // dialog.
    if (this.alerType != SweetAlertDialog.PROGRESS_TYPE) {
        changeAlertType(SweetAlertDialog.PROGRESS_TYPE)
    }
    titleText = content
    show()
}

/**
 * Reset the title, if the sweetAlertDailog is showing.
 */
fun SweetAlertDialog.reset() {
    // A hidden dialog keeps its old texts; only a showing one is cleared.
    if (isShowing) {
        titleText = ""
        contentText = ""
        cancelText = ""
        showCancelButton(false)
    }
}

/**
 * Dismiss the dialog if it is showing
 */
fun SweetAlertDialog.dismissDialog() {
    if (isShowing) {
        dismiss()
    }
}

/**
 * @param content change the title to this value. If the dialog isn't showing, just ignore this action.
 * update the current showing dialog.
 */
fun SweetAlertDialog.updateProgress(content: String) {
    if (this.alerType != SweetAlertDialog.PROGRESS_TYPE) {
        changeAlertType(SweetAlertDialog.PROGRESS_TYPE)
    }
    // The type switch above happens even when hidden; only the title update needs the dialog
    // showing.
    if (isShowing) {
        titleText = content
    }
}
