package com.meituan.android.uitool.utils

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.meituan.android.uitool.UiToolManager
import com.sankuai.meituan.android.ui.widget.CustomToast
import com.sankuai.meituan.meituanwaimaibusiness.R

/**
 * Tracks at most one toast in currentToast. The showToast methods never store the toast they
 * create, so dismissToast only reaches a toast that was passed to setCurrentToast.
 */
object ToastUtils2 {
    @JvmField
    var currentToast: CustomToast? = null

    @JvmStatic
    fun setCurrentToast(customToast: CustomToast?) {
        currentToast = customToast
    }

    @JvmStatic
    private fun getCurrentToast(): CustomToast? {
        return currentToast
    }

    /**
     * 创建 Toast，并展示
     *
     * @param text     文案
     * @param duration 显示时长
     */
    @JvmStatic
    @JvmOverloads
    fun showToast(text: String?, duration: Int = -1): CustomToast? {
        // The first activity from UiToolManager is preferred, falling back to the top activity. If
        // both are null, nothing is shown and null is returned.
        var common: Activity? = UiToolManager.getActivities().firstOrNull()
        // 没有获取到 Activity 时候使用 ActivityUtils2 提供的 Activity
        if (common == null) {
            common = ActivityUtils2.getTopActivity()
        }
        return showToast(common, text, duration)
    }

    /**
     * 创建 Toast，并展示
     *
     * @param activity 上下文
     * @param text     文案
     */
    @JvmStatic
    fun showToast(activity: Activity, text: String?): CustomToast? {
        return showToast(activity, text, -1)
    }

    /**
     * 创建 Toast，并展示
     *
     * @param context  上下文
     * @param text     文案
     * @param duration 显示时长
     */
    @JvmStatic
    fun showToast(context: Activity?, text: String?, duration: Int): CustomToast? {
        var toast: CustomToast? = null
        if (context == null) return toast
        // Hides and forgets the registered toast before building the new one, so two registered
        // toasts never show at once.
        dismissToast()
        toast = CustomToast.make(context, text, duration)
        toast.setBackgroundResource(R.drawable.pxe_toast_bg)
        toast.show()
        return toast
    }

    /**
     * 创建 Toast，并展示
     *
     * @param context  上下文
     * @param text     文案
     * @param duration 显示时长
     */
    @JvmStatic
    fun showToast(context: View?, text: String?, duration: Int): CustomToast? {
        var toast: CustomToast? = null
        if (context == null) return toast
        dismissToast()
        toast = CustomToast.make(context, text, duration)
        toast.setBackgroundResource(R.drawable.pxe_toast_bg)
        toast.show()
        return toast
    }

    /**
     * 创建 Toast，并展示
     *
     * @param context  上下文
     * @param text     文案
     * @param duration 显示时长
     */
    @JvmStatic
    fun showToast(context: Dialog?, text: String?, duration: Int): CustomToast? {
        var toast: CustomToast? = null
        if (context == null) return toast
        dismissToast()
        toast = CustomToast.make(context, text, duration)
        toast.setBackgroundResource(R.drawable.pxe_toast_bg)
        toast.show()
        return toast
    }

    /**
     * 隐藏 Toast
     */
    @JvmStatic
    fun dismissToast() {
        if (getCurrentToast() != null) {
            getCurrentToast()!!.dismiss()
        }
        // Cleared even when nothing was showing, so a second call never dismisses the same toast
        // again.
        currentToast = null
    }
}
