package com.sankuai.meituan.android.knb.multiprocess;

import android.app.Activity;
import android.content.Context;

import com.dianping.titans.js.BridgeManager;
import com.dianping.titans.js.JsCallback;
import com.dianping.titans.js.JsHost;
import com.sankuai.meituan.android.knb.KNBWebManager;

import org.json.JSONObject;

/**
 * KNB's web-process mode. A web process hands the JS bridge calls that must run in the main
 * process to the KNBIPC set with init; the main process runs them with receive.
 */
public class KNBProcessUtil {

    /**
     * Carries a JS bridge call (a "js://_" url) to the main process and brings back its reply.
     */
    public interface KNBIPC {
        String ipc(String url);
    }

    private static volatile boolean sUseMultiProcess;

    private static volatile KNBIPC sIpc;

    public static void setUseMultiProcess(boolean useMultiProcess) {
        sUseMultiProcess = useMultiProcess;
        MultiProcessConfig.setEnabled(useMultiProcess);
    }

    public static boolean isUseMultiProcess() {
        return sUseMultiProcess;
    }

    public static void init(KNBIPC ipc) {
        sIpc = ipc;
    }

    public static KNBIPC getIpc() {
        return sIpc;
    }

    /**
     * Runs the JS bridge call of the url ("js://_?method=..&args=..&callbackId=..") in this
     * process, without a page.
     *
     * @return the reply (a JSON object as text) when the handler replied at once, else ""
     */
    public static String receive(String url) {
        final Context context = KNBWebManager.getContext();
        final StringBuilder reply = new StringBuilder();
        JsHost host = new JsHost() {
            @Override
            public Activity getActivity() {
                return null;
            }

            @Override
            public Context getContext() {
                return context;
            }

            @Override
            public String getUrl() {
                return null;
            }
        };
        JsCallback callback = new JsCallback() {
            @Override
            public void jsCallback(JSONObject result) {
                synchronized (reply) {
                    if (reply.length() == 0) {
                        reply.append(result);
                    }
                }
            }
        };
        android.net.Uri uri = android.net.Uri.parse(url);
        new BridgeManager(host, callback).invoke(uri.getQueryParameter("method"), uri.getQueryParameter("args"),
                uri.getQueryParameter("callbackId"));
        synchronized (reply) {
            return reply.toString();
        }
    }
}
