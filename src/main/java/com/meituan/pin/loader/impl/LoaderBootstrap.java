/*
 * Performs the loader's one-time startup: init lets setup run once, and setup keeps the
 * application context, opens the storage center named STORAGE_NAME for DynamicStorage, wraps the
 * caller's provider with defaults, and points DexInjector and VersionStore at the files directory.
 * It then resets loader state when the saved version code differs from the current one, registers
 * the wrapped provider and installs DynLoaderImpl2 with LoaderController. The static fields
 * appContext, appInfo and loader are shared by the helpers, so setup's steps depend on their
 * order. Every method except setLoader first asks PatchProxy.isSupport and, if it returns true,
 * hands the call to PatchProxy.accessDispatch and skips its own body.
 */
package com.meituan.pin.loader.impl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.pin.loader.DefaultPinLoader;
import com.meituan.pin.loader.DexInjector;
import com.meituan.pin.loader.LoaderController;
import com.meituan.pin.loader.PinLoader;
import com.meituan.pin.loader.impl.biz.DynamicStorage;
import com.meituan.pin.loader.impl.report.ReportContext;
import com.meituan.pin.loader.impl.report.ReportManager2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public final class LoaderBootstrap
{
    public static final String STORAGE_NAME = "qq_dynloader_sf";
    /**
     * Holds the application context from setup, not the caller's context, and is read by
     * createAppInfo and resetIfVersionChanged.
     */
    public static Context appContext;
    public static AppInfoProvider appInfo;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static PinLoader loader;
    /**
     * Volatile, so the unlocked first check in init sees a true that another thread wrote while
     * holding lock.
     */
    public static volatile boolean initialized;
    public static final Object lock;
    public static boolean enabled;

    private static void setup(final Context context, final AppInfoProvider appInfo) {
        if (PatchProxy.isSupport(new Object[] { context, appInfo }, null, changeQuickRedirect, true, "bfaeec9ef324508ecd5f871d6b0856ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { context, appInfo }, null, changeQuickRedirect, true, "bfaeec9ef324508ecd5f871d6b0856ec");
            return;
        }
        // A null context is rejected before any static state is written, so initialized stays
        // false.
        if (context == null) {
            throw new IllegalArgumentException("aan\uff01");
        }
        // This must come before createAppInfo, whose getter calls pass appContext.
        LoaderBootstrap.appContext = context.getApplicationContext();
        DynamicStorage.setStorageCenter(CIPStorageCenter.instance(LoaderBootstrap.appContext, STORAGE_NAME));
        LoaderBootstrap.appInfo = createAppInfo(appInfo);
        // Once this is set to the reporter, getLoader falls back to DefaultPinLoader only if that
        // reporter is null.
        setLoader(ReportManager2.getInstance().reporter);
        // The files directory path plus File.separator gives a root that ends in the separator.
        DexInjector.setRootDir(LoaderBootstrap.appContext.getFilesDir() + File.separator);
        VersionStore.setRootDir(LoaderBootstrap.appContext.getFilesDir() + File.separator);
        // This needs appInfo and the VersionStore root, so it has to follow the lines above.
        resetIfVersionChanged();
        AppInfoRegistry.register(LoaderBootstrap.appInfo);
        LoaderController.setLoader(DynLoaderImpl2.getInstance());
    }

    // Compares the stored version code with the app's current one.
    private static void resetIfVersionChanged() {
        Object[] arrayOfObject = new Object[0];
        ChangeQuickRedirect localChangeQuickRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(arrayOfObject, null, localChangeQuickRedirect, true, "c94c67906eadadaff983015ebb9109e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOfObject, null, localChangeQuickRedirect, true, "c94c67906eadadaff983015ebb9109e7");
            return;
        }
        final String versionCode = LoaderBootstrap.appInfo.getVersionCode(LoaderBootstrap.appContext);
        // TextUtils.equals counts two nulls as equal, so a saved "10" against a current "11"
        // triggers the reset and DexInjector state 1, while equal strings skip both.
        if (!TextUtils.equals(VersionStore.getSavedVersionCode(LoaderBootstrap.appContext), versionCode)) {
            LoaderController.reset();
            DexInjector.updateState(LoaderBootstrap.appContext, 1);
        }
    }

    // Wraps the given provider, falling back to defaults for missing values.
    private static AppInfoProvider createAppInfo(final AppInfoProvider appInfoProvider) {
        Object[] arrayOfObject = { appInfoProvider };
        ChangeQuickRedirect localChangeQuickRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(arrayOfObject, null, localChangeQuickRedirect, true, "883c27fa44f9f831dea66ce41e27434e", 4611686018427387904L)) {
            return (AppInfoProvider)PatchProxy.accessDispatch(arrayOfObject, null, localChangeQuickRedirect, true, "883c27fa44f9f831dea66ce41e27434e");
        }
        long appId;
        // Only a positive id is kept, so a null provider or an id of 0 or below gives 111111; each
        // getter may be called twice, once to test and once to read.
        if (appInfoProvider != null && appInfoProvider.getAppId(LoaderBootstrap.appContext) > 0L) {
            appId = appInfoProvider.getAppId(LoaderBootstrap.appContext);
        }
        else {
            appId = 111111L;
        }
        final long n = appId;
        final String channel = (appInfoProvider != null && !TextUtils.isEmpty((CharSequence)appInfoProvider.getChannel(LoaderBootstrap.appContext))) ? appInfoProvider.getChannel(LoaderBootstrap.appContext) : "unknow";
        final String deviceId = (appInfoProvider != null && !TextUtils.isEmpty((CharSequence)appInfoProvider.getDeviceId(LoaderBootstrap.appContext))) ? appInfoProvider.getDeviceId(LoaderBootstrap.appContext) : "11111111";
        // Unlike the other values, an empty name turns into null, which the wrapper's
        // getVersionName later resolves.
        final String versionName = (appInfoProvider != null && !TextUtils.isEmpty((CharSequence)appInfoProvider.getVersionName(LoaderBootstrap.appContext))) ? appInfoProvider.getVersionName(LoaderBootstrap.appContext) : null;
        // The report context gets the resolved device id and a version name that may still be
        // null.
        ReportContext.setUuid(deviceId);
        ReportContext.setVersionName(versionName);
        // The wrapper returns the values fixed above and does not override getVersionCode.
        return new AppInfoProvider() {
            @Override
            public final long getAppId(final Context context) {
                return n;
            }
            
            @Override
            public final String getChannel(final Context context) {
                return channel;
            }
            
            @Override
            public final String getDeviceId(final Context context) {
                return deviceId;
            }
            
            @Override
            public final String getVersionName(final Context context) {
                // When no name was supplied, this reads versionName from PackageInfo through the
                // base method at call time.
                return TextUtils.isEmpty((CharSequence)versionName) ? super.getVersionName(context) : versionName;
            }
        };
    }

    private static void setLoader(final PinLoader pinLoader) {
        LoaderBootstrap.loader = pinLoader;
    }

    @NonNull
    public static PinLoader getLoader() {
        Object[] arrayOfObject = new Object[0];
        ChangeQuickRedirect localChangeQuickRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(arrayOfObject, null, localChangeQuickRedirect, true, "fe43be31b9fb59c4ac5bd7a10dead6e9", 4611686018427387904L)) {
            return (PinLoader)PatchProxy.accessDispatch(arrayOfObject, null, localChangeQuickRedirect, true, "fe43be31b9fb59c4ac5bd7a10dead6e9");
        }
        // This lazy fallback covers calls made before init or after setup stored a null reporter.
        if (LoaderBootstrap.loader == null) {
            LoaderBootstrap.loader = new DefaultPinLoader();
        }
        return LoaderBootstrap.loader;
    }

    public static void init(final Context context, final AppInfoProvider appInfoProvider) {
        if (PatchProxy.isSupport(new Object[] { context, appInfoProvider }, null, LoaderBootstrap.changeQuickRedirect, true, "bff2ddeda1a5d7cde8956ad8c407a627", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { context, appInfoProvider }, null, LoaderBootstrap.changeQuickRedirect, true, "bff2ddeda1a5d7cde8956ad8c407a627");
            return;
        }
        if (!LoaderBootstrap.initialized) {
            synchronized (LoaderBootstrap.lock) {
                // The second check under lock stops two threads that both passed the first check
                // from running setup twice.
                if (!LoaderBootstrap.initialized) {
                    setup(context, appInfoProvider);
                    // This is set only after setup returns, so if setup throws, initialized stays
                    // false and a later init runs setup again.
                    LoaderBootstrap.initialized = true;
                }
            }
        }
    }

    static {
        Paladin.record(-5941400457663682722L);
        LoaderBootstrap.initialized = false;
        lock = new Object();
        LoaderBootstrap.enabled = false;
    }
}
