/*
 * Holds process-wide SDK settings in one singleton: init fills the app id, uuid and debug flag
 * from the host's ITTSEnvironment and reads the app version from the package manager, then other
 * code reads these fields. Until init runs, appId is -1, uuid is empty and debug is false. So a
 * session id built before init carries no uuid. init also passes the debug flag on to FuseLogger.
 */
package com.meituan.ai.speech.fusetts.config

import android.content.Context
import android.text.TextUtils
import com.meituan.ai.speech.fusetts.FuseTtsBuildConfig
import com.meituan.ai.speech.fusetts.constant.TTSSettings
import com.meituan.ai.speech.fusetts.log.FuseLogger
import com.meituan.android.time.SntpClock

internal object FuseTtsConfig {

    var appId: Int = -1

    var debug: Boolean = false

    var appVersion: String? = null

    // 版本号
    var version = 399

    var uuid: String = ""

    var sdkVersionCode: Int = FuseTtsBuildConfig.SDK_VERSION_CODE

    var sdkVersionName: String = "1.2.2.5"

    var extraInfo: String = ""

    fun init(context: Context, ttsEnvironment: ITTSEnvironment) {
        appId = ttsEnvironment.getAppId()
        uuid = ttsEnvironment.getUUID()
        debug = ttsEnvironment.isDebug()

        appVersion = getAppVersionName(context)

        FuseLogger.setDebugEnabled(debug)
    }

    /**
     * Returns an empty string, not null, when the package lookup throws or versionName is null,
     * although the return type is nullable.
     */
    fun getAppVersionName(ctx: Context): String? {

        return try {
            val pe = ctx.packageManager
            val packageInfo = pe.getPackageInfo(
                ctx.packageName,
                0
            )

            packageInfo.versionName ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getMappingFileName(): String = "mapping_$sdkVersionName"

    fun isDebugEnabled(): Boolean {
        return debug
    }

    /**
     * 生成标识一次使用的sessionId
     */
    fun buildSessionId(mode: Int) : String {
        // Any mode other than the two TaskMode constants becomes "other", so unknown modes still
        // produce an id.
        val modeStr : String = when(mode) {
            TTSSettings.TaskMode.TTS_TASK_ONLY_SYNTHESIS -> "only_synthesis"
            TTSSettings.TaskMode.TTS_TASK_SYNTHESIS_AND_PLAY -> "synthesis_play"
            else -> "other"
        }
        // Time comes from SntpClock, not the device clock. With mode 1, uuid "u1" and time 1000,
        // the result is "fusetts_android_session_only_synthesis_u1_1000". Two calls in the same
        // millisecond with the same mode return the same id.
        val key = if (TextUtils.isEmpty(uuid)) {
            "fusetts_android_session_${modeStr}_${SntpClock.currentTimeMillis()}"
        } else {
            "fusetts_android_session_${modeStr}_${uuid}_${SntpClock.currentTimeMillis()}"
        }
        return key
    }

}
