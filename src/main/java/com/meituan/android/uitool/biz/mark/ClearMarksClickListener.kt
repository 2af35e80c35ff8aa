/*
 * Resets the mark screen on click by dropping all marks, zeroing both menu counters, setting mark
 * view status 1 and reopening the design fetch dialog.
 */
package com.meituan.android.uitool.biz.mark

import android.view.View
import com.meituan.android.uitool.UiToolManager

class ClearMarksClickListener(private val fragment: PxeMarkFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.markView.clearMarks()
        UiToolManager.pxeMenu.setMarkCount(0, 0)
        UiToolManager.pxeMenu.setMarkViewStatus(1)
        fragment.openFetchDialog()
        // Raised only after the fetch dialog has been opened.
        fragment.pendingFetch = true
    }
}
