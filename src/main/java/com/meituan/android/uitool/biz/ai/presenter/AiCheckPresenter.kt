/*
 * Compares a user-selected screen region of the running app against the same region of a design
 * image using a remote comparison service. The process has three stages. First, capture crops
 * matching areas from runningGraphView and designView and saves both to files. Next, it uploads
 * the pair. ImageUploadCallback then sends the returned URLs for comparison, and
 * AiCheckResultCallback turns the reply into marks on markView. Both source views must be set
 * before capture is called. The loading state is switched on once validation passes, and every
 * later failure or completion path switches it off again.
 */
package com.meituan.android.uitool.biz.ai.presenter

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import android.view.View
import com.meituan.android.uitool.base.net.AiCheckClient
import com.meituan.android.uitool.base.net.HttpHelper2
import com.meituan.android.uitool.biz.ai.view.AiCheckView
import com.meituan.android.uitool.biz.mark.LongImageView
import com.meituan.android.uitool.biz.mark.PxeMarkFragment
import com.meituan.android.uitool.biz.mark.PxeMarkView
import com.meituan.android.uitool.utils.AiCheckUtils
import com.meituan.android.uitool.utils.ImageUploadUtils
import com.meituan.android.uitool.utils.LogUtils2
import com.meituan.android.uitool.utils.ToastUtils2
import com.meituan.android.uitool.utils.callback.ResultCallback

class AiCheckPresenter(private val iAiCheckView: AiCheckView) {

    companion object {
        const val TAG = "PxeAiPresenter"
    }

    var markView: PxeMarkView? = null
    var designView: LongImageView? = null //设计图
    var runningGraphView: View? = null //运行图根布局
    var markFragment: PxeMarkFragment? = null


    /** 选区截图并上传服务端 */
    fun capture(
        selectView: View
    ) {
        // If either source view is missing, capture stops with a toast before the loading state is
        // ever turned on.
        runningGraphView ?: run {
            ToastUtils2.showToast("获取运行图失败!")
            return
        }
        designView ?: run {
            ToastUtils2.showToast("获取设计图失败!")
            return
        }

        //检查是否落在设计图内部
        val selectRect = Rect()
        selectView.getGlobalVisibleRect(selectRect)
        // An image height of zero or less skips the check. Otherwise the image spans screen rows
        // -scrollOffset to -scrollOffset+imageHeight. For example, scrollOffset 300 and
        // imageHeight 2000 give -300 to 1700, so a selection from 100 to 500 passes.
        val isDesignAreaValid = designView?.let { view ->
            if (view.imageHeight <= 0) true else {
                val top = -view.scrollOffset
                val bottom = top + view.imageHeight
                //判断整个框选区域是否在设计图内部
                selectRect.top >= top && selectRect.bottom <= bottom
            }
        }
        // Only an explicit false rejects the selection, so a null result (no design view) is not
        // treated as outside.
        if (isDesignAreaValid == false) {
            //选择区域不在设计图内
            ToastUtils2.showToast("请确保框选框内有完整的设计稿")
            return
        }

        iAiCheckView.setLoading(true)
        // Both filenames share one timestamp and differ only by the _a_ or _d_ marker.
        val timestamp = System.currentTimeMillis()
        val runFilename = "${timestamp}_a_.png"
        val designFilename = "${timestamp}_d_.png"

        //运行图截图
        val runFile = ImageUploadUtils.captureViewToFile(
            runningGraphView!!,
            selectRect,
            runFilename
        )

        //计算设计图选区矩形
        val designBmp = Bitmap.createBitmap(
            designView!!.bitmap,
            selectRect.left,
            selectRect.top + designView!!.scrollOffset,
            selectRect.width(),
            selectRect.height()
        )
        // The crop above maps the screen rectangle into bitmap rows by adding scrollOffset to its
        // top. For example, top 100 with scrollOffset 300 reads from row 400, while left, width
        // and height are used unchanged.
        val designFile = ImageUploadUtils.saveBitmap(designBmp, designFilename)

        // Loading must be cleared here, since no upload callback will run to clear it.
        if (runFile == null || designFile == null) {
            iAiCheckView.setLoading(false)
            ToastUtils2.showToast("截图失败,请重试!")
            return
        }else{
            Log.d(TAG, "保存成功")
        }


        // The upload reports back asynchronously, and the callback keeps selectRect so that
        // results can be placed relative to the selection.
        ImageUploadUtils.uploadPair(
            runFile, designFile,
            ImageUploadCallback(selectRect)
        )

    }

    /** 扫描截图并上传服务端结果回调 */
    inner class ImageUploadCallback(private val rect: Rect) : ResultCallback {

        /**
         * Comparison starts only when the upload succeeded and both URLs are non-blank. Note that
         * compare takes the design URL first.
         */
        override fun onResult(
            success: Boolean,
            runUrl: String?,
            designUrl: String?
        ) {
            LogUtils2.logDebugFormat("设计图URL: $designUrl")
            LogUtils2.logDebugFormat("运行图URL: $runUrl")
            if (success && !runUrl.isNullOrBlank() && !designUrl.isNullOrBlank()) {
                //上传成功,去智能检测
                AiCheckClient.compare(
                    designUrl,
                    runUrl,
                    AiCheckResultCallback(runUrl, designUrl)
                )
            } else {
                iAiCheckView.setLoading(false)
                ToastUtils2.showToast("图片上传失败,请重试!")
            }
        }

        /** 智能检测检测结果回调 */
        inner class AiCheckResultCallback(private val runUrl: String, private val designUrl: String) :
            HttpHelper2.ResponseCallback {
            /**
             * The JSON reply is parsed and converted into a diff list, and an empty or null list
             * just shows a no-issues toast.
             */
            override fun onSuccess(jsonString: String) {
                LogUtils2.logDebugFormat("智能对比结果:$jsonString")
                val results = AiCheckUtils.parseCompareResults(jsonString)
                val diffList = AiCheckUtils.convertCompareResults(results)
                if (diffList.isNullOrEmpty()) {
                    ToastUtils2.showToast("暂未发现问题")
                } else {
                    LogUtils2.logDebug(diffList)
                    //设置坐标偏移量
                    diffList.forEach {
                        // Each diff gets the selection's top-left corner as its offset before
                        // being added to markView with the rectangle and both URLs.
                        it.rawX = rect.left
                        it.rawY = rect.top
                        markView?.addAiMark(it, rect, runUrl, designUrl)
                    }
                    //显示数量
                    iAiCheckView.onIssuesFound(diffList.size)
                }
                // Reached on both branches, so loading ends whether or not issues were found.
                iAiCheckView.setLoading(false)
            }

            /**
             * The client's failure message is shown to the user as is.
             */
            override fun onFailure(msg: String) {
                iAiCheckView.setLoading(false)
                ToastUtils2.showToast(msg)
            }
        }
    }


    private fun reset() {

    }
}
