/*
 * Reacts to the single-mark input dialog. Confirm and root click both hide the dialog, keyboard
 * and candidate view, show the menu again and unlock marks. Confirm saves the text and reports a
 * click event with it, while root click removes the mark and refreshes the menu counts. Delete
 * swaps the dialog for the add-mark view, and open-all hides the input views.
 */
package com.meituan.android.uitool.biz.mark

import android.view.View
import com.meituan.android.uitool.UiToolManager
import com.meituan.android.uitool.utils.KeyboardHelper
import com.meituan.android.uitool.utils.MeishiEventReporter
import com.meituan.android.uitool.utils.ToastUtils2

class InputDialogListener(private val fragment: PxeMarkFragment) : PxeInputDialogView.Listener {
    override fun onConfirm(model: MarkItemModel, content: String) {
        fragment.markView.confirmMark(model, content)
        fragment.inputDialog.setVisibility(View.GONE)
        KeyboardHelper.hideKeyboard(fragment.activity)
        fragment.candidateView.setVisibility(View.GONE)
        UiToolManager.pxeMenu.setVisible(true)
        ToastUtils2.showToast("确认成功")
        // Passing null with false unlocks marks, undoing the setMarkLocked(model, true) made when
        // the input was opened from the mark view.
        fragment.markView.setMarkLocked(null, false)

        // 手动上报埋点
        val map: MutableMap<String, Any> = HashMap()
        map["text"] = content
        MeishiEventReporter.reportClick("b_meishi_6ur0c6fx_mc", map)
    }

    override fun onDelete(model: MarkItemModel) {
        fragment.inputDialog.setVisibility(View.GONE)
        fragment.addMarkView.setVisibility(View.VISIBLE)
        // Does not remove the mark: it reopens the same model in the add-mark view, offset by the
        // keyboard height plus the default margin.
        fragment.addMarkView.setData(fragment.markView, model, fragment.keyboardHeight + fragment.defaultMargin)
    }

    override fun onRootClick(model: MarkItemModel) {
        fragment.markView.removeMark(model)
        fragment.inputDialog.setVisibility(View.GONE)
        KeyboardHelper.hideKeyboard(fragment.activity)
        fragment.candidateView.setVisibility(View.GONE)
        UiToolManager.pxeMenu.setVisible(true)
        // Counts are refreshed here because removeMark changes them; onConfirm leaves them as they
        // were.
        UiToolManager.pxeMenu.setMarkCount(fragment.markView.marksCount, fragment.markView.canUploadMarkCount)
        ToastUtils2.showToast("删除成功")
        fragment.markView.setMarkLocked(null, false)
    }

    override fun onOpenAll(model: MarkItemModel) {
        fragment.hideInputViews()
    }
}
