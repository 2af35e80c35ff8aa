/*
 * Callback contract for reporting a boolean enabled state change.
 */
package com.meituan.android.uitool.biz.listener

interface StateListener {
    fun onStateChanged(enable: Boolean)
}
