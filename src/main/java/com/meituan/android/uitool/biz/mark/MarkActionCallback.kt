/*
 * Handles the add-mark panel's close, confirm and cancel actions. Confirm saves every model that
 * has text, reports each one and clears every temp text. It then hides the panel and keyboard and,
 * after a delay, restores the menu and unlocks marks. Cancel does the same hiding and unlocking at
 * once.
 */
package com.meituan.android.uitool.biz.mark

import android.text.TextUtils
import android.view.View
import com.meituan.android.uitool.UiToolManager
import com.meituan.android.uitool.utils.KeyboardHelper
import com.meituan.android.uitool.utils.MeishiEventReporter
import com.meituan.android.uitool.utils.ToastUtils2

class MarkActionCallback(private val fragment: PxeMarkFragment) : PxeAddMarkView.MarkActionListener {
    override fun onClose() {
        fragment.hideInputViews()
    }

    override fun onConfirm(models: List<MarkItemModel>) {
        // An empty list returns early, leaving the panel open and marks still locked.
        if (models.isEmpty()) {
            return
        }
        var confirmed = 0
        for (model in models) {
            // Models with empty text are skipped but still have tempDesc cleared below; three
            // models with one filled give confirmed = 1.
            if (!TextUtils.isEmpty(model.tempDesc)) {
                confirmed++
                // 手动上报埋点
                val map: MutableMap<String, Any> = HashMap()
                map["text"] = model.tempDesc

                MeishiEventReporter.reportClick("b_meishi_6ur0c6fx_mc", map)
                fragment.markView.confirmMark(model, model.tempDesc)
            }
            model.tempDesc = ""
        }
        fragment.addMarkView.setVisibility(View.GONE)
        KeyboardHelper.hideKeyboard(fragment.activity)
        // Snapshot of the final count for the delayed lambda to read.
        val count = confirmed
        // Runs 100 ms after the keyboard is asked to hide; the toast appears only when at least
        // one mark was confirmed.
        fragment.addMarkView.postDelayed(
            {
                UiToolManager.pxeMenu.setVisible(true)
                if (count > 0) {
                    ToastUtils2.showToast("确认成功")
                }
                fragment.markView.setMarkLocked(null, false)
            },
            100
        )
    }

    override fun onCancel() {
        fragment.candidateView.setVisibility(View.GONE)
        fragment.addMarkView.setVisibility(View.GONE)
        KeyboardHelper.hideKeyboard(fragment.activity)
        UiToolManager.pxeMenu.setVisible(true)
        fragment.markView.setMarkLocked(null, false)
    }
}
