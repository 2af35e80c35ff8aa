package com.meituan.android.uitool.biz.mark

import android.view.View

/**
 * Starts uploadMarks(true) on the fragment's mark view.
 */
class UploadClickListener(private val fragment: PxeMarkFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.markView.uploadMarks(true)
    }
}
