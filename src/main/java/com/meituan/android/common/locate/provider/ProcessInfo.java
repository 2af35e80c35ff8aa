/*
 * Resolves and caches the current Android process name, a copy without ':' characters, and whether
 * the process is the app's main one. getInstance hands out one shared object, and each getter
 * calls initProcessInfo while its cached string is still empty. initProcessInfo reads the
 * application Context from AppContextHolder, asks ProcessUtils for the process name, and compares
 * that name with the package name. Until a Context is available the getters return the defaults
 * (main process true, empty names) and retry on every call.
 */
package com.meituan.android.common.locate.provider;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ProcessUtils;

public class ProcessInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static volatile ProcessInfo instance;
    /**
     * Starts true, so isMainProcess reports the main process until a name has actually been
     * resolved.
     */
    public boolean mainProcess = true;
    public String processName = "";
    // Process name with the ':' separators removed
    public String simpleProcessName = "";

    static {
        Paladin.record(-7246487512967771031L);
        instance = null;
    }

    public static ProcessInfo getInstance(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport accepts this call, the result of PatchProxy.accessDispatch is
        // returned and the body below is skipped; each method here opens this way.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a28a0809312673d068d9a98e165a70bc", 4611686018427387904L)) {
            return (ProcessInfo) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a28a0809312673d068d9a98e165a70bc");
        }
        // Double-checked locking: the volatile field lets the unlocked check skip the monitor once
        // set, and the locked re-check stops two threads from each creating an instance.
        if (instance == null) {
            synchronized (ProcessInfo.class) {
                if (instance == null) {
                    instance = new ProcessInfo();
                }
            }
        }
        return instance;
    }

    public void initProcessInfo() {
        Context context = AppContextHolder.getAppContext();
        // Without a Context the fields stay unchanged, so the next getter call tries again.
        if (context == null) {
            return;
        }
        this.processName = ProcessUtils.getCurrentProcessName(context);
        // A null name becomes "" so replace and equals below are safe, but the getters will then
        // re-run this method on every call.
        if (this.processName == null) {
            this.processName = "";
        }
        // For example "com.example.app:push" becomes "com.example.apppush".
        this.simpleProcessName = this.processName.replace(":", "");
        // Only an exact match counts, so "com.example.app:push" against package "com.example.app"
        // gives false.
        this.mainProcess = TextUtils.equals(context.getPackageName(), this.processName);
    }

    public boolean isMainProcess() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b76d785635ef198684282b9fc966a335", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b76d785635ef198684282b9fc966a335")).booleanValue();
        }
        if (TextUtils.isEmpty(this.processName)) {
            initProcessInfo();
        }
        return this.mainProcess;
    }

    public String getProcessName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9a2d93215c346a3189302f8f864a85da", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9a2d93215c346a3189302f8f864a85da");
        }
        if (TextUtils.isEmpty(this.processName)) {
            initProcessInfo();
        }
        return this.processName;
    }

    public String getSimpleProcessName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2590ec365c0250b70c181b569d3ce2ad", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2590ec365c0250b70c181b569d3ce2ad");
        }
        if (TextUtils.isEmpty(this.simpleProcessName)) {
            initProcessInfo();
        }
        return this.simpleProcessName;
    }
}
