/*
 * Listens to the mark view. Tapping a mark opens its input at the given x and locks that mark, and
 * adding a mark refreshes the menu counts.
 */
package com.meituan.android.uitool.biz.mark

import android.view.View
import com.meituan.android.uitool.UiToolManager

class MarkViewCallback(private val fragment: PxeMarkFragment) : PxeMarkView.MarkViewListener {
    override fun onMarkClick(view: View, model: MarkItemModel, middleX: Int) {
        fragment.showMarkInput(model, middleX, true)
        fragment.markView.setMarkLocked(model, true)
    }

    override fun onMarkAdded(view: View, model: MarkItemModel, clickX: Int, lastAdded: Boolean) {
        UiToolManager.pxeMenu.setMarkCount(
            fragment.markView.marksCount,
            fragment.markView.canUploadMarkCount
        )
        // Only the mark flagged lastAdded opens its input, 200 ms later at the click x; any other
        // added mark just updates the counts.
        if (lastAdded) {
            fragment.markView.postDelayed(
                {
                    fragment.showMarkInput(model, clickX, true)
                    fragment.markView.setMarkLocked(model, true)
                },
                200
            )
        }
    }
}
