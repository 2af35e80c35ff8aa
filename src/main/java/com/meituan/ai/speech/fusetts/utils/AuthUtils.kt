package com.meituan.ai.speech.fusetts.utils

import android.util.Base64
import com.meituan.android.time.SntpClock
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * 合成请求的签名：Date 头与 Authorization 头
 */
object AuthUtils {

    /**
     * 当前时间的 HTTP 日期（GMT），如 "Tue, 15 Dec 2026 02:00:00 GMT"；每次读取重新取时
     */
    val date: String
        get() {
            val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
            format.timeZone = TimeZone.getTimeZone("GMT")
            return format.format(Date(SntpClock.currentTimeMillis()))
        }

    /**
     * "appKey:signature"，signature 为以 secretKey 对 "METHOD urlPath\nDate" 做 HmacSHA1 后的 Base64
     */
    fun getAuthorization(appKey: String, secretKey: String, method: String, urlPath: String, date: String): String {
        val stringToSign = "$method $urlPath\n$date"
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), "HmacSHA1"))
        val signature = Base64.encodeToString(mac.doFinal(stringToSign.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        return "$appKey:$signature"
    }
}
