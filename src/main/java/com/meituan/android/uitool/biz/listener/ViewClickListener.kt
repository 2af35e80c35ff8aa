package com.meituan.android.uitool.biz.listener

import android.view.View

/**
 * 用于监听 View 点击事件
 */
interface ViewClickListener {
    /**
     * Called with the View that received the click.
     */
    fun onClick(view: View)
}
