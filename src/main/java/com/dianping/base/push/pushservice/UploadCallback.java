/*
 * Upload contract: the implementer supplies the URL, headers and JSON body, then receives a
 * boolean result.
 */
package com.dianping.base.push.pushservice;

import java.net.HttpURLConnection;

import org.json.JSONObject;

public interface UploadCallback {
    void addHeader(HttpURLConnection httpURLConnection);

    JSONObject getBody();

    String getUrl();

    void onResult(boolean z);
}
