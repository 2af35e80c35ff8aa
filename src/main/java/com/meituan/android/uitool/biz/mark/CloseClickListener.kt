/*
 * Finishes the fragment's host activity on click; the !! throws if the fragment has no activity.
 */
package com.meituan.android.uitool.biz.mark

import android.view.View

class CloseClickListener(private val fragment: PxeMarkFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.activity!!.finish()
    }
}
