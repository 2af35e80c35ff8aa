/*
 * Classifies the device's current connection into a NetState2 code, and those codes also encode
 * missing permissions. getNetworkType2 first checks ACCESS_NETWORK_STATE. On Marshmallow or later
 * it then reads the active network's capabilities and, for cellular, the telephony network type.
 * On older releases it reads the legacy active NetworkInfo type and subtype instead. Both paths
 * map radio technologies to the same 2G/3G/4G/5G buckets, but they fall back differently: the
 * capabilities path defaults to NONE and the legacy path to UNKNOWN.
 */
package com.meituan.ai.speech.fusetts.utils

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.support.annotation.IntDef
import android.support.annotation.RequiresApi
import android.telephony.TelephonyManager
import com.meituan.ai.speech.fusetts.log.FuseLogger

object NetworkUtils {
    @JvmField
    var TAG = "NetworkUtils"

    /**
     * Lets lint restrict annotated Int results to the NetState2 constants.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(NetState2.NO_NETWORK_PERMISSION, NetState2.NO_PHONE_PERMISSION, NetState2.UNKNOWN, NetState2.NONE, NetState2.WIFI, NetState2.MOBILE_2G, NetState2.MOBILE_3G, NetState2.MOBILE_4G, NetState2.MOBILE_5G, NetState2.ETHERNET)
    annotation class NetStateInt {}

    /**
     * Codes returned by getNetworkType2. Non-negative values are connection kinds, and negative
     * values mean unknown or a missing permission. No constant uses 2, so MOBILE_2G starts at 3.
     */
    object NetState2 {
        const val UNKNOWN = -1
        const val NONE = 0
        const val WIFI = 1
        const val MOBILE_2G = 3
        const val MOBILE_3G = 4
        const val MOBILE_4G = 5
        const val MOBILE_5G = 6

        // 以太网
        const val ETHERNET = 100

        //没有权限或者权限小于当前值就认为没权限
        const val NO_PHONE_PERMISSION = -2 //没电话权限(限制了访问网络的情况)
        // 无网络访问权限
        const val NO_NETWORK_PERMISSION = -3
    }

    @NetStateInt
    fun getNetworkType2(context: Context): Int {
        // Without this permission the ConnectivityManager queries below cannot run, so the method
        // returns NO_NETWORK_PERMISSION first.
        val hasPermissions = PermissionChecker2.hasPermissions(context, Manifest.permission.ACCESS_NETWORK_STATE)
        if (!hasPermissions) {
            FuseLogger.debug(TAG, "checkPermission  ACCESS_NETWORK_STATE")
            return NetState2.NO_NETWORK_PERMISSION
        }
        val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Picks the capabilities API where it exists, and otherwise the legacy NetworkInfo API.
        if (SdkUtils.isMarshmallowOrLater) {
            return getNetworkTypeByCapabilities(context, connectivityManager)
        } else {
            return getNetworkTypeLegacy(connectivityManager)
        }
    }


