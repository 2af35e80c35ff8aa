/*
 * Keeps a single shared holder for the SDK version string and an app token that is read from an
 * AppConfig2 built from a Context. init always replaces the shared instance with one built from
 * the given context, while getInstance builds one lazily from AppContextHolder's context only when
 * none exists yet. Both static entry points first hand control to PatchProxy whenever it reports
 * support.
 */
package com.meituan.android.common.locate.provider;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SdkVersionProvider {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile so the double-checked locking in getInstance sees a fully constructed object; init
     * writes it without the lock, so the last write wins.
     */
    public static volatile SdkVersionProvider instance;

    public String version;
    public String appToken;

    /**
     * Version minus its last dot-separated part, e.g. "2.1240.4" gives "2.1240".
     */
    public String baseVersion;

    static {
        Paladin.record(2031841219703849617L);
    }

    public SdkVersionProvider(Context context) {
        // On a null context or a null config every field stays null.
        if (context == null) {
            return;
        }

        AppConfig2 appConfig = AppConfig2.fromContext(context);

        if (appConfig == null) {
            return;
        }

        this.appToken = appConfig.appToken;

        this.version = "2.1240.4";
        try {
            // If there were no dot, index would be -1, substring would throw, and the catch would
            // keep the full version.
            int index = version.lastIndexOf(".");

            baseVersion = version.substring(0, index);
        } catch (Throwable e) {
            baseVersion = version;
        }
    }

    public static SdkVersionProvider getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SdkVersionProvider.changeQuickRedirect;
        // Hot-patch dispatch
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "8ebb14718bf469adb85cbb4683eac4ca",
                4611686018427387904L)) {
            return (SdkVersionProvider) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "8ebb14718bf469adb85cbb4683eac4ca");
        }
        if (instance == null) {
            synchronized (SdkVersionProvider.class) {
                // Rechecked under the lock so two racing threads never both construct an instance.
                if (instance == null) {
                    instance = new SdkVersionProvider(AppContextHolder.getAppContext());
                }
            }
        }
        return instance;
    }

    public static void init(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect changeQuickRedirect = SdkVersionProvider.changeQuickRedirect;
        // Hot-patch dispatch
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "0b10f8f910f8e8c663aa2a5aaf985690",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "0b10f8f910f8e8c663aa2a5aaf985690");
            return;
        }
        // Unconditionally overwrites any existing instance.
        instance = new SdkVersionProvider(context);
    }

    public String getAppToken() {
        // Reads AppConfig2's static getter rather than the appToken field set in the constructor.
        return AppConfig2.getAppToken();
    }

    public String getVersion() {
        return this.version;
    }
}
