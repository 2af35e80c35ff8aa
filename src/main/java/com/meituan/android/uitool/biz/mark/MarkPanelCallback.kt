/*
 * Callback pair that signals when a mark panel finishes or is dismissed.
 */
package com.meituan.android.uitool.biz.mark

interface MarkPanelCallback {
    fun onFinish()

    fun onDismiss()
}
