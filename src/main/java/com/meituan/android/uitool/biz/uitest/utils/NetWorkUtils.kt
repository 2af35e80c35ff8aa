package com.meituan.android.uitool.biz.uitest.utils

import com.meituan.android.uitool.utils.ImageUploadUtils

/**
 * Multipart form helpers of the tool's uploads.
 */
object NetWorkUtils {

    /**
     * The text fields of a multipart/form-data body, one part each, delimited by ImageUploadUtils.BOUNDARY.
     */
    @JvmStatic
    fun getStrParam(params: Map<String, String>): String {
        val crlf = ImageUploadUtils.CRLF
        val builder = StringBuilder()
        for ((key, value) in params) {
            builder.append("--").append(ImageUploadUtils.BOUNDARY).append(crlf)
            builder.append("Content-Disposition: form-data; name=\"").append(key).append("\"").append(crlf)
            builder.append(crlf)
            builder.append(value).append(crlf)
        }
        return builder.toString()
    }
}
