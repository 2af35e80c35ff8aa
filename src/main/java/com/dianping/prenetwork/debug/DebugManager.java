/*
 * Collects prefetch diagnostics in debug mode and controls a debug overlay service. Static methods
 * read an on/off flag from storage and start or stop a service class that is looked up by name,
 * asking for overlay permission first. They also fetch a prefetch config from a local debug server
 * whose host is found by reflection. The singleton instance groups prefetch models into pages:
 * sendStatistics fills the current page and an activity-resume callback archives it. match,
 * misMatch and collectRequestMismatch track compare data for each page, and many of these paths do
 * nothing unless PrefetchManager reports debug mode.
 */
package com.dianping.prenetwork.debug;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;

import com.dianping.prenetwork.PrefetchLog;
import com.dianping.prenetwork.PrefetchManager;
import com.dianping.prenetwork.PrefetchModel;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.mrn.config.AppInfo2;
import com.meituan.android.mrn.config.AppInfoProvider;
import com.meituan.android.mrn.router.MRNUrl;
import com.sankuai.meituan.android.ui.widget.CustomToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class DebugManager {

    /**
     * Created lazily by getInstance; the page, compare and log lists below all live on this one
     * instance.
     */
    public static DebugManager sInstance;
    public static final String DEBUG_KEY = "debug_open";
    public static final String PRENETWORK_DEBUG = "prenetwork_debug";
    /**
     * Holds the stored DEBUG_KEY flag once initStorage has loaded it; saveOpenDebugFlag updates
     * the field and storage together.
     */
    public static boolean isOpenDebug = false;
    /**
     * Set when an activity resume archives a page; the next match or misMatch clears it and starts
     * new compare lists.
     */
    public static boolean isNewPage = false;
    public static CIPStorageCenter cipStorageCenter = null;
    /**
     * Archived pages, each holding the models recorded between two activity resumes; index i here
     * pairs with index i of pageValidCountList.
     */
    public List<List<PrefetchModel>> pageList = new ArrayList<>();
    public List pageValidCountList = new ArrayList();
    public int pageValidCount = 0;
    /**
     * The page still being recorded; on archive it is replaced by a new list rather than cleared,
     * so the archived reference keeps its contents.
     */
    public List<PrefetchModel> pageModelList = new ArrayList<>();
    public List<LogInfo> logList = new ArrayList<>();
    public String misSchemaUrl = null;
    public List<Map> pageCompareList = new ArrayList<>();
    /**
     * Pending mismatch data stored in pairs: a final result map followed by its request map.
     */
    public List<Map> requestCompareList = new ArrayList<>();
    public List<JsInfo> jsInfos = new ArrayList<>();

    public static synchronized DebugManager getInstance() {
        if (sInstance == null) {
            sInstance = new DebugManager();
        }
        return sInstance;
    }

    /**
     * Resolved by reflection; a missing class only produces a caught and logged exception.
     */
    public static final String DEBUG_FAC_CLASS = "com.meituan.android.mrn.debug.interfaces.b";
    public static final String DEBUG_IMPL_CLASS = "com.meituan.android.mrn.debug.MRNDebugManagerImpl";
    public static final String DEBUG_Manager_CLASS = "com.meituan.android.mrn.debug.BundleDebugServerHostManager";

    /**
     * Returns the bundle's debug host, or the default host when the bundle name is null or its
     * host is empty, or null if the reflective calls fail.
     */
    private static String getNewDebugServerHost(String bundleName) {
        Class debugMgrClass = null;
        Object debugDebugMgrInstance = null;
        String hostBundle = null;
        try {
            // Preferred path: a static create() on the factory supplies the instance, and the impl
            // class supplies the methods.
            Class debugMgrFactoryClass = Class.forName(DEBUG_FAC_CLASS);
            debugMgrClass = Class.forName(DEBUG_IMPL_CLASS);
            Method debugMgrCreator = debugMgrFactoryClass.getDeclaredMethod("create");
            debugDebugMgrInstance = debugMgrCreator.invoke(null);
        } catch (Exception e2) {
            // Falls back to the older host manager when the debug factory is unavailable
            try {
                debugMgrClass = Class.forName(DEBUG_Manager_CLASS);
                Field instanceField = debugMgrClass.getField("INSTANCE");
                // The field is static, so the object argument passed to get is ignored.
                debugDebugMgrInstance = instanceField.get(instanceField);
            } catch (Exception e) {
                PrefetchLog.e(e);
            }
        } finally {
            // Runs after either lookup; if both failed, debugMgrClass is null, the resulting
            // exception is logged and null is returned.
            try {
                Method getHostMethod = debugMgrClass.getDeclaredMethod("getDebugServerHost", String.class);
                Method getDefaultHostMethod = debugMgrClass.getDeclaredMethod("getDefaultDebugHost");
                if (bundleName != null) {
                    hostBundle = (String) getHostMethod.invoke(debugDebugMgrInstance, bundleName);
                }
                if (TextUtils.isEmpty(hostBundle)) {
                    hostBundle = (String) getDefaultHostMethod.invoke(debugDebugMgrInstance);
                }
            } catch (Exception e3) {
                PrefetchLog.e(e3);
            }
        }
        return hostBundle;
    }

    public static void initStorage(Context context) {
        if (cipStorageCenter == null) {
            // Only the first call loads the flag; later calls reuse the cached center and flag.
            cipStorageCenter = CIPStorageCenter.instance(context, PRENETWORK_DEBUG, 2);
            isOpenDebug = cipStorageCenter.getBoolean(DEBUG_KEY, false);
        }
    }

    public static void toggleDebug(Context context) {
        initStorage(context);
        // If overlay permission is missing, openDebug only asks for it, so toggling from off can
        // leave the flag off.
        if (isOpenDebug) {
            closeDebug(context);
        } else {
            openDebug(context);
        }
    }

    public static void init(Context context) {
        // Restores the debug service if it was left on, then installs the callback that splits
        // pages.
        initDebug(context);
        DebugManager.getInstance().initLifeCycleMonitor(context);
    }

    public static void initDebug(Context context) {
        if (PrefetchManager.getInstance().isDebug) {
            initStorage(context);
            if (isOpenDebug) {
                openDebug(context);
            }
        }
    }

    public static void openDebug(Context context) {
        if (PrefetchManager.getInstance().isDebug) {
            // From Android 6.0 an overlay needs user permission; on this path the flag is not
            // saved and the service is not started, so openDebug must be called again once
            // permission is granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                if (!(context instanceof Activity)) {
                    // A context that is not an activity can only start an activity as a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                if (context instanceof Activity) {
                    new CustomToast((Activity) context, "请先打开悬浮窗权限", -1).setGravity(Gravity.CENTER).show();
                }
            } else {
                // Saved before the service starts, so a failed class lookup still leaves debug
                // marked on.
                saveOpenDebugFlag(true);
                try {
                    context.startService(new Intent(context, Class.forName("com.dianping.pndebug.PrefetchDebugService")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * initStorage must have run first, otherwise cipStorageCenter is null.
     */
    private static void saveOpenDebugFlag(boolean isOpen) {
        DebugManager.isOpenDebug = isOpen;
        cipStorageCenter.setBoolean(DEBUG_KEY, isOpenDebug);
    }

    public static void closeDebug(Context context) {
        if (PrefetchManager.getInstance().isDebug) {
            saveOpenDebugFlag(false);
            try {
                context.stopService(new Intent(context, Class.forName("com.dianping.pndebug.PrefetchDebugService")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void openDebugDetail(Context context) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("prenetwork://setting"));
        // Restricts resolution to this app's own package and clears any activities above an
        // existing instance of the page.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.setPackage(context.getPackageName());
        context.startActivity(i);
    }

    /**
     * Blocks on a synchronous HTTP call. Every failure is caught and logged, so nothing is
     * prefetched and no error is thrown.
     */
    public static void prefetchFromLocalServer(Context context, MRNUrl mrnUrl, boolean isBeta) {
        if (PrefetchManager.getInstance().isDebug) {
            try {
                String host = getDebugHost(mrnUrl);
                if (context == null || TextUtils.isEmpty(host) || mrnUrl.uri == null) {
                    return;
                }
                host = host.replaceFirst("https?://", "");
                Uri uri = mrnUrl.uri;
                if (isBeta) {
                    // A beta URI given as a bare query string gets a fixed scheme prefix so that
                    // it parses as a full URI.
                    if (uri.toString().startsWith("?")) {
                        uri = Uri.parse("doraemon" + uri.toString());
                    }
                }
                String url = String.format(Locale.US, "http://%s/index.config", host);
                AppInfo2 appInfo = AppInfoProvider.getAppInfo();
                Uri configUri = Uri.parse(url);
                String configUrl = configUri.buildUpon().appendQueryParameter("platform", "android").appendQueryParameter("appName", appInfo.getAppName()).build().toString();
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(configUrl).get().build();
                // execute() blocks the calling thread until the server replies; a body that is not
                // JSON throws, and the exception is logged below.
                Response response = client.newCall(request).execute();
                JSONObject result = new JSONObject(response.body().string());
                if (result.has("data")) {
                    JSONObject data = result.optJSONObject("data");
                    // Only a body shaped like {data:{mrnConf:{...}}} triggers a prefetch; any
                    // other shape is ignored without a log.
                    if (data != null && data.has("mrnConf")) {
                        JSONObject mrnConf = data.optJSONObject("mrnConf");
                        if (mrnConf != null) {
                            PrefetchManager.getInstance().getPrefetchProvider().prefetchFromDebugPreNetworkConfig(context, mrnConf, host, uri);
                        }
                    }
                }
            } catch (Exception e) {
                PrefetchLog.e(e);
            }
        }
    }

    private static String getDebugHost(MRNUrl mrnUrl) {
        // An explicit host on the URL takes precedence over the reflective lookup.
        if (mrnUrl != null && !TextUtils.isEmpty(mrnUrl.debugServerHost)) {
            return mrnUrl.debugServerHost;
        } else {
            String bundleUrl = null;
            if (mrnUrl.uri != null) {
                // Without a URI the bundle name stays null, so only the default host is looked up.
                bundleUrl = PrefetchManager.getInstance().getPrefetchProvider().getBundleName(mrnUrl.uri);
            }
            return getNewDebugServerHost(bundleUrl);
        }
    }

    public void initLifeCycleMonitor(Context context) {
        if (PrefetchManager.getInstance().isDebug) {
            Application app = (Application) context.getApplicationContext();
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                public void onActivityStarted(Activity activity) {
                }

                public void onActivityResumed(Activity activity) {
                    // An empty page is not archived, so its valid count carries over into the next
                    // page.
                    if (pageModelList.size() > 0) {
                        pageList.add(pageModelList);
                        pageModelList = new ArrayList<>();
                        // Keeps pageValidCountList the same length as pageList.
                        pageValidCountList.add(pageValidCount);
                        pageValidCount = 0;
                        isNewPage = true;
                    }
                }

                public void onActivityPaused(Activity activity) {
                }

                public void onActivityStopped(Activity activity) {
                }

                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }

    public void sendStatistics(PrefetchModel prefetchModel) {
        if (PrefetchManager.getInstance().isDebug) {
            pageModelList.add(prefetchModel);
        }
    }

    /**
     * Counts even outside debug mode, unlike the other recorders.
     */
    public void sendValidCount(boolean isValid) {
        if (isValid) {
            pageValidCount = pageValidCount + 1;
        }
    }

    public void log(String log) {
        if (PrefetchManager.getInstance().isDebug) {
            logList.add(new LogInfo(log));
        }
    }

    /**
     * After a page change, the first call records the schema URL and resets both compare lists;
     * every call appends a result map and its request map as one pair.
     */
    public void misMatch(String schemaUrl, Map finalResult, Map finalRequestMap) {
        if (PrefetchManager.getInstance().isDebug) {
            if (isNewPage) {
                isNewPage = false;
                misSchemaUrl = schemaUrl;
                pageCompareList = new ArrayList<>();
                requestCompareList = new ArrayList<>();
            }
            requestCompareList.add(finalResult);
            requestCompareList.add(finalRequestMap);
        }
    }

    public void match(String schemaUrl) {
        // Discards pairs that were not yet collected; unlike misMatch, this runs whether or not
        // debug mode is on.
        requestCompareList = new ArrayList<>();
        if (isNewPage) {
            isNewPage = false;
            misSchemaUrl = schemaUrl;
            pageCompareList = new ArrayList<>();
        }
    }
    public void addExec(String jsScript, String result) {
        if (PrefetchManager.getInstance().isDebug) {
            jsInfos.add(new JsInfo(jsScript, result));
        }
    }

    /**
     * Moves pending pairs into the page compare list so a later match cannot discard them.
     */
    public void collectRequestMismatch() {
        if (PrefetchManager.getInstance().isDebug) {
            pageCompareList.addAll(requestCompareList);
            requestCompareList = new ArrayList<>();
        }
    }


    /**
     * Returns the live list, so callers see later changes and any edits they make reach this
     * manager.
     */
    public List<List<PrefetchModel>> getValidPageList() {
        return pageList;
    }

    /**
     * The page still being recorded, which getValidPageList does not yet include.
     */
    public List<PrefetchModel> getTopPage() {
        return pageModelList;
    }

    public int getTopValidCount() {
        return pageValidCount;
    }

    public List<LogInfo> getLogList() {
        return logList;
    }


    /**
     * Stamped with wall-clock milliseconds at creation; as an inner class it needs a DebugManager
     * instance to be created.
     */
    public class LogInfo {
        public long time;
        public String log;

        public LogInfo(String log) {
            this.time = System.currentTimeMillis();
            this.log = log;
        }
    }

    public class JsInfo {
        public long time;
        public String jsScript;
        public String jsResult;

        public JsInfo(String script, String result) {

            this.time = System.currentTimeMillis();
            this.jsScript = script;
            this.jsResult = result;
        }
    }

    /**
     * Clears only the log; pages, compare lists and script records stay.
     */
    public void clearLog() {
        logList.clear();
    }

}
