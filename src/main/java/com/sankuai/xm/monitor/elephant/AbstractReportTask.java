/*
 * Posts a JSON payload to a server and reads back a result code. Subclasses supply the endpoint
 * through getUrl and the payload through getJson, and report sends it as an HTTP POST and
 * interprets the reply.
 */
package com.sankuai.xm.monitor.elephant;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.github.kevinsawicki.http.HttpRequest;
import com.sankuai.xm.base.util.JSONObjectWrapper;
import com.sankuai.xm.log.MLog;

import org.json.JSONObject;

public abstract class AbstractReportTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract String getUrl();

    public abstract JSONObject getJson();

    public AbstractReportTask() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfaecaa7dd21a08ab7de928852a21d3b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfaecaa7dd21a08ab7de928852a21d3b", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns false when getJson yields null or the reply body is empty. Exceptions from the
     * request or from reading the reply reach the caller, since report declares throws Exception.
     */
    public boolean report() throws Exception {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8eef61c50f4392683a599eaab5ef9a8", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8eef61c50f4392683a599eaab5ef9a8", new Class[0], Boolean.TYPE)).booleanValue();
        }
        JSONObject json = getJson();
        if (json == null) {
            MLog.i(this, "LogReportTask.run, no log data");
            return false;
        }
        HttpRequest.keepAlive(true);
        // Timeouts are in milliseconds: 5 seconds to connect and 10 seconds to read. The payload
        // is sent as its toString text.
        String body = HttpRequest.post(getUrl()).readTimeout(10000).connectTimeout(5000).header("Content-Type", "application/json").send(json.toString()).body();
        if (TextUtils.isEmpty(body)) {
            return false;
        }
        MLog.i(this, "LogReportTask.run.response = " + body);
        // Success means rescode is exactly 0, so a reply with rescode 1 returns false.
        return new JSONObjectWrapper(body).getInt("rescode") == 0;
    }
}
