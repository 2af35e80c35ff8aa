/*
 * Base class for HTTP callbacks that also times a request. onPreExecute records the start time and
 * onPostExecute stores the elapsed milliseconds in responseTime. Subclasses report the outcome
 * through onSuccess or onFailure.
 */
package com.sankuai.xm.network.httpurlconnection;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.base.util.TextUtils;
import com.sankuai.xm.monitor.cat.CATInfo;
import com.sankuai.xm.network.Request;
import com.sankuai.xm.network.Response;

public abstract class HttpCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long responseTime;
    public long startTimeStamp;
    public String mUrl;
    public CATInfo mCatInfo;

    public HttpCallback() {
        responseTime = 0;
        startTimeStamp = 0;
        mUrl = "";
        mCatInfo = new CATInfo();
    }

    public void onPreExecute() {
        startTimeStamp = System.currentTimeMillis();
    }

    public void onPostExecute() {
        // Without a prior onPreExecute the start is 0 and responseTime stays 0. For example, a
        // start of 1000 and an end of 1250 give 250.
        if (startTimeStamp != 0) {
            responseTime = System.currentTimeMillis() - startTimeStamp;
        }
    }

    public void setUrl(String url){
        // An empty or null URL is ignored, so mUrl keeps its previous value, which is "" at first.
        if(TextUtils.isEmpty(url)) {
            return;
        }
        mUrl = url;
    }

    public abstract void onSuccess(Response response);
    public abstract void onFailure(Request request);
}
