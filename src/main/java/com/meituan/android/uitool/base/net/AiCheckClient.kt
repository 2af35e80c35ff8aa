/*
 * Sends one base and one reference image URL to a layout-comparison endpoint and reports the
 * outcome through HttpHelper2.ResponseCallback. compare wraps the URLs in AiCheckRequestParamsInfo
 * and serialises that with Gson into the string field "request" of a JSON object. It then passes
 * the body and an m-traceid header to executeRequest, which runs an AiCheckTask on a Jarvis
 * executor. The task posts its callbacks through mainHandler.
 */
package com.meituan.android.uitool.base.net

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.meituan.android.paladin.Paladin
import com.meituan.android.uitool.model.AiCheckRequestParamsInfo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.sankuai.android.jarvis.Jarvis

object AiCheckClient {
    const val TAG = "PxeAiCheck"
    const val UI_LAYOUT_COMPARE_URL = "http://test-gateway.example/gateway-proxy/OCRServices/UiLayoutCompare"

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    init {
        Paladin.record(8823981799709450845L)
    }

    @JvmStatic
    fun compare(burl: String, rurl: String, call: HttpHelper2.ResponseCallback) {
        if (PatchProxy.isSupport(arrayOf<Any?>(burl, rurl, call), null, changeQuickRedirect, true, "3c07bf8e6664b06dabef5b4643fa581f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(burl, rurl, call), null, changeQuickRedirect, true, "3c07bf8e6664b06dabef5b4643fa581f")
            return
        }
        // Each URL goes into a one-element array. The remaining arguments are fixed values passed
        // through unchanged.
        val aiCheckRequestParamsInfo = AiCheckRequestParamsInfo(
                arrayOf(burl),
                arrayOf(rurl),
                "14",
                arrayOf(11, 13))

        val json = JsonObject()
        // The params travel as an escaped JSON string inside the outer object, not as a nested
        // object, giving {"request":"{...}"}.
        json.addProperty("request", Gson().toJson(aiCheckRequestParamsInfo))
        val headMap = HashMap<String, String>()
        headMap["m-traceid"] = "14"
        executeRequest(UI_LAYOUT_COMPARE_URL, headMap, json.toString(), call)
    }

    private fun executeRequest(url: String, map: Map<String, String>?, requestBody: String, call: HttpHelper2.ResponseCallback?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(url, map, requestBody, call), this, changeQuickRedirect, false, "661367e80d2c1ea69c2ce3247a3a657b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(url, map, requestBody, call), this, changeQuickRedirect, false, "661367e80d2c1ea69c2ce3247a3a657b")
            return
        }
        // Each request gets its own task. The executor decides when and on which thread it runs.
        Jarvis.obtainExecutor().execute(AiCheckTask(url, map, requestBody, call))
    }
}
