/*
 * Reports whether every requested permission is granted, checking each one only on API 23 and
 * later; older releases always get true.
 */
package com.meituan.ai.speech.fusetts.utils

import android.content.Context
import android.content.pm.PackageManager
import android.support.annotation.Size
import android.support.v4.content.ContextCompat

object PermissionChecker2 {
    fun hasPermissions(context: Context, @Size(min = 1) vararg perms: String): Boolean {
        if (!SdkUtils.isMarshmallowOrLater) {
            return true
        } else {
            for (perm in perms) {
                // Stops at the first denied permission; an empty argument list falls through to
                // true.
                if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
            return true
        }
    }
}
