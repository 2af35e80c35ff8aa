/*
 * Shows toasts with the application context from AppContext, so callers need no Context of their
 * own.
 */
package com.meituan.android.uitool.utils

import android.widget.Toast

object Toaster {

    /**
     * 吐个司
     */
    @JvmStatic
    private fun showToast(msg: String, duration: Int) {
        Toast.makeText(AppContext.getContext(), msg, duration).show()
    }

    /**
     * 吐个司
     */
    @JvmStatic
    fun showToast(msg: String) {
        // Always uses the short duration.
        showToast(msg, Toast.LENGTH_SHORT)
    }

}
