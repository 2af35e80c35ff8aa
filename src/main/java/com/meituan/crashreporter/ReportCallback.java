/* Stand-in for the crash-reporting SDK's report callback (outside code, not served by a registry;
 * not the original): only what this app implements. */
package com.meituan.crashreporter;

import org.json.JSONObject;

/**
 * Told how each crash report went.
 */
public interface ReportCallback {

    void onSuccess(JSONObject report);

    void onError();
}
