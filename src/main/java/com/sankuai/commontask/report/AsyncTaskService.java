/*
 * Runs background report jobs chosen by the integer extra task_id of each started intent.
 * IntentService queues every intent that reaches onStartCommand and hands them one at a time to
 * onHandleIntent on its worker thread. onHandleIntent sends task 15 to a location upload keyed by
 * this instance's identity and task 6 to an app info upload. Each method first asks PatchProxy
 * whether a redirect applies to it, and if so lets accessDispatch run in place of the body.
 */
package com.sankuai.commontask.report;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.LifecycleTracer;

/**
 * 异步请求服务
 */
public class AsyncTaskService extends IntentService {

    /**
     * Redirect handed to every PatchProxy check in this class, including the one in the
     * anonymous-free methods below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Resolves to the simple class name; it names the worker thread in the no-argument constructor
     * and tags most of the logs.
     */
    private static final String TAG = AsyncTaskService.class.getSimpleName();

    /**
     * Creates an IntentService.  Invoked by your subclass's constructor.
     *
     * @param name Used to name the worker thread, important only for debugging.
     */
    public AsyncTaskService(String name) {
        super(name);
        // The redirect check can only come after super(name), since Java requires the super call
        // first, and it needs no return because nothing follows it.
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "7a7740e2c885c007b05af3d1ead9599c", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "7a7740e2c885c007b05af3d1ead9599c", new Class[]{String.class}, Void.TYPE);
        }
    }

    /**
     * No-argument form, the one the platform uses to create the service; the worker thread is
     * named after TAG.
     */
    public AsyncTaskService() {
        super(TAG);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a9b6c948e1582fb5a07a51d8c9ab24b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a9b6c948e1582fb5a07a51d8c9ab24b", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c81d669663e0bc4ea816f27b30487019", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c81d669663e0bc4ea816f27b30487019", new Class[0], Void.TYPE);
            // Returning here skips super.onCreate, so the base service setup runs only when no
            // redirect takes the call.
            return;
        }
        super.onCreate();
        Log.d(TAG, "onCreate");
        LifecycleTracer.trace(TAG, this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (PatchProxy.isSupport(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, "363d7cc34908a422752dffd238ba03f9", 4611686018427387904L, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, "363d7cc34908a422752dffd238ba03f9", new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // Traced before delegating, because IntentService.onStartCommand is what enqueues the
        // intent for the worker thread and picks the returned restart mode.
        LifecycleTracer.trace(TAG, this);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "5925aafceedd1f998c4ca70f8e56d5fe", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "5925aafceedd1f998c4ca70f8e56d5fe", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        Log.d(TAG, "onHandleIntent");
        // A null intent ends the call with no work and no error.
        if (intent == null) {
            return;
        }
        // A missing task_id reads as 0, which matches no case and goes to default.
        int taskId = intent.getIntExtra("task_id", 0);
        Log.d("AsyncTaskService", "onHandleIntent,task id is " + taskId);
        switch (taskId) {
            // Task 15, e.g. extras lat 31.2 and lng 121.4 give uploadLocation(key, 31.2, 121.4); a
            // missing coordinate reads as 0, and with no extras bundle nothing is uploaded.
            case 15:
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    double lat = bundle.getDouble("lat", 0);
                    double lng = bundle.getDouble("lng", 0);
                    ReportLocationApi.uploadLocation(getReportKey(), lat, lng);
                }

                break;
            case 6:
                // Task 6 passes the application context rather than this service.
                ReportAppInfoApi.uploadAppInfo(getApplicationContext());
                break;
            // Unknown ids throw only in debug builds; in any other build they are dropped without
            // a log beyond the id line above.
            default:
                if (AppEnv.isDebug()) {
                    throw new RuntimeException("AsyncTaskService 未定义的Task类型" + taskId);
                }
        }
    }

    /**
     * Key for location uploads, taken from ObjectIdentity for this service instance.
     */
    private String getReportKey() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "79410f2a3d1dbe37a26c33203e4c8e33", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "79410f2a3d1dbe37a26c33203e4c8e33", new Class[0], String.class);
        }
        return ObjectIdentity.identityOf(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "685484bca786d96b195228665ec2a283", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "685484bca786d96b195228665ec2a283", new Class[0], Void.TYPE);
            return;
        }
        Log.d(TAG, "onDestroy");
        super.onDestroy();
    }


}
