/*
 * Captures a View into a PNG under the app's files directory and uploads image files as multipart
 * POST requests signed with an HMAC-SHA1 Authorization header. captureViewToFile renders the view
 * into a full-size bitmap, crops it to the given Rect and hands it to saveBitmap, which writes
 * into the directory from aiCheckDir. uploadPair runs on a background executor and chains two
 * uploadFile calls, starting the second only after the first yields a non-blank link, then posts
 * one combined result to the main thread. uploadFile gets its headers from buildAuthHeaders and
 * hmacSha1Base64, and rewrites the returned link through toCdnLink.
 */
package com.meituan.android.uitool.utils

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import com.meituan.android.uitool.biz.uitest.utils.NetWorkUtils
import com.meituan.android.uitool.utils.callback.ResultCallback
import com.sankuai.android.jarvis.Jarvis
import org.apache.commons.codec.binary.Base64
import org.json.JSONObject
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.Charset
import java.util.Date
import java.util.HashMap
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * PXE图片处理工具
 */
object ImageUploadUtils {
    const val TAG = "PxeImageUtils"
    /**
     *  AI验收图片存储目录
     */
    const val AI_CHECK_DIR = "AiCheckImages"
    /**
     * 图片上传接口
     */
    const val UPLOAD_URL = "http://images.example/storage/yangcongpictures"
    /**
     * 超时
     */
    const val TIMEOUT_MS = 8000
    /**
     * 分隔符
     */
    const val CRLF = "\r\n"

    /**
     * Generated once per process, so every upload in the same run shares this multipart boundary
     * string.
     */
    @JvmField
    val BOUNDARY = UUID.randomUUID().toString()

    /**
     * 验权secretKey
     */
    const val SECRET_KEY = "YOUR_SECRET_KEY"

    /**
     * 验权参数
     */
    const val CLIENT_ID = "YOUR_CLIENT_ID"

    /**
     * Prefix of the Authorization header value, followed by CLIENT_ID, a colon and the signature.
     */
    const val AUTH_SCHEME = "MWS"

    /**
     * JCA algorithm name, used both for the key spec and for Mac.getInstance.
     */
    const val HMAC_SHA1 = "HmacSHA1"


    /**
     * 上传回调
     */
    interface UploadCallback {
        /**
         * url carries the loadable link on success; message is only set for the empty-file failure
         * in uploadFile.
         */
        fun onUpload(isSuccess: Boolean,url:String? = null, message: String? = null)
    }

    /**
     * 获取AI验收图片存放目录
     */
    @JvmStatic
    private val aiCheckDir: File?
        get() {
            // Returns null when no Application is available, and every caller treats a null
            // directory as failure.
            val application: Application? = AppContext.getApplication()
            if (application != null && application.filesDir != null) {
                val dir = File(application.filesDir, AI_CHECK_DIR)
                if (!dir.exists()) {
                    dir.mkdir()
                }
                return dir
            }
            return null
        }

    /**
     * 是否有本地缓存的图片
     */
    @JvmStatic
    fun hasCachedImages(): Boolean {
        val dir = aiCheckDir
        if (dir != null) {
            // listFiles returns null when the path is not a readable directory, and the == true
            // comparison turns that into false.
            return dir.listFiles()?.isNotEmpty() == true
        }
        return false
    }


    /**
     * 获取View的截图保存的文件
     *
     * @param view       画板上的所有图形
     * @param rect       上传截图的范围
     * @return 保存图片的File
     */
    @JvmStatic
    fun captureViewToFile(view: View, rect: Rect, name: String): File? {
        // Returns null if rendering fails; otherwise the cropped bitmap is written as name inside
        // aiCheckDir, replacing the contents of any file with that name.
        val captureBitmap = captureViewBitmap(view, rect) ?: return null
        return saveBitmap(captureBitmap, name)
    }

    /**
     * 获取View的截图
     *
     * @param view       画板上的所有图形
     * @param rect       上传截图的范围
     * @return 截图的Bitmap, 不是一定的执行画板view的draw方法
     */
    private fun captureDrawingCache(view: View, rect: Rect): Bitmap? {
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache(true)
        val drawingCache: Bitmap = view.drawingCache ?: return null
        val bmp = Bitmap.createBitmap(drawingCache,
                rect.left,
                rect.top,
                rect.right - rect.left,
                rect.bottom - rect.top)
        view.isDrawingCacheEnabled = false
        return bmp
    }

