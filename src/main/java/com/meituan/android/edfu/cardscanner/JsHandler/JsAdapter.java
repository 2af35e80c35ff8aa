/*
 * Splits a page request in two: createConfig turns the call arguments into a scanner config, null
 * meaning do not start, and buildResult formats the outcome as JSON.
 */
package com.meituan.android.edfu.cardscanner.JsHandler;

import com.dianping.titans.js.JsBean;
import com.meituan.android.edfu.cardscanner.config.RecognizeConfig;
import com.meituan.android.edfu.cardscanner.recognize.RecognizeResult;

import org.json.JSONObject;

public interface JsAdapter {
    RecognizeConfig createConfig(JsBean jsBean);

    JSONObject buildResult(int resultCode, String resultMessage, RecognizeResult recognizeResult);
}
