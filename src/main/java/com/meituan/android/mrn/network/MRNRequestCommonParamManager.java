// Stand-in for MRN's MRNRequestCommonParamManager (com.meituan.android.mrn.network, not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.network;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.google.gson.JsonObject;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.msi.ApiInvocation;
import com.meituan.android.mrn.msi.MsiApiManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared state of the request common-param resolution: the MSI API managers per bundle, the
 * cache of API results, the handler each JS executor runs on, and the cost/error records.
 * The JS executors themselves (and the request execution on them) are not part of this stand-in.
 */
public class MRNRequestCommonParamManager {
    private static final String TAG = "MRNRequestCommonParam";

    /** Random source for report sampling (CostRecordTask). */
    public static final Random random = new Random();

    /** Results of MSI API calls, by alias_scope_params key. */
    public static final Map<String, ApiInvocation> apiInvocationCache = Collections.synchronizedMap(new HashMap<String, ApiInvocation>());

    /** The handler each JS executor runs its requests on. */
    public static final Map<Object, Handler> handlerByExecutor = new ConcurrentHashMap<>();

    private static final Map<String, MsiApiManager> msiApiManagers = new ConcurrentHashMap<>();

    private static final ExecutorService recordExecutor = Executors.newSingleThreadExecutor();

    /** A new MSI API manager for the bundle, tied to the activity when one is given. */
    public static MsiApiManager createMsiApiManager(WeakReference<Activity> activityRef, MRNBundle bundle) {
        return new MsiApiManager(activityRef, bundle);
    }

    /** The MSI API manager of the bundle (by name), made on first use. */
    public static MsiApiManager getMsiApiManager(WeakReference<Activity> activityRef, MRNBundle bundle) {
        String key = bundle == null || bundle.name == null ? "" : bundle.name;
        synchronized (msiApiManagers) {
            MsiApiManager manager = msiApiManagers.get(key);
            if (manager == null) {
                manager = createMsiApiManager(activityRef, bundle);
                msiApiManagers.put(key, manager);
            }
            return manager;
        }
    }

    /** Reports the cost of resolving the common params, off the calling thread. */
    public static void recordCost(MRNRequestCommonParamManager manager, MRNBundle bundle, ArrayList<JSONObject> apiCostRecords, long costMs) {
        recordExecutor.execute(new CostRecordTask(manager, bundle, apiCostRecords, costMs));
    }

    /** Logs a failure to resolve the common params. */
    public static void recordError(MRNRequestCommonParamManager manager, MRNBundle bundle, Throwable e, JSONObject params) {
        Log.w(TAG, "common param error, bundle: " + (bundle == null ? "" : bundle.name) + ", params: " + params, e);
    }

    public static JSONObject toJsonObject(JsonObject jsonObject) throws JSONException {
        return jsonObject == null ? new JSONObject() : new JSONObject(jsonObject.toString());
    }
}
