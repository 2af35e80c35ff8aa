/*
 * Submits the fragment's marks with true; MenuItemClickCallback posts it 300 ms late.
 */
package com.meituan.android.uitool.biz.mark

class DelayedUploadRunnable(private val callback: MenuItemClickCallback) : Runnable {
    override fun run() {
        callback.fragment.submitMarks(true)
    }
}