    /**
     * Transports are tested in the order Wi-Fi, Ethernet, cellular, so a network reporting several
     * transports gets the first match. Cellular additionally needs READ_PHONE_STATE to read
     * TelephonyManager.networkType, and without it the result is NO_PHONE_PERMISSION. Any other
     * transport leaves the result at NONE.
     */
    @NetStateInt
    @RequiresApi(Build.VERSION_CODES.M)
    private fun getNetworkTypeByCapabilities(context: Context, connectivityManager: ConnectivityManager): Int {
        var fuseNetworkType = NetState2.NONE
        // If the lookup throws, the method returns NONE rather than UNKNOWN.
        val networkCapabilities: NetworkCapabilities? = try {
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        } catch (e1: Exception) {
            e1.printStackTrace()
            FuseLogger.debug(TAG, "getNetType ex=$e1")
            return NetState2.NONE
        }
        // Null capabilities means no usable active network, which is reported as NONE.
        if (networkCapabilities == null) {
            return NetState2.NONE
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            FuseLogger.debug(TAG, "getNetType " + "TRANSPORT_WIFI")
            fuseNetworkType = NetState2.WIFI
        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            FuseLogger.debug(TAG, "getNetType " + "TRANSPORT_ETHERNET")
            fuseNetworkType = NetState2.ETHERNET
        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            FuseLogger.debug(TAG, "getNetType " + "TRANSPORT_CELLULAR")
            // This permission is checked only on cellular, because the Wi-Fi and Ethernet branches
            // never read telephony state.
            val checkPermission = PermissionChecker2.hasPermissions(context, Manifest.permission.READ_PHONE_STATE)
            if (!checkPermission) {
                FuseLogger.debug(TAG, "getNetType " + "NOT_PERMISSION_READ_PHONE_STATE_ONLY_GPRS")
                return NetState2.NO_PHONE_PERMISSION
            }
            val telephonyManager: TelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val networkType = telephonyManager.networkType
            // Returns early, so an unknown radio type gives UNKNOWN without going through the
            // mapping below.
            if (networkType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                return NetState2.UNKNOWN
            }
            FuseLogger.debug(TAG, "getNetType type  ==$networkType")
            // For example, NETWORK_TYPE_LTE maps to MOBILE_4G (5) and HSPAP maps to MOBILE_3G (4).
            // A type not listed here becomes UNKNOWN.
            when (networkType) {
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_CDMA -> fuseNetworkType = NetState2.MOBILE_2G
                TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> fuseNetworkType = NetState2.MOBILE_3G
                TelephonyManager.NETWORK_TYPE_LTE -> fuseNetworkType = NetState2.MOBILE_4G
                TelephonyManager.NETWORK_TYPE_NR -> fuseNetworkType = NetState2.MOBILE_5G
                else -> {
                    FuseLogger.debug(TAG, "getNetType type unknown")
                    fuseNetworkType = NetState2.UNKNOWN
                }
            }
        } else {
            // Connected through a transport not checked above, so the result stays NONE.
            FuseLogger.debug(TAG, "getNetType type err")
        }
        return fuseNetworkType
    }

    /**
     * Runs only below Marshmallow and uses the NetworkInfo API. The result starts at UNKNOWN, so
     * an absent or disconnected network, an unlisted type or an unlisted mobile subtype all return
     * UNKNOWN, never NONE. The mobile subtype comes from NetworkInfo, so READ_PHONE_STATE is not
     * checked on this path.
     */
    @NetStateInt
    @Suppress
    private fun getNetworkTypeLegacy(connectivityManager: ConnectivityManager): Int {
        var fuseNetworkType = NetState2.UNKNOWN
        val mNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        // A network that is still connecting is classified as if already connected.
        if (mNetworkInfo != null && mNetworkInfo.isConnectedOrConnecting) {
            FuseLogger.debug(TAG, "getNetType " + "type=" + mNetworkInfo.type)

            when (mNetworkInfo.type) {
                ConnectivityManager.TYPE_ETHERNET -> {
                    fuseNetworkType = NetState2.ETHERNET
                }
                ConnectivityManager.TYPE_MOBILE -> {
                    // Uses the same subtype buckets as the capabilities path, and an unlisted
                    // subtype keeps the UNKNOWN default.
                    when (mNetworkInfo.subtype) {
                        TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_CDMA -> fuseNetworkType = NetState2.MOBILE_2G
                        TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> fuseNetworkType = NetState2.MOBILE_3G
                        TelephonyManager.NETWORK_TYPE_LTE -> fuseNetworkType = NetState2.MOBILE_4G
                        TelephonyManager.NETWORK_TYPE_NR -> fuseNetworkType = NetState2.MOBILE_5G
                        else -> {}
                    }
                    //TelephonyManager.getNetworkType needs READ_PHONE_STATE
                }
                ConnectivityManager.TYPE_WIFI -> {
                    fuseNetworkType = NetState2.WIFI
                }
                else -> {}
            }
        }
        return fuseNetworkType
    }
}
