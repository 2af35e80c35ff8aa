/*
 * Connects the IM module to the host application's lifecycle through the IApplication callbacks,
 * most of which are left empty here. attachBaseContext records whether the current process is the
 * main one and the process name. onCreate later reads that flag, so attachBaseContext must run
 * first for the main-process branch to be taken. In each method that opens with a
 * PatchProxy.isSupport check, a true result hands the call to PatchProxy.accessDispatch and skips
 * the local body.
 */
package com.sankuai.wme.im;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.google.gson.GsonBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.IApplication;

public class IMApplication implements IApplication {
    /**
     * Passed, with each method's own key string, to every PatchProxy.isSupport and accessDispatch
     * call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "IMApplication";

    /**
     * Stays false until attachBaseContext sets it, so an onCreate call made earlier skips the
     * main-process branch.
     */
    private boolean isMainProcess;
    private String processName;

    public IMApplication() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "426640c3a2e66da1cd93e35e89953e9a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "426640c3a2e66da1cd93e35e89953e9a", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void attachBaseContext(Application application, boolean isMainProcess, String processName) {
        this.isMainProcess = isMainProcess;
        this.processName = processName;
    }

    @Override
    public void onBeforeCreate() {
    }

    @Override
    public void onCreate() {
        // When no dispatch happens, control falls through to the main-process branch, which holds
        // only the note below and changes no state.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f6ee316273bd8e06f87c4c15eaab9231", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f6ee316273bd8e06f87c4c15eaab9231", new Class[0], Void.TYPE);
        } else if (this.isMainProcess) {
            // IM pushes (the push.im.* URIs of PushResourceDao) already reach the IM service through
            // PushCommonFilter -> PushMessageManager, which PushManager2 gets in push init, so no
            // second filter is registered here.
        }
    }

    @Override
    public void onTerminate() {
    }

    @Override
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
    }

    @Override
    public void unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
    }

    @Override
    public void onDropAllTables() {
    }

    @Override
    public void addCustomConverter(GsonBuilder gsonBuilder) {
    }

    @Override
    public void onReceiveToken(Context context, String deviceToken) {
    }

    @Override
    public void onGetUUID(Context context, String uuid) {
    }
}
