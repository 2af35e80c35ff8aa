/*
 * Answers whether the device runs API 23 or later, recomputed on each read, and whether this
 * build's type is debug.
 */
package com.meituan.ai.speech.fusetts.utils

import com.meituan.ai.speech.fusetts.FuseTtsBuildConfig

object SdkUtils {
    val isMarshmallowOrLater: Boolean
        @Synchronized get() = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M

    private val isDebugBuild
        get() = "debug" == FuseTtsBuildConfig.BUILD_TYPE
}
