/*
 * Holds process-wide Recce state in static fields: the application context, the app environment
 * provider, the registered view packages and the current page name with its listeners. init runs
 * once; it registers the given plugins with ReccePluginManager, initialises them, then keeps the
 * application context. The identity getters forward to envProvider and return a placeholder string
 * when it is absent. A name change reaches the listeners only when the new name differs from the
 * old one. Most methods first give PatchProxy the chance to dispatch the call elsewhere.
 */
package com.meituan.android.recce;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.bridge.ApiProvider;
import com.meituan.android.recce.bridge.BridgeManager2;
import com.meituan.android.recce.bridge.CustomApi;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.plugin.ReccePlugin;
import com.meituan.android.recce.plugin.ReccePluginManager;
import com.meituan.android.recce.views.base.pkg.ReccePackage;
import com.meituan.android.recce.views.base.viewmanager.RecceViewManager;
import com.meituan.android.recce.views.base.viewmanager.RecceViewManagerProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RecceManager {
    public static final String PLUGIN_VERSION = "1.0.0";
    /**
     * Stays null until init has finished initialising the plugins, so a plugin that calls
     * getAppContext during its own init sees null.
     */
    public static Context appContext;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Changes only through setCurrentName and stays null until the first name is set.
     */
    @Nullable
    public static String currentName;
    public static RecceAppEnvProvider envProvider;
    /**
     * Volatile so that readers on other threads see the flag once init sets it. Writes happen only
     * under the class lock.
     */
    public static volatile boolean initialized;
    /**
     * A plain ArrayList with no locking of its own. Entries are unique by equals.
     */
    public static final List<NameChangeListener> listeners;
    /**
     * getPackages returns this same list, so callers see and share every later addPackage.
     */
    public static final List<ReccePackage> packages;

    public interface NameChangeListener {
        void onNameChanged(@Nullable String str);
    }

    private static String getLibraryVersion() {
        // When PatchProxy reports that the redirect held in changeQuickRedirect supports this
        // method, the call is dispatched there and the body is skipped. The same guard opens most
        // methods in this class.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2e42a5dc3309c53ba221dea86d84a3f9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2e42a5dc3309c53ba221dea86d84a3f9");
        }
        return "1.0.0";
    }

    static {
        Paladin.record(3862671506856714384L);
        packages = new ArrayList();
        initialized = false;
        listeners = new ArrayList();
    }

    public static void addListener(@NonNull NameChangeListener nameChangeListener) {
        if (PatchProxy.isSupport(new Object[]{nameChangeListener}, null, changeQuickRedirect, true, "e431ba427da02cd98a95709fd137a38a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{nameChangeListener}, null, changeQuickRedirect, true, "e431ba427da02cd98a95709fd137a38a");
        } else if (!listeners.contains(nameChangeListener)) {
            listeners.add(nameChangeListener);
        }
    }

    private static void removeListener(@NonNull NameChangeListener nameChangeListener) {
        if (PatchProxy.isSupport(new Object[]{nameChangeListener}, null, changeQuickRedirect, true, "a219513f2af3e798a570784697b4a8a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{nameChangeListener}, null, changeQuickRedirect, true, "a219513f2af3e798a570784697b4a8a4");
        } else {
            // Removes the first equal entry. An unknown listener is ignored.
            listeners.remove(nameChangeListener);
        }
    }

    private static void notifyListeners(@Nullable String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "48037e70ec5085657e8c7b338e35ab78", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "48037e70ec5085657e8c7b338e35ab78");
            return;
        }
        // Iterating over a copy lets a listener add or remove listeners inside onNameChanged
        // without a ConcurrentModificationException.
        for (NameChangeListener nameChangeListener : new ArrayList<>(listeners)) {
            nameChangeListener.onNameChanged(str);
        }
    }

    /**
     * The synchronized method and the inner block both lock RecceManager.class, so the inner lock
     * is simply re-entered. Plugins are registered before init(context) so that they are all
     * present when it runs. initialized is set last, so if registration or plugin init throws, the
     * next call tries again. A null context throws at getApplicationContext at the latest.
     */
    public static synchronized void init(Context context, RecceAppEnvProvider recceAppEnvProvider, List<ReccePlugin> list) {
        synchronized (RecceManager.class) {
            if (PatchProxy.isSupport(new Object[]{context, recceAppEnvProvider, list}, null, changeQuickRedirect, true, "db63505a29b4ca6c09c2ce8898543e1a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{context, recceAppEnvProvider, list}, null, changeQuickRedirect, true, "db63505a29b4ca6c09c2ce8898543e1a");
            } else if (!initialized) {
                envProvider = recceAppEnvProvider;
                ReccePluginManager.getInstance().registerAll(list);
                ReccePluginManager.getInstance().init(context);
                appContext = context.getApplicationContext();
                initialized = true;
            }
        }
    }

    @Nullable
    public static String getCurrentName() {
        return currentName;
    }

    private static void setCurrentName(@NonNull String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "deafc1ce44335d8b59de54cd143208a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "deafc1ce44335d8b59de54cd143208a0");
        } else if (!TextUtils.equals(str, currentName)) {
            currentName = str;
            notifyListeners(str);
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * This getter and the identity getters after it return the literal placeholder text, not null,
     * whenever envProvider is unset. A non-null result is therefore not proof of a real value.
     */
    public static String getAppId() {
        if (envProvider != null) {
            return envProvider.getAppId();
        }
        return "AppEnvProvider is null";
    }

    /**
     * Read straight from android.os.Build, so it works before init, as does getDeviceModel.
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getAppVersion() {
        if (envProvider != null) {
            return envProvider.getAppVersion();
        }
        return "AppEnvProvider is null";
    }

    public static String getAppChannel() {
        if (envProvider != null) {
            return envProvider.getAppChannel();
        }
        return "AppEnvProvider is null";
    }

    public static String getAppName() {
        if (envProvider != null) {
            return envProvider.getAppName();
        }
        return "AppEnvProvider is null";
    }

    public static String getFlavor() {
        if (envProvider != null) {
            return envProvider.getFlavor();
        }
        return "AppEnvProvider is null";
    }

    public static String getUuid() {
        if (envProvider != null) {
            return envProvider.getUuid();
        }
        return "AppEnvProvider is null";
    }

    public static String getUserId() {
        if (envProvider != null) {
            return envProvider.getUserId();
        }
        return "AppEnvProvider is null";
    }

    public static String getUnionId() {
        if (envProvider != null) {
            return envProvider.getUnionId();
        }
        return "AppEnvProvider is null";
    }

    public static String getDeviceId() {
        if (envProvider != null) {
            return envProvider.getDeviceId();
        }
        return "AppEnvProvider is null";
    }

    public static void registerBridge(@NonNull ApiProvider apiProvider) {
        // Hands the provider straight to BridgeManager2 without checking whether init has run.
        BridgeManager2.register(apiProvider);
    }

    private static void addPackage(@NonNull final RecceViewManagerProvider recceViewManagerProvider) {
        if (PatchProxy.isSupport(new Object[]{recceViewManagerProvider}, null, changeQuickRedirect, true, "db3aeff8d342b268ec93a71532ddaa0c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recceViewManagerProvider}, null, changeQuickRedirect, true, "db3aeff8d342b268ec93a71532ddaa0c");
        } else if (recceViewManagerProvider != null) {
            packages.add(new ReccePackage() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.meituan.android.recce.views.base.pkg.ReccePackage
                public Map<String, CustomApi> getCustomApis() {
                    // The wrapper adds no custom APIs and gives null here, not an empty map.
                    return null;
                }

                @Override // com.meituan.android.recce.views.base.pkg.ReccePackage
                @NonNull
                public List<RecceViewManager> registerViewManagers(@NonNull RecceContext2 recceContext2) {
                    // The context argument is ignored. The provider is asked for its view managers
                    // again on every registration.
                    return recceViewManagerProvider.getViewManagers();
                }
            });
        }
    }

    public static List<ReccePackage> getPackages() {
        return packages;
    }

    public static RecceAppEnvProvider getEnvProvider() {
        return envProvider;
    }
}
