/*
 * Records, per activity, a WebView found among that activity's collected views and injects the
 * downloaded H5 script into it. bindWebViews is driven by ViewPicker.collectViews; on API 19 and
 * later it records the WebView, starts OnionH5Bridge.fetchScript and, once the script has been
 * evaluated, pushes the current MeasureMode state to the page. getPluginModel is the lookup
 * OnionH5Bridge.notifyPlugin uses, and removePlugin drops an entry so the next bind starts over.
 */
package com.meituan.android.uitool.helper;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.helper.mode.ViewNode2;
import com.meituan.android.uitool.plugin.model.WebViewInfo;
import com.meituan.android.uitool.utils.ActivityUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 注册Activity 与 WebViewInfo
 */
public final class WebViewRegistry {
    /**
     * Read by each PatchProxy.isSupport check in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * <Activity, WebViewInfo>
     */
    public final static Map<Activity, WebViewInfo> activityPlugins;

    static {
        Paladin.record(-3686428804200714739L);
        // WeakHashMap does not by itself keep its keys reachable; Activity keeps Object's identity
        // equality, so each activity instance gets its own entry.
        activityPlugins = new WeakHashMap<>();
    }

    private WebViewRegistry() {
    }

    public static WebViewRegistry getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "03f93bdbf4027af3b72f88881ef7f0bc", 4611686018427387904L)) {
            return (WebViewRegistry) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "03f93bdbf4027af3b72f88881ef7f0bc");
        }
        return SingletonHolder.getInstance();
    }

    private static final class SingletonHolder {
        public static WebViewRegistry INSTANCE = new WebViewRegistry();

        public SingletonHolder() {
        }

        public static WebViewRegistry getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 记录页面中的 WebView，并向其注入 H5 脚本
     */
    public final void bindWebViews(List<ViewNode2> views, final Activity activity) {
        if (PatchProxy.isSupport(new Object[]{views, activity}, this, changeQuickRedirect, false, "64026732c2a53ff77d86bda547f24eb3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{views, activity}, this, changeQuickRedirect, false, "64026732c2a53ff77d86bda547f24eb3");
            return;
        }
        // Once an activity has an entry, later calls return at once until removePlugin, so the
        // script is fetched at most once per binding and a WebView added later is not picked up.
        if (activityPlugins.containsKey(activity)) {
            return;
        }
        // views must be non-null, since iterating a null list throws.
        for (ViewNode2 viewNode2 : views) {
            final View v = viewNode2.view;
            if (v instanceof WebView) {
                // The entry is stored before the script arrives, so notifyPlugin can already reach
                // this WebView while the download is still running.
                WebViewInfo model = new WebViewInfo(1, (WebView) v);
                activityPlugins.put(activity, model);
                // On API 19 and later the first WebView ends the search; below 19 no script is
                // fetched and the loop goes on, so the last WebView in the list is the one kept.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    OnionH5Bridge.fetchScript(new OnionH5Bridge.JsResultCallback() {
                        @Override
                        public void onEvent(final String result) {
                            // fetchScript calls back on its download thread, so evaluation is
                            // posted through v.post to the view's message queue.
                            v.post(new Runnable() {
                                @Override
                                public void run() {
                                    ((WebView) v).evaluateJavascript(result, new ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object o) {
                                            // The script's evaluation result is cast to String and
                                            // passed on, while notifyModes takes its decision from
                                            // MeasureMode alone.
                                            notifyModes((String) o);
                                        }

                                        private void notifyModes(String result) {
                                            // Sends the state of both plugins so the freshly
                                            // loaded page matches the tool: mode 1 sends
                                            // measureDis '1' and pageComp '0', MODE_NONE sends '0'
                                            // to both; the target is found from the current
                                            // activity, not the one bound here.
                                            int mode = MeasureMode.getInstance().mode;
                                            OnionH5Bridge.notifyPlugin(ActivityUtils2.getCurrentActivity(), MeasureMode.MODE_MEASURE, mode == MeasureMode.MODE_MEASURE ? 1 : 0);
                                            OnionH5Bridge.notifyPlugin(ActivityUtils2.getCurrentActivity(), MeasureMode.MODE_PAGE, mode == MeasureMode.MODE_PAGE ? 1 : 0);
                                        }
                                    });
                                }
                            });
                        }
                    });
                    return;
                }
            }
        }
    }

    public final WebViewInfo getPluginModel(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "8b4c090539c6074415e0176511c6b9c2", 4611686018427387904L)) {
            return (WebViewInfo) PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "8b4c090539c6074415e0176511c6b9c2");
        }
        // null when the activity has no recorded WebView, including before bindWebViews has run
        // for it and after removePlugin.
        return activityPlugins.get(activity);
    }

    public final void removePlugin(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "dacf5c5a9fa88608ba91704c689eac80", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "dacf5c5a9fa88608ba91704c689eac80");
        } else {
            // After removal, the next bindWebViews for the same activity records a WebView and
            // fetches the script again.
            activityPlugins.remove(activity);
        }

    }
}
