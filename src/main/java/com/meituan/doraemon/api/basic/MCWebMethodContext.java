/*
 * Serves as the method context for a WebView container. It sets the mini-app environment's engine
 * and container types to "web" and delivers events to the page's JavaScript. emitEventMessageToJS
 * posts to the main looper and builds a call to window.MC_Event.emit from the quoted event name
 * and a JSON payload. The script is evaluated only in a bound WebView that has not been collected.
 */
package com.meituan.doraemon.api.basic;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class MCWebMethodContext extends MCBaseMethodContext {
    // 热修复补丁分发入口
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bound to the main looper because WebView calls such as evaluateJavascript must run on the UI
     * thread.
     */
    private Handler handler;
    /**
     * Held weakly, so this context does not keep the WebView alive; events that arrive after the
     * WebView is collected are dropped.
     */
    private WeakReference<WebView> bindWebview;

    static {
        b.a("7aa1fc60c5de6dfa02ec813d292fd4e3");
    }

    public MCWebMethodContext(@NonNull String miniAppId, @NonNull FragmentActivity activity, WebView webView) {
        super(miniAppId, activity);
        Object[] args = {miniAppId, activity, webView};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "31ced6b3af526c106a8c148775b09d09", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "31ced6b3af526c106a8c148775b09d09");
            return;
        }
        handler = new Handler(Looper.getMainLooper());
        bindWebview = new WeakReference<>(webView);
        // Both types are set on the environment that the base context returns.
        this.getMiniAppEvn().setEngineType("web");
        this.getMiniAppEvn().setContainerType("web");

    }


    @Override
    public boolean emitEventMessageToJS(final String message, final IModuleMethodArgumentMap paramMap) {
        Object[] args = {message, paramMap};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "04a09f16ce50ccef2b1d21fe508ec4bf", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "04a09f16ce50ccef2b1d21fe508ec4bf");
        }
        // Posting lets this method be called from any thread; returning true only means the event
        // was queued, not that JS received it.
        handler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                Object[] runArgs = new Object[0];
                if (PatchProxy.isSupport(runArgs, this, changeQuickRedirect, false, "611ebb99682e18fd4b3b4c4f5933d078", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(runArgs, this, changeQuickRedirect, false, "611ebb99682e18fd4b3b4c4f5933d078");
                    return;
                }
                // The check runs when the runnable executes, not when it was posted, so a WebView
                // collected in between simply skips the event.
                if (bindWebview != null && bindWebview.get() != null) {
                    String script;
                    // 事件名按JS字符串字面量转义后再拼入脚本
                    if (paramMap == null) {
                        // The window.MC_Event && guard makes pages without the event object ignore
                        // the call; for example, "containerViewDidAppear" with no params gives
                        // window.MC_Event && window.MC_Event.emit("containerViewDidAppear",{}).
                        script = "window.MC_Event && window.MC_Event.emit(" + JSONObject.quote(message) + "," + (new JSONObject()).toString() + ")";
                    } else {
                        JSONObject jsonObject = paramMap.toJSONObject();
                        script = "window.MC_Event && window.MC_Event.emit(" + JSONObject.quote(message) + "," + jsonObject.toString() + ")";
                    }
                    // The result callback is null, so whatever the script returns is discarded.
                    bindWebview.get().evaluateJavascript(script, null);
                }
            }
        });
        return true;
    }
}
