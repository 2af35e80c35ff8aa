/*
 * Asks MTGuard for a device fingerprint and, through a callback, copies a successful result into
 * the shared AppInfo singleton's deviceId.
 */
package com.meituan.ssologin.utils.device

import com.meituan.android.common.dfingerprint.DFPIdCallBack
import com.meituan.android.common.mtguard.MTGuard
import com.meituan.ssologin.entity.AppInfo
import com.meituan.ssologin.utils.CommonUtils

class DeviceFingerprint {
    companion object {

        @JvmStatic
        private fun requestDeviceId() {
            // The result arrives later through DeviceIdCallback rather than as a return value.
            MTGuard.deviceFingerprintID(null, DeviceIdCallback())
        }

        // Stores the received fingerprint as the app's device id.
        private class DeviceIdCallback : DFPIdCallBack {
            override fun onSuccess(dfp: String, expireTime: Long, msg: String) {
                CommonUtils.logMessage("MtguardHelper", "getDeviceFingerprintID deviceId : $dfp")
                AppInfo.getInstance().deviceId = dfp
            }

            /**
             * A failure leaves AppInfo's deviceId as it was.
             */
            override fun onFailed(errCode: Int, msg: String) {}
        }
    }
}
