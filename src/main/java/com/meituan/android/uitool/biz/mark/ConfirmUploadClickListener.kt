/*
 * Asks the mark view to upload its marks with true, exactly as UploadClickListener does.
 */
package com.meituan.android.uitool.biz.mark

import android.view.View

class ConfirmUploadClickListener(private val fragment: PxeMarkFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.markView.uploadMarks(true)
    }
}
