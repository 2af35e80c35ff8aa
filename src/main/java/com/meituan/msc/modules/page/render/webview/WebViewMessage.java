/*
 * Parses a JSON message string into its type, module name, method and argument array. Only
 * messages whose type is doPublishAsyncMethod and that carry a data object are accepted; any other
 * message is logged and yields null.
 */
package com.meituan.msc.modules.page.render.webview;

import android.text.TextUtils;

import com.meituan.msc.modules.reporter.ReporterLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WebViewMessage {
    public static final String TAG = "WebMessageParseResult";
    public String type;
    public String moduleName;
    public String method;
    public JSONArray args;

    public static WebViewMessage parse(String data) throws JSONException {
        final JSONObject msgJson = new JSONObject(data);
        final WebViewMessage result = new WebViewMessage();
        final String type = msgJson.optString("type");
        if (!TextUtils.equals(type, "doPublishAsyncMethod")) {
            ReporterLogger.logError(TAG, "messagePort#onMessage unsupported type: " + data);
            return null;
        }
        JSONObject dataJson = msgJson.optJSONObject("data");
        if (dataJson == null) {
            ReporterLogger.logError(TAG, "messagePort#onMessage data lost: " + data);
            return null;
        }
        final String moduleName = dataJson.optString("moduleName");
        final String method = dataJson.optString("method");
        // args is read as a string and parsed again, so it must hold JSON array text; a missing
        // args gives an empty string, which makes JSONArray throw JSONException, as malformed text
        // does.
        final String argsJsonString = dataJson.optString("args");
        final JSONArray args = new JSONArray(argsJsonString);
        result.type = type;
        result.moduleName = moduleName;
        result.method = method;
        result.args = args;
        return result;
    }
}