    /**
     * 获取View的截图
     *
     * @param view       画板上的所有图形
     * @param captureRec 上传截图的范围
     * @return 截图的Bitmap, 一定的执行画板View的draw方法
     */
    private fun captureViewBitmap(view: View, captureRec: Rect): Bitmap? {
        // The bitmap covers the whole view, so captureRec must lie within 0..width and 0..height;
        // e.g. a 1080x1920 view and rect (0,200,1080,1000) give a 1080x800 crop.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap ?: return null)
        val paint = Paint()
        paint.alpha = 255
        paint.style = Paint.Style.STROKE
        // draw renders the view and its children into the offscreen canvas directly, independent
        // of the drawing cache.
        view.draw(canvas)
        return Bitmap.createBitmap(bitmap, captureRec.left, captureRec.top, captureRec.right - captureRec.left, captureRec.bottom - captureRec.top)
    }

    /**
     * 保存bitmap到文件中
     *
     * @param bitmap        bitmap
     * @param name          要保存的文件名
     * @return 保存好的文件
     */
    fun saveBitmap(bitmap: Bitmap?, name: String): File? {
        // Returns null when no directory is available or bitmap is null; IO errors are printed and
        // also produce null.
        val saveDir = aiCheckDir ?: return null
        if (null == bitmap) {
            return null
        }
        try {
            val saveFile = File(saveDir, name)
            if (!saveFile.exists()) {
                saveFile.createNewFile()
            }
            val fos = FileOutputStream(saveFile)
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
            return saveFile
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 1. 先上传app实际运行截图
     * 2. 上传成功后再上传设计图去AI验收
     */
    @JvmStatic
    fun uploadPair(activityImg: File, designImg: File, callback: ResultCallback) {
        // Main-looper handler, so callback.onResult runs on the UI thread on every path: early
        // failure, success or exception.
        val handler = Handler(Looper.getMainLooper())
        // Both uploads run one after the other inside this single task, because uploadFile invokes
        // its callback synchronously on the calling thread.
        Jarvis.obtainExecutor().execute {
            try{
                uploadFile(activityImg, object : UploadCallback {
                    override fun onUpload(isSuccess: Boolean, appCutImageUrl: String?, message: String?) {
                        // A failed or blank first upload stops the chain, so the design image is
                        // never sent and both URLs are reported as null.
                        if (!isSuccess || appCutImageUrl.isNullOrBlank()) {
                            handler.post {
                                callback.onResult(false, null, null)
                            }
                            return
                        }
                        uploadFile(designImg, object : UploadCallback{
                            override fun onUpload(isSuccess1: Boolean, designImageUrl: String?, message1: String?) {
                                handler.post {
                                    // The flag reflects only the second upload; the first link is
                                    // passed through even if the design upload failed, in which
                                    // case designImageUrl is null.
                                    callback.onResult(isSuccess1, appCutImageUrl, designImageUrl)
                                }
                            }
                        })
                    }
                })
            }catch (e: Exception){
                e.printStackTrace()
                // Exceptions thrown by either upload, such as timeouts or JSON errors, end here
                // and report failure with no URLs.
                handler.post {
                    callback.onResult(false, null, null)
                }

            }

        }
    }

    /**
     * 单个图片上传
     */
    fun uploadFile(imgFile: File, callback: UploadCallback) {
        // Blocks on network IO, so it must run off the main thread; an unreadable or empty file
        // fails before any connection is opened.
        val bytes = FileUtils2.readFile(imgFile, null)
        if (bytes == null || bytes.size <= 0) {
            callback.onUpload(false, message = "图片上传失败,请重试!")
            return
        }
        val textMap = HashMap<String, String>()
        textMap["bucket"] = "yangcongpictures"
        val url = URL(UPLOAD_URL)
        val conn = url.openConnection() as HttpURLConnection
        conn.doInput = true
        conn.doOutput = true
        conn.useCaches = false
        conn.requestMethod = "POST"
        // The signature covers the method, the URL path and the current GMT date, which is why the
        // Date header is sent with it.
        val headers = buildAuthHeaders("POST", UPLOAD_URL)
        for ((key, value) in headers) {
            conn.setRequestProperty(key, value)
        }
        conn.readTimeout = TIMEOUT_MS
        conn.connectTimeout = TIMEOUT_MS
        conn.setRequestProperty("Connection", "Keep-Alive")
        conn.setRequestProperty("Charset", "utf-8")
        conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=$BOUNDARY")
        // Requesting the output stream connects and sends the headers, so every request property
        // must be set before this line.
        val dos = DataOutputStream(conn.outputStream)
        // write data form field
        dos.write(NetWorkUtils.getStrParam(textMap).toByteArray(Charsets.UTF_8))
        // write upload image file
        dos.writeBytes("--$BOUNDARY$CRLF")
        // Part layout: boundary line, part headers, blank line, raw bytes, CRLF, then the closing
        // boundary with a trailing --.
        dos.writeBytes("Content-Disposition:form-data;name=\"file\";filename=" + imgFile.name + CRLF)
        dos.writeBytes("Content-Type: image/jpg$CRLF")
        dos.writeBytes("Content-Transfer-Encoding: 8bit$CRLF")
        dos.writeBytes(CRLF)
        dos.write(bytes, 0, bytes.size)
        dos.writeBytes(CRLF)
        dos.writeBytes("--$BOUNDARY--$CRLF")
        dos.flush()
        dos.close()
        // Only HTTP 200 is parsed; any other status disconnects and falls through to the failure
        // callback.
        if (conn.responseCode == HttpURLConnection.HTTP_OK) {
            val reader = BufferedReader(InputStreamReader(conn.inputStream, "UTF-8"))
            val builder = StringBuilder()
            var temp: String?
            try {
                // Lines are concatenated without separators, which still leaves the JSON body
                // parseable.
                while (reader.readLine().also { temp = it } != null) {
                    builder.append(temp)
                }
            } finally {
                reader.close()
                conn.disconnect()
            }
            // Expects data.originalLink in the response; a missing key throws JSONException, which
            // propagates to the caller of uploadFile.
            temp = JSONObject(builder.toString()).getJSONObject("data")?.getString("originalLink")
            if (!temp.isNullOrBlank()) {
                callback.onUpload(true, toCdnLink(temp))
                return
            }
        } else {
            conn.disconnect()
        }
        // Reached for non-200 responses and for a blank originalLink.
        callback.onUpload(false)

    }

    /**
     * Returns exactly two headers, Date and Authorization, where the string to sign is method, a
     * space, the URL path, a newline and the GMT date; a malformed URL is rethrown as
     * RuntimeException carrying only the message.
     */
    @Throws(RuntimeException::class)
    private fun buildAuthHeaders(method: String, uri: String): Map<String, String> {
        try {
            val headers: MutableMap<String, String> = HashMap()
            val date = Date()
            val gmtDate = date.toGMTString()
            val url = URL(uri)
            val path = url.path
            val sign = java.lang.String.format("%s %s\n%s", method, path, gmtDate)
            val value = hmacSha1Base64(SECRET_KEY, sign)
            headers["Date"] = gmtDate
            headers["Authorization"] = java.lang.String.format("%s %s:%s", AUTH_SCHEME, CLIENT_ID, value)
            return headers
        } catch (cause: MalformedURLException) {
            throw RuntimeException(cause.message)
        }
    }

    /**
     * Returns the Base64 text of the HMAC-SHA1 digest of data, keyed by the UTF-8 bytes of key;
     * the 20-byte digest always encodes to 28 characters.
     */
    @Throws(RuntimeException::class)
    private fun hmacSha1Base64(key: String, data: String): String {
        try {
            val binaryKey = key.toByteArray(Charsets.UTF_8)
            val keySpec = SecretKeySpec(binaryKey, HMAC_SHA1)
            val mac = Mac.getInstance(HMAC_SHA1)
            //设置密钥
            mac.init(keySpec)
            //计算摘要（也可接受流）
            val hmacBytes = mac.doFinal(data.toByteArray(Charset.forName("utf-8")))

            val base64Bytes = Base64.encodeBase64(hmacBytes)
            return String(base64Bytes,  charset = Charsets.UTF_8)
        } catch (cause: Exception) {
            // Any JCA failure, such as an unknown algorithm or an invalid key, becomes a
            // RuntimeException carrying only the original message.
            throw RuntimeException(cause.message)
        }
    }

    /**
     * 转化为加载用的图片链接
     * 将链接中的 yangcongpictures 替换为 0.0.o/yangcongpictures
     */
    private fun toCdnLink(originalUrl: String?): String? {
        // replace rewrites every occurrence of the bucket name in the link, not just the first
        // one.
        return if (originalUrl.isNullOrBlank()) {
            null
        } else originalUrl.replace("yangcongpictures", "0.0.o/yangcongpictures")
    }

}
