/*
 * Maps menu type codes to actions on the mark fragment and ties the design image's alpha to the
 * menu layout and mock state. onTypeRequested runs one action per type code and returns true only
 * when type 6 finds marks and shows the close confirmation. onProgressChanged2 sets the image
 * alpha; at 0 it picks a layout state and may hide the image and turn mock off, otherwise it
 * restores layout 1 and shows the image. Image visibility and the mock flag are switched together
 * so they stay in step.
 */
package com.meituan.android.uitool.biz.mark

import android.view.View
import com.meituan.android.uitool.UiToolManager
import com.meituan.android.uitool.plugin.PxeMenu
import com.meituan.android.uitool.utils.KeyboardHelper
import com.meituan.android.uitool.utils.MockConfig

class MenuItemClickCallback(val fragment: PxeMarkFragment) : PxeMenu.OnItemClickListener {
    override fun onTypeRequested(type: Int): Boolean {
        if (type == 3) {
            fragment.switchMarkStatus()
        } else if (type == 2) {
            // Toggles image visibility and the mock flag as a pair.
            if (fragment.longImageView.getVisibility() === View.VISIBLE) {
                fragment.longImageView.setVisibility(View.GONE)
                MockConfig.setMockEnabled(false)
            } else {
                fragment.longImageView.setVisibility(View.VISIBLE)
                MockConfig.setMockEnabled(true)
            }
        } else if (type == 1) {
            // With marks present a confirmation is shown first; otherwise the fetch dialog opens
            // directly.
            if (fragment.markView.hasMarkItems()) {
                fragment.showFetchDesignConfirm()
            } else {
                fragment.openFetchDialog()
            }
        } else if (type == 4) {
            fragment.activity!!.finish()
        } else if (type == 5) {
            // Turns marking off in both the fragment and the view before setting the lock status.
            fragment.markEnabled = false
            fragment.markView.markMode = false
            fragment.markView.setLockStatus(false, true)
        } else if (type == 6) {
            // Without marks this falls through and returns false.
            if (fragment.markView.hasMarkItems()) {
                fragment.showCloseConfirm()
                return true
            }
        } else if (type == 7) {
            // 触发正式上传
            // 先收起键盘
            KeyboardHelper.hideKeyboard(fragment.activity)
            // 延迟执行正式上传
            fragment.markView.postDelayed(
                DelayedUploadRunnable(this),
                300
            )
        }
        return false
    }

    override fun onProgressChanged2(alpha: Int) {
        fragment.longImageView.setAlpha(alpha)
        if (alpha == 0) {
            // UI完全隐藏
            val type = UiToolManager.pxeMenu.getCurrentType()
            // Current type 3 with marking off and no marks skips the layout update; type 1 with
            // marking off and no marks picks state 2; marks present or marking on picks state 3.
            if (type == 1 || type == 2 || type == 15 || fragment.markEnabled || fragment.markView.marksCount > 0) {
                if (!fragment.markEnabled && fragment.markView.marksCount <= 0) {
                    UiToolManager.pxeMenu.updateLayoutState(2)
                } else {
                    UiToolManager.pxeMenu.updateLayoutState(3)
                }
            }
            // For every other type the image becomes INVISIBLE, and mock is disabled only when
            // marking is off and no marks exist.
            if (type != 1 && type != 2 && type != 15) {
                fragment.longImageView.setVisibility(View.INVISIBLE)
                if (!fragment.markEnabled && fragment.markView.marksCount <= 0) {
                    MockConfig.setMockEnabled(false)
                }
            }
        } else {
            // UI完全显示
            UiToolManager.pxeMenu.updateLayoutState(1)
            // An image that is already visible returns early, leaving the mock flag as it is.
            if (fragment.longImageView.getVisibility() === View.VISIBLE) {
                return
            }
            fragment.longImageView.setVisibility(View.VISIBLE)
            MockConfig.setMockEnabled(true)
        }
    }
}
