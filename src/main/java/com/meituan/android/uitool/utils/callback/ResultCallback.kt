package com.meituan.android.uitool.utils.callback

/**
 * Result of uploading the running-app screenshot and the design crop (ImageUploadUtils.uploadPair): success
 * and the two images' URLs (null when that upload failed).
 */
interface ResultCallback {
    fun onResult(success: Boolean, runUrl: String?, designUrl: String?)
}
