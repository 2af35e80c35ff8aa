/*
 * Requests the camera permission through the view's context and, if the first result is granted,
 * opens the scan screen through a view intent bound to this app's package. The presenter keeps no
 * state of its own. It reads the context from the view on each access, and the listener holds the
 * presenter so it can reach that context and the view's startActivity.
 */
package com.meituan.android.uitool.biz.mark.presenter

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.dianping.util.PermissionCheckHelper
import com.meituan.android.uitool.biz.mark.view.MarkView
import com.sankuai.meituan.meituanwaimaibusiness.R

class MarkPresenter(private val markView: MarkView) {
    /**
     * Read from the view on every access, so it follows whatever context the view currently
     * returns.
     */
    val context: Context
        get() = markView.context2

    fun requestCameraPermission() {
        val permissions = arrayOf(Manifest.permission.CAMERA)
        val tips = arrayOf(context.resources.getString(R.string.pxe_permission_camera_tip_message))
        PermissionCheckHelper.instance().requestPermissions(context, REQUEST_CODE_CAMERA, permissions, tips, CameraPermissionListener(this))
    }

    private fun release() {

    }

    private class CameraPermissionListener(private val presenter: MarkPresenter) : PermissionCheckHelper.PermissionCallbackListener {

        override fun onPermissionCheckCallback(requestCode: Int, permissions: Array<String?>?, grantResults: IntArray?) {
            val isEmpty: Boolean = grantResults == null || grantResults.isEmpty()
            // Null or empty results end here without opening anything; only the first entry, the
            // camera, is checked below.
            if (isEmpty) return
            if (grantResults!![0] == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app.example/food/pxescan"))
                // 指定只有本应用可以打开该Intent
                intent.setPackage(presenter.context.packageName)
                presenter.markView.startActivity(intent)
            }
        }
    }

    companion object {
        private const val REQUEST_CODE_CAMERA = 0
    }

}
