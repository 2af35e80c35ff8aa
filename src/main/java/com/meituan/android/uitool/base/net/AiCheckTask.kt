/*
 * Performs one blocking HTTP POST of a text body and turns the JSON reply into a success or
 * failure callback posted to AiCheckClient.mainHandler. run applies the headers, writes the body
 * and reads the whole reply as UTF-8. It then parses the reply with Gson into AiCheckBaseModel and
 * chooses the callback from which fields are present. Any exception becomes onFailure with the
 * exception text. It blocks for up to the connect and read timeouts.
 */
package com.meituan.android.uitool.base.net

import android.text.TextUtils
import com.google.gson.Gson
import com.meituan.android.uitool.model.AiCheckBaseModel
import com.meituan.android.uitool.utils.LogUtils2
import com.meituan.robust.ChangeQuickRedirect
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL

internal class AiCheckTask(private val url: String?,
                           private val map: Map<String, String>?,
                           private val body: String,
                           private val callback: HttpHelper2.ResponseCallback?) : Runnable {
    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        // A null or empty URL returns without posting any callback.
        if (TextUtils.isEmpty(url)) return
        var reader: BufferedReader? = null
        // Collects the response lines.
        val StringBuffer = StringBuilder()
        try {
            val connection: HttpURLConnection
            val url1 = URL(url!!)
            connection = url1.openConnection() as HttpURLConnection
            // Caller headers are set first. Because setRequestProperty replaces an existing key, a
            // Content-Type here is overwritten below.
            if (!(map == null || map.isEmpty())) {
                for (key in map.keys) {
                    connection.setRequestProperty(key, map[key])
                }
            }
            connection.requestMethod = "POST"// 设置请求方式
            connection.doOutput = true // 设置可输出
            connection.doInput = true // 设置可输入
            // Connecting and each read may each wait up to 10 seconds. A timeout throws into the
            // catch block.
            connection.connectTimeout = 10000 // 设置请求超时时间 10000ms
            connection.readTimeout = 10000
            connection.setRequestProperty("Content-Type", "text/plain")
            // Request properties must be set before this point. They cannot be changed once
            // connected.
            connection.connect()
            val os = OutputStreamWriter(connection.outputStream)
            // An empty body sends zero bytes but still performs the POST.
            if (!body.isEmpty()) {
                os.write(body)
            }
            os.flush()
            os.close()
            // For error status codes, getInputStream throws an IOException. The catch block
            // reports that as onFailure.
            reader = BufferedReader(InputStreamReader(connection.inputStream, "UTF-8"))
            var line: String?
            while (true) {
                line = reader.readLine()
                if (line == null) {
                    break
                }
                // Lines are joined without separators, so a reply of "{" and "}" on two lines
                // becomes "{}". JSON parsing is unaffected.
                StringBuffer.append(line)
            }
            reader.close()
            connection.disconnect()

            val str = StringBuffer.toString()
            // An empty or whitespace-only reply gets a fixed failure message.
            if (str.isBlank()) {
                AiCheckClient.mainHandler.post { callback?.onFailure("返回结果异常") }
                return
            }

            LogUtils2.logDebugFormat("对比结果: $str ")

            var model: AiCheckBaseModel? = null
            // Malformed JSON throws here and is reported by the catch block.
            model = Gson().fromJson(str, AiCheckBaseModel::class.java)
            if (model != null && model.data != null) {
                // The reply is parsed again so that "data" can be returned as raw JSON.
                // getJSONObject throws if data is not an object.
                val jObject = JSONObject(str)
                val data = jObject.getJSONObject("data")
                // A non-null result_str means success. The callback receives the whole data object
                // as text, not just result_str.
                if (model.data!!.result_str != null) {
                    AiCheckClient.mainHandler.post { callback?.onSuccess(data.toString()) }
                    return
                }
                AiCheckClient.mainHandler.post {
                    // When data exists but has no result_str, the failure message is data.str, or
                    // a default text if that is null.
                    val res = model.data?.str ?: "暂未发现问题"

                    callback?.onFailure(res)
                }

                return
            }
            // With no data, or a null model, the message is error.message or the same default
            // text.
            AiCheckClient.mainHandler.post {
                val message = model?.error?.message ?: "暂未发现问题"
                callback?.onFailure(message)
            }
        } catch (e: Exception) {
            LogUtils2.logDebugFormat(e.toString())
            try {
                // Reached only from the catch block. The normal path already closed the reader
                // after reading.
                if (reader != null) {
                    reader.close()
                }
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
            // The message is the exception's toString, for example a SocketTimeoutException with
            // its detail text after a timeout.
            AiCheckClient.mainHandler.post { callback?.onFailure(e.toString()) }
        }

    }

}
