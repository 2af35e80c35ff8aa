/*
 * Runs background network tasks that other components start with an Intent carrying an int
 * "task_id" and optional extras. As an IntentService it queues each Intent and handles them one at
 * a time on a single worker thread in onHandleIntent. That method picks the request for the id,
 * builds its parameters and hands it to NetRequestManager or an API helper, dropping unknown ids
 * and absent required extras. Each request is tagged with getServiceKey. Every method first asks
 * PatchProxy.isSupport whether a replacement is registered under changeQuickRedirect and runs it
 * through accessDispatch instead of the body, and cases 1, 15 and 16 repeat that check against the
 * API class they stand in for.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.services;

import android.app.IntentService;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.AppInfoApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.AutoAcceptApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.AutoAcceptCallback;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.LocationLogApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.OrderApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.StatisticsApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.request.UserStatsPostRequest;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.ObjectIdentity;

public class AsyncTaskService extends IntentService {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The no-argument constructor uses this as the worker thread name. The static block sets it
     * before any instance can exist, giving "AsyncTaskService".
     */
    private static String TAG;

    static {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7f6daa0cc5e8ee1b86cf4f5494dc336d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7f6daa0cc5e8ee1b86cf4f5494dc336d", new Class[0], Void.TYPE);
        } else {
            TAG = AsyncTaskService.class.getSimpleName();
        }
    }

    /**
     * Lets a subclass or caller choose the worker thread name; Android itself creates services
     * through the no-argument constructor.
     */
    public AsyncTaskService(String name) {
        super(name);
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "d7e24b0e4598e5be849c7f9de2c2962c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "d7e24b0e4598e5be849c7f9de2c2962c", new Class[]{String.class}, Void.TYPE);
        }
    }

    public AsyncTaskService() {
        super(TAG);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97a5799ea5fa414073847e2df3a56dc2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97a5799ea5fa414073847e2df3a56dc2", new Class[0], Void.TYPE);
        }
    }

    @Override // android.app.Service
    public void onCreate() {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "580efb025ed66745aa060f27550cf38d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "580efb025ed66745aa060f27550cf38d", new Class[0], Void.TYPE);
        } else {
            // IntentService.onCreate starts the worker thread and its handler, and without it
            // onHandleIntent would never be called.
            super.onCreate();
        }
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        Exist.record(Exist.check() ? 1 : 0);
        // IntentService queues the Intent for the worker thread here. This class never calls
        // setIntentRedelivery, so the result is START_NOT_STICKY and queued Intents are not
        // redelivered if the process is killed.
        return PatchProxy.isSupport(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, "96d3dcfa3a2d6ddc6543de2c1ba1bd03", 4611686018427387904L, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, "96d3dcfa3a2d6ddc6543de2c1ba1bd03", new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue() : super.onStartCommand(intent, flags, startId);
    }

    @Override // android.app.IntentService
    public void onHandleIntent(Intent intent) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "fdc4845080d4034ce01e525c8e49c970", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "fdc4845080d4034ce01e525c8e49c970", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        // A null intent does nothing. A missing "task_id" reads as 0, which falls to default and
        // is ignored.
        if (intent != null) {
            switch (intent.getIntExtra("task_id", 0)) {
                case 1:
                    String stringExtra = intent.getStringExtra("taks_extras");
                    // The extra must be a non-empty string and is sent unchanged as the "size"
                    // parameter: "3" posts size=3 to api/app/statistics with no response callback.
                    if (!TextUtils.isEmpty(stringExtra)) {
                        String statsServiceKey = getServiceKey();
                        // This is the check StatisticsApi makes for its own method, so a
                        // replacement registered there handles the task and nothing is posted
                        // here.
                        if (PatchProxy.isSupport(new Object[]{statsServiceKey, stringExtra}, null, StatisticsApi.changeQuickRedirect, true, "45c28a2823adacfe0877bc73b7b7492b", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{statsServiceKey, stringExtra}, null, StatisticsApi.changeQuickRedirect, true, "45c28a2823adacfe0877bc73b7b7492b", new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        Map statsParams = new HashMap();
                        statsParams.put("size", stringExtra);
                        // The path is appended directly to getBaseUrl(), so the base URL has to
                        // end with "/" for the request to reach api/app/statistics.
                        UserStatsPostRequest statsRequest = new UserStatsPostRequest(statsServiceKey, ApiUrls.getBaseUrl() + "api/app/statistics", statsParams, null);
                        NetRequestManager.getInstance().addRequest(statsRequest);
                        return;
                    }
                    return;
                case 6:
                    // Needs no extras. The application context is passed because it outlives this
                    // service, which stops itself once its queue is empty.
                    AppInfoApi.request(getServiceKey(), getApplicationContext());
                    return;
                case 15:
                    Bundle extras = intent.getExtras();
                    // Without any extras nothing is sent. With extras but no "lat" or "lng", the
                    // missing coordinate is 0.0 and is still sent.
                    if (extras != null) {
                        double latitude = extras.getDouble("lat", 0.0d);
                        double longitude = extras.getDouble("lng", 0.0d);
                        String serviceKey = getServiceKey();
                        if (PatchProxy.isSupport(new Object[]{serviceKey, Double.valueOf(latitude), Double.valueOf(longitude)}, null, LocationLogApi.changeQuickRedirect, true, "f27275e8cef3abef20aa6961d4d99a2e", 4611686018427387904L, new Class[]{String.class, Double.TYPE, Double.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{serviceKey, Double.valueOf(latitude), Double.valueOf(longitude)}, null, LocationLogApi.changeQuickRedirect, true, "f27275e8cef3abef20aa6961d4d99a2e", new Class[]{String.class, Double.TYPE, Double.TYPE}, Void.TYPE);
                            return;
                        }
                        HashMap hashMap = new HashMap();
                        hashMap.put("appVersion", AppInfo.appVersion);
                        // coordinates are sent as integer micro-degrees
                        hashMap.put("longitude", String.valueOf((long) (longitude * 1000000.0d)));
                        hashMap.put("latitude", String.valueOf((long) (latitude * 1000000.0d)));
                        UserStatsPostRequest userStatsPostRequest = new UserStatsPostRequest(serviceKey, ApiUrls.getBaseUrl() + "api/log/location", hashMap, null);
                        NetRequestManager.getInstance().addRequest(userStatsPostRequest);
                        return;
                    } else {
                        return;
                    }
                case 16:
                    // A missing extra reads as 0 and is still sent as autoAcceptType=0.
                    int intExtra = intent.getIntExtra("taks_extras", 0);
                    String acceptServiceKey = getServiceKey();
                    Context applicationContext = getApplicationContext();
                    if (PatchProxy.isSupport(new Object[]{acceptServiceKey, Integer.valueOf(intExtra), applicationContext}, null, AutoAcceptApi.changeQuickRedirect, true, "39dfae2b1c8f62e89b79899964d9e9d2", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Context.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{acceptServiceKey, Integer.valueOf(intExtra), applicationContext}, null, AutoAcceptApi.changeQuickRedirect, true, "39dfae2b1c8f62e89b79899964d9e9d2", new Class[]{String.class, Integer.TYPE, Context.class}, Void.TYPE);
                        return;
                    }
                    HashMap autoAcceptParams = new HashMap();
                    autoAcceptParams.put("autoAcceptType", String.valueOf(intExtra));
                    // Unlike the other tasks, this request carries a callback, AutoAcceptCallback,
                    // built on the application context, to receive the response.
                    AutoAcceptCallback autoAcceptCallback = new AutoAcceptCallback(applicationContext);
                    String baseUrl = ApiUrls.getBaseUrl();
                    UserStatsPostRequest autoAcceptRequest = new UserStatsPostRequest(acceptServiceKey, baseUrl + "api/poi/changeAutoAccept", autoAcceptParams, autoAcceptCallback);
                    NetRequestManager.getInstance().addRequest(autoAcceptRequest);
                    return;
                case 17:
                    long longExtra = intent.getLongExtra("taks_extras", -1L);
                    // -1 marks a missing extra, so an order id of exactly -1 is skipped too.
                    if (longExtra != -1L) {
                        OrderApi.getOrderDetail(getServiceKey(), getApplicationContext(), longExtra, null);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Ties each request to this service instance. Without a patch the key is the class name
     * followed by hashCode; for example, a hashCode of 12345 gives "…AsyncTaskService12345". The
     * second check lets a patch for ObjectIdentity supply the key instead.
     */
    private String getServiceKey() {
        Exist.record(Exist.check() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38d070ea9ace067455264b8d6887c4c4", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38d070ea9ace067455264b8d6887c4c4", new Class[0], String.class)
                : PatchProxy.isSupport(new Object[]{this}, null, ObjectIdentity.changeQuickRedirect, true, "3455a25802784474372d4eb5af7bd953", 4611686018427387904L, new Class[]{Service.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{this}, null, ObjectIdentity.changeQuickRedirect, true, "3455a25802784474372d4eb5af7bd953", new Class[]{Service.class}, String.class)
                : getClass().getName() + hashCode();
    }

    @Override // android.app.Service
    public void onDestroy() {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ceaa1eb8148c116ca1c2863dc64a08d9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ceaa1eb8148c116ca1c2863dc64a08d9", new Class[0], Void.TYPE);
        } else {
            // IntentService.onDestroy quits the worker thread's looper; skipping it would leave
            // that thread running after the service is gone.
            super.onDestroy();
        }
    }
}
