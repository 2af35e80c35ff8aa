package com.meituan.android.uitool.biz.mark

import android.view.View

interface ItemClickListener {
    /**
     * model defaults to null, so callers may pass only view and position.
     */
    fun onClickItem(view: View, position: Int, model: Any? = null)
}
