/*
 * Answers whether the app can use the microphone, external storage or camera. On most devices each
 * check asks the platform whether the runtime permissions are granted, through hasPermissions.
 * When the brand is meizu, it instead tries the resource directly, by starting a recording,
 * creating a folder or opening the camera, and reports whether that worked. An exception during a
 * check makes it return false. The checks are independent and need no particular call order.
 */
package com.meituan.ai.speech.base.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Build
import android.os.Environment
import android.support.annotation.Keep
import android.support.annotation.Size
import android.support.v4.content.ContextCompat
import android.util.Log
import java.io.File

/**
 * 判断资源权限,
 */
@Keep
fun hasPermissions(context: Context, @Size(min = 1) vararg perms: String): Boolean {
    // Runtime permissions start at API 23; on older versions every call returns true without
    // checking anything.
    if (Build.VERSION.SDK_INT < 23) {
        // API < 23, permissions already granted, return true
        Log.w("[PermissionUtils]", "hasPermissions: API version < M, returning true by default")
        return true
    }
    // Returns false at the first permission that is not granted, so RECORD_AUDIO granted but
    // CAMERA denied gives false. An empty perms list skips the loop and gives true.
    for (perm in perms) {
        val result = ContextCompat.checkSelfPermission(context, perm)
        if (result != PackageManager.PERMISSION_GRANTED) {
            return false
        }
    }
    return true
}

@Keep
private fun isSpecialDevice(): Boolean {
    //魅族手机，检测权限针对魅族进行特殊处理
    Log.e("[PermissionUtils]", "Build.BRAND:${Build.BRAND}")
    // The brand is lowercased first, so "Meizu" and "MEIZU" both match.
    return Build.BRAND.toLowerCase() == "meizu"
}

@Keep
fun checkAudioPermission(context: Context): Boolean {

    try {
        if (isSpecialDevice()) {
            val frequency = 16000
            val channelConfiguration = AudioFormat.CHANNEL_IN_STEREO
            val audioEncoding = AudioFormat.ENCODING_PCM_16BIT
            // The probe records 16 kHz stereo 16-bit PCM, with the smallest buffer the platform
            // reports for that format.
            val bufferSize = AudioRecord.getMinBufferSize(frequency, channelConfiguration, audioEncoding)
            val audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, frequency, channelConfiguration, audioEncoding, bufferSize)

            var exceptionFlag = false
            try {
                audioRecord.startRecording()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                exceptionFlag = true
            } finally {
                // Each path reads the state, then stops the recorder if it was initialized and
                // releases it so the microphone is not left held.
                if (!exceptionFlag) {
                    // The state is read before stop(), because after stopping the recorder no
                    // longer reports RECORDING.
                    val flag = audioRecord.recordingState == AudioRecord.RECORDSTATE_RECORDING
                    audioRecord.stop()
                    audioRecord.release()
                    return flag
                } else {
                    val flag = audioRecord.recordingState == AudioRecord.RECORDSTATE_RECORDING
                    // stop() throws on a recorder that was never initialized, so it is only called
                    // when the state is STATE_INITIALIZED.
                    if (audioRecord.state == AudioRecord.STATE_INITIALIZED) {
                        audioRecord.stop()
                    }
                    audioRecord.release()
                    return flag
                }
            }
        } else {
            return hasPermissions(context, Manifest.permission.RECORD_AUDIO)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return false
    }
}

@Keep
fun checkStoragePermission(context: Context): Boolean {

    try {
        if (isSpecialDevice()) {
            // If <external storage>/temp/ exists after mkdirs, the check counts that as storage
            // access.
            val tempFolderPath = Environment.getExternalStorageDirectory().toString() + "/temp/"
            val folder = File(tempFolderPath)
            if (!folder.exists()) {
                folder.mkdirs()
            }
            return folder.exists()
        } else {
            return hasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return false
    }
}


@Keep
fun checkCameraPermission(context: Context): Boolean {


    try {
        // Other brands return here. The meizu path falls through to the camera probe below.
        if (!isSpecialDevice()) {
            return hasPermissions(context, Manifest.permission.CAMERA)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return false
    }


    var mCamera: Camera? = null
    try {
        // Camera.open() can return null when there is no back-facing camera; the !! then throws
        // and the catch returns false.
        mCamera = Camera.open()
        val camParameters = mCamera!!.parameters
        mCamera
            .setParameters(camParameters)

        return true
    } catch (e: Exception) {
        return false
    } finally {
        try {
            // The finally block runs on every exit and releases the camera. A failed release
            // returns false, which replaces an earlier true.
            mCamera?.release()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

    }

}
