/*
 * Handles the result of fetching a design image for the mark fragment. A success that carries an
 * image URL loads that URL into the long image view. Missing data and network failures both end in
 * showToast, which may finish the current activity before the message is shown.
 */
package com.meituan.android.uitool.biz.mark

import android.app.Activity
import android.text.TextUtils
import android.widget.Toast
import com.meituan.android.uitool.biz.uitest.utils.UiTestNetwork
import com.meituan.android.uitool.utils.ActivityUtils2
import com.meituan.android.uitool.utils.LogUtils2
import com.meituan.android.uitool.utils.MockConfig
import com.meituan.android.uitool.utils.ToastUtils2
import com.sankuai.meituan.meituanwaimaibusiness.R

class FetchPicCallback(private val fragment: PxeMarkFragment) : UiTestNetwork.ResultCallback<PxeMarkPicModel?> {
    override fun onSuccess(data: PxeMarkPicModel?) {
        LogUtils2.logDebug("获取设计稿成功")
        if (data != null && data.data != null && data.data.img != null) {
            // Keeps only the text before the first '@', so 'x/a.png@200w' loads 'x/a.png'; a URL
            // with no '@' is used whole.
            fragment.longImageView.setImageUrl(data.data.img.split("@".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0])
        } else {
            // Prefers the server's message when it is non-empty, otherwise the fixed fetch error
            // string.
            showToast(
                if (data != null && !TextUtils.isEmpty(data.message)) data.message else fragment.resources.getString(
                    R.string.pxe_mark_fetch_ui_error
                )
            )
        }
    }

    override fun onFailure(error: Throwable) {
        showToast(fragment.resources.getString(R.string.pxe_mark_fetch_ui_error))
        LogUtils2.logDebug("获取设计稿失败")
    }

    private fun showToast(msg: String?) {
        // When mock display is off and the context is an Activity, that activity is finished and
        // the toast goes to whichever activity is then on top; otherwise it goes to the fragment's
        // own activity.
        val activity: Activity?
        if (!MockConfig.isMockDisplayed() && fragment.context is Activity) {
            (fragment.context as Activity).finish()
            activity = ActivityUtils2.topActivity()
        } else {
            activity = fragment.activity
        }
        // Dismisses any toast already showing before showing this one for the short duration.
        ToastUtils2.dismissToast()
        ToastUtils2.showToast(activity, msg, Toast.LENGTH_SHORT)
    }
}
