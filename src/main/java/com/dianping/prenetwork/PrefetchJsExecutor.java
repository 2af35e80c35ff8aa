/*
 * Runs a prefetch JavaScript snippet in a JS engine that lives on a private background thread, and
 * hands the string result back to the calling thread. Every engine operation, including creating
 * the engine, is posted to mJSHandler, so the engine is used from one thread and tasks run in the
 * order they were posted. execJS relies on that order: it posts the Platform and URL globals
 * before the script, then blocks on a latch for at most one second.
 */
package com.dianping.prenetwork;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.dianping.jscore.JSExecutor;
import com.dianping.jscore.Value;
import com.dianping.prenetwork.debug.DebugManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class PrefetchJsExecutor {
    static {
        Paladin.record(-3062999432319577015L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public String result = null;
    public final Handler mJSHandler;
    public JSExecutor mExecutor;

    /**
     * Creates the engine on first use and reuses it afterwards, so globals injected by earlier
     * calls stay in the same engine. Every caller here runs on mJSHandler's thread, which is why
     * the null check needs no lock.
     */
    private JSExecutor getJSExecutor() {
        Object[] args = new Object[0];
        // When PatchProxy reports a patch for this method, the patched body runs through
        // accessDispatch and the code below is skipped; the same guard opens the other methods.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "78004322c83db390bf55b39e56bdb730",
                4611686018427387904L)) {
            return (JSExecutor) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "78004322c83db390bf55b39e56bdb730");
        }
        if (mExecutor == null) {
            mExecutor = JSExecutor.create();
        }
        return mExecutor;
    }

    /**
     * Each instance starts its own HandlerThread, and all JS work for this instance is queued on
     * its Looper.
     */
    public PrefetchJsExecutor() {
        HandlerThread thread = new HandlerThread("prefetch_js");
        thread.start();
        mJSHandler = new Handler(thread.getLooper());
    }

    public void injectPlatformEnv() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "124c6777d4e4be3b5daafd9dada474ca",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "124c6777d4e4be3b5daafd9dada474ca");
            return;
        }
        JSONObject platformJSON = new JSONObject();
        try {
            platformJSON.put("OS", "android");
            platformJSON.put("appID", PrefetchUtils.getAppId());
            platformJSON.put("system", "Android");
            platformJSON.put("systemVersion", Build.VERSION.RELEASE);
            platformJSON.put("appVersion", PrefetchUtils.getVersion());
            platformJSON.put("supportVar", 1);
            platformJSON.put("supportHook", 1);
            // The null and undefined entries give scripts the sentinel strings that execJS turns
            // back into a Java null.
            platformJSON.put("null", "pn_null");
            platformJSON.put("undefined", "pn_undefined");
        } catch (JSONException e) {
        }
        // Only queues the injection; the global exists once the JS thread reaches the task.
        injectGlobalJSObject("Platform", platformJSON);
    }

    public void injectGlobalJSObject(final String name, final JSONObject value) {
        Object[] args = {name, value};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "dfa166f949e25b5d8872bb6bc8d95391",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "dfa166f949e25b5d8872bb6bc8d95391");
            return;
        }
        mJSHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Failures are logged on the JS thread and never reach the caller, which has
                    // already returned.
                    getJSExecutor().injectGlobalJSObject(name, new Value(value));
                } catch (Exception e) {
                    PrefetchLog.e(e);
                }
            }
        });
    }

    public void injectURL(Uri uri) {
        Object[] args = {uri};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b49ae0e3fe7a7ee63d0b71704ccfd3ac",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b49ae0e3fe7a7ee63d0b71704ccfd3ac");
            return;
        }
        // A null Uri, or one with no query parameters, injects no URL object on this call.
        if (uri != null) {
            Set<String> keys = uri.getQueryParameterNames();
            if (keys.size() > 0) {
                try {
                    JSONObject urlJSON = new JSONObject();
                    for (String key : keys) {
                        // getQueryParameter returns the first value of a repeated key, so
                        // ?id=1&id=2 yields id "1".
                        urlJSON.put(key, uri.getQueryParameter(key));
                    }
                    injectGlobalJSObject("URL", urlJSON);
                } catch (JSONException e) {
                }
            }
        }
    }

    public String execJS(final String jsScript, Uri uri) {
        Object[] args = {jsScript, uri};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "72ad59091d53730e7ba9f0c0b59f3bc2",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "72ad59091d53730e7ba9f0c0b59f3bc2");
        }
        // Held per call so a failed or timed-out run returns null, not another script's
        // output.
        final String[] holder = new String[1];
        // Both inject methods post to the same Looper before the script task below, so the globals
        // are set before the script runs.
        injectPlatformEnv();
        injectURL(uri);
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        mJSHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String value = getJSExecutor().execJS(jsScript, "prefetch_js");
                    // A script result equal to either sentinel string is reported as null rather
                    // than as text.
                    if ("pn_null".equals(value) || "pn_undefined".equals(value)) {
                        value = null;
                    }
                    holder[0] = value;
                } catch (Exception e) {
                    PrefetchLog.e(e);
                    DebugManager.getInstance().addExec(jsScript, e.toString());
                }
                // Outside the try, so the latch is released even when the script throws, letting
                // the caller return at once with null instead of waiting out the timeout.
                countDownLatch.countDown();
            }
        });
        try {
            // Waits at most 1000 ms, then returns whatever holder holds. Must not be called on the
            // JS thread: the script could not run until the wait ends, so the call would return
            // null.
            countDownLatch.await(1000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // After a timeout the script may still finish and write holder, but that value is never
        // read.
        return holder[0];
    }

}
