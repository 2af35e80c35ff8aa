/*
 * A TTResult that carries a typed data payload, which writeToJSON adds under the "data" key after
 * the superclass has written its own fields.
 */
package com.meituan.ai.speech.tts.knb

import android.support.annotation.Keep
import com.dianping.titansmodel.TTResult
import com.meituan.android.paladin.Paladin
import org.json.JSONObject

@Keep
class JsResult<DataType : Any> : TTResult() {

    @Keep
    var data: DataType? = null

    override fun writeToJSON(obj: JSONObject?) {
        super.writeToJSON(obj)
        obj?.put("data", data)
    }

    companion object {
        init {
            Paladin.record(6415017278506768553L)
        }
    }

}
