/*
 * Static front for an optional debug panel that reports debug mode, reads launch Intents and
 * forwards to the panel when one is loaded. In debug mode, init loads an IMCDebugProxy
 * implementation by class name and keeps it in mDebugImpl. Most other methods forward to it, or
 * return a neutral default while it is null, so init must run before forwarding has any effect.
 * Debug mode comes from an IDebugable installed through setDebugable, or else from DebugMode on
 * the app context. Two helpers read a launch Intent: one decides whether it asks for a debug
 * bundle, and the other builds that bundle's MCBundle from URI query parameters. Every public
 * method except setDebugable first offers its arguments to PatchProxy with changeQuickRedirect and
 * returns the dispatched result when that check succeeds.
 */
package com.meituan.doraemon.sdk.debug;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.react.ReactPackage;
import com.meituan.android.mrn.container.MRNDelegate;
import com.meituan.android.mrn.debug.DebugMode;
import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.sdk.MCDiffAdapter;
import com.meituan.doraemon.sdk.MCEnviroment;
import com.meituan.doraemon.sdk.launcher.MCBundle;
import com.meituan.metrics.Metrics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

public class MCDebug {
    public static final String DEBUG_PERF_ENABLE = "debugPerfEnable";
    /**
     * Type values for trasferHost; the forwarding method passes them through untouched.
     */
    public static final int DEBUG_TRASFER_HOST_ROUTER = 1;
    public static final int DEBUG_TRASFER_HOST_UPLOAD = 0;
    /**
     * Consulted by the PatchProxy check at the top of each method, which first copies it into a
     * local of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional override for isDebug, installed by setDebugable; while it is null, DebugMode
     * decides.
     */
    private static IDebugable iDebugable;
    /**
     * Null until init loads and constructs the panel class; every forwarding method checks it and
     * otherwise returns its default.
     */
    private static IMCDebugProxy mDebugImpl;

    /**
     * Lets the host app decide debug mode itself instead of DebugMode.
     */
    public interface IDebugable {
        boolean isDebug();
    }

    static {
        Paladin.record("6c374ea67e99913cd946033f0fd79080");
    }

    /**
     * Answers from MCDiffAdapter alone, ignoring both the setDebugable override and DebugMode.
     */
    public static boolean isAppDebug() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MCDebug.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "0a2b75aa4dbc1210d88b8b20da846a2c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "0a2b75aa4dbc1210d88b8b20da846a2c")).booleanValue();
        } else if (MCDiffAdapter.isAppDebug()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True exactly when DebugMode reports no debug on the app context; unlike isDebug it ignores
     * any setDebugable override, so the two can disagree.
     */
    public static boolean isAppOnline() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MCDebug.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "ebb9f755d8c991ac9b795c6129c64be6", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "ebb9f755d8c991ac9b795c6129c64be6")).booleanValue();
        } else if (!DebugMode.isDebug(MCEnviroment.getAppContext())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * init calls this both to decide whether to load the panel and to set Metrics.debug, so
     * setDebugable must be called before init for the override to count there.
     */
    public static boolean isDebug() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MCDebug.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "fc6b64da4ebdb59d7179fe8e18e1657a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "fc6b64da4ebdb59d7179fe8e18e1657a")).booleanValue();
        } else if (iDebugable != null) {
            return iDebugable.isDebug();
        } else {
            return DebugMode.isDebug(MCEnviroment.getAppContext());
        }
    }

    /**
     * Builds a debug MCBundle from the Intent's URI; a null Intent, or one without data, still
     * yields a bundle, namely the built-in mrn-debug one.
     */
    public static MCBundle createDebugBundle(Intent intent) {
        Object[] args = new Object[]{intent};
        ChangeQuickRedirect changeQuickRedirect = MCDebug.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "0c84a01ba0f12eb38abf24b823f46ceb", 4611686018427387904L)) {
            return (MCBundle) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "0c84a01ba0f12eb38abf24b823f46ceb");
        }
        // Only miniAppId is preset, because the branch without a URI leaves it untouched while the
        // other three get null there explicitly.
        String miniAppId = null;
        String biz;
        String entry;
        String component;
        Uri data;
        // The URI is read once into data inside the condition, so the query lookups below always
        // run on a non-null Uri.
        if (intent != null && (data = intent.getData()) != null) {
            miniAppId = data.getQueryParameter("miniappid");
            biz = data.getQueryParameter("mrn_biz");
            entry = data.getQueryParameter("mrn_entry");
            component = data.getQueryParameter("mc_component");
            // mc_component wins; mrn_component is read only when mc_component is absent.
            if (component == null) {
                component = data.getQueryParameter("mrn_component");
            }
        } else {
            component = null;
            biz = null;
            entry = null;
        }
        MCBundle.BundleConfig bundleConfig = new MCBundle.BundleConfig();
        // Falls back to mrn_entry, so a URI with only mrn_entry=e gives miniAppId e; with neither
        // parameter it stays null.
        bundleConfig.miniAppId = miniAppId == null ? entry : miniAppId;
        // Name, type and bundle type are the same for every debug bundle, whatever the URI holds.
        bundleConfig.name = "rn_mrn_mrn-debug";
        bundleConfig.type = "mrn";
        bundleConfig.bundleType = "1";
        MCBundle.BundleInfo bundleInfo = new MCBundle.BundleInfo();
        // A real mini app id wins: miniappid=foo&mc_component=Home gives biz mc, entry foo and
        // component Home, and ignores mrn_biz and mrn_entry. An id of mrn-debug is treated as
        // absent and falls through.
        if (miniAppId != null && !"mrn-debug".equals(miniAppId)) {
            bundleInfo.biz = "mc";
            bundleInfo.entry = miniAppId;
            bundleInfo.component = component;
        } else if (component != null) {
            bundleInfo.biz = biz;
            bundleInfo.entry = entry;
            bundleInfo.component = component;
        } else {
            bundleInfo.biz = "mrn";
            bundleInfo.entry = "mrn-debug";
            bundleInfo.component = "mrndebug";
        }
        bundleConfig.bundleInfo = bundleInfo;
        MCBundle mCBundle = new MCBundle();
        mCBundle.bundleConfig = bundleConfig;
        return mCBundle;
    }

    /**
     * Tries five signals in order and stops at the first true one: the isdebug extra, the isdebug
     * query parameter, the mrn_debug extra, the mrn_debug query parameter, and finally a URI
     * scheme of mrn_internal. A null Intent gives false.
     */
    public static boolean checkLoadDebugBundle(Intent intent) {
        Object[] args = new Object[]{intent};
        ChangeQuickRedirect changeQuickRedirect = MCDebug.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "5fddca3a2d5ece55c53298ba1d2724db", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "5fddca3a2d5ece55c53298ba1d2724db")).booleanValue();
        }
        boolean booleanExtra = intent != null ? intent.getBooleanExtra("isdebug", false) : false;
        if (!booleanExtra && intent != null && intent.getData() != null) {
            // Extras and query parameters are separate sources, so a flag set in either place
            // counts; on the URI, a value of false or 0 reads as false.
            booleanExtra = intent.getData().getBooleanQueryParameter("isdebug", false);
        }
        if (!booleanExtra && intent != null) {
            booleanExtra = intent.getBooleanExtra("mrn_debug", false);
        }
        if (!booleanExtra && intent != null && intent.getData() != null) {
            booleanExtra = intent.getData().getBooleanQueryParameter("mrn_debug", false);
        }
        if (!booleanExtra && intent != null && intent.getData() != null) {
            return "mrn_internal".equals(intent.getData().getScheme());
        }
        // Here either a flag was true or there was no URI to inspect.
        return booleanExtra;
    }

    /**
     * Does nothing outside debug mode. Once mDebugImpl is set, later calls return at once and skip
     * the Metrics update; a failed load leaves it null, so the next call tries again.
     */
    public static void init() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MCDebug.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "735950c7ff518155480cd0449ba1e3fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "735950c7ff518155480cd0449ba1e3fc");
            return;
        }
        // isDebug is checked before mDebugImpl, so turning debug off through setDebugable makes
        // later init calls do nothing even while a panel is loaded.
        if (isDebug()) {
            if (mDebugImpl != null) {
                return;
            }
            try {
                // Because the class is loaded by name, a missing panel class shows up here as an
                // exception; that, and any construction or cast failure, is printed and swallowed.
                Class<?> cls = Class.forName("com.meituan.doraemon.debugpanel.MCDebugImpl");
                // The field is assigned before init runs, so if init throws, the instance stays
                // stored and later calls still forward to it.
                mDebugImpl = (IMCDebugProxy) cls.newInstance();
                mDebugImpl.init();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // These run even when loading failed, since they sit outside the try; the result of
            // Metrics.getInstance() is discarded.
            Metrics.getInstance();
            Metrics.debug = isDebug();
        }
    }

    /**
     * Null when no panel is loaded, so callers adding these packages must handle null.
     */
    public static List<ReactPackage> getDebugReactPackage() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MCDebug.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "5d1fbdfde2daaede7c0e8202eef7ace7", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "5d1fbdfde2daaede7c0e8202eef7ace7");
        } else if (mDebugImpl != null) {
            return mDebugImpl.getDebugReactPackage();
        } else {
            return null;
        }
    }

    /**
     * Does nothing when no panel is loaded. The boolean becomes a Byte of 1 or 0 only inside the
     * args array given to PatchProxy; the panel still receives the boolean.
     */
    public static void openPanel(MRNDelegate container, String tag, boolean enabled) {
        Object[] args = new Object[]{container, tag, Byte.valueOf(enabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MCDebug.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "18a6460c2c79ff84bebc91c4f92f1f4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "18a6460c2c79ff84bebc91c4f92f1f4e");
        } else if (mDebugImpl != null) {
            mDebugImpl.openPanel(container, tag, enabled);
        }
    }

    /**
     * No-op without a loaded panel.
     */
    public static void closePanel(MRNDelegate container) {
        Object[] args = new Object[]{container};
        ChangeQuickRedirect changeQuickRedirect = MCDebug.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "e86f4c9351641878944a53bce5002add", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "e86f4c9351641878944a53bce5002add");
        } else if (mDebugImpl != null) {
            mDebugImpl.closePanel(container);
        }
    }

    /**
     * Null when no panel is loaded, as is every object-returning getter here except trasferHost.
     */
    public static String getAppSwimlane() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MCDebug.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c7913bebd70b7e11efb68be09357c606", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "c7913bebd70b7e11efb68be09357c606");
        } else if (mDebugImpl != null) {
            return mDebugImpl.getAppSwimlane();
        } else {
            return null;
        }
    }

    /**
     * Null without a panel, so callers need their own fallback Activity class.
     */
    public static Class<? extends Activity> getDebugUIClass(Class<? extends Activity> activityClass) {
        Object[] args = new Object[]{activityClass};
        ChangeQuickRedirect changeQuickRedirect = MCDebug.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3f6792c42184e26a9ce7aa9288a3194c", 4611686018427387904L)) {
            return (Class) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "3f6792c42184e26a9ce7aa9288a3194c");
        } else if (mDebugImpl != null) {
            return mDebugImpl.getDebugUIClass(activityClass);
        } else {
            return null;
        }
    }

    /**
     * Like the other setters, nothing is stored here, so a call made before init has loaded the
     * panel is lost.
     */
    public static void swithHost(boolean enable) {
        Object[] args = new Object[]{Byte.valueOf(enable ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = MCDebug.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b840f94a7997b5fd5dce475f335b8e2a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "b840f94a7997b5fd5dce475f335b8e2a");
        } else if (mDebugImpl != null) {
            mDebugImpl.swithHost(enable);
        }
    }

    /**
     * Dropped when no panel is loaded; getAppSwimlane then returns null rather than this value.
     */
    public static void setAppSwimlane(String swimlane) {
        Object[] args = new Object[]{swimlane};
        ChangeQuickRedirect changeQuickRedirect = MCDebug.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "8efb9e128fd11d9f22ba1d5e903607d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "8efb9e128fd11d9f22ba1d5e903607d7");
        } else if (mDebugImpl != null) {
            mDebugImpl.setAppSwimlane(swimlane);
        }
    }

    /**
     * No-op without a loaded panel.
     */
    public static void enableMock(String mockKey) {
        Object[] args = new Object[]{mockKey};
        ChangeQuickRedirect changeQuickRedirect = MCDebug.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "7cc645e238ea65c002d4badb91d7dc34", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "7cc645e238ea65c002d4badb91d7dc34");
        } else if (mDebugImpl != null) {
            mDebugImpl.enableMock(mockKey);
        }
    }

    /**
     * The adapter lives in the panel, not here, so this returns null whenever no panel is loaded.
     */
    public static IMCDebugAdapter getDebugAdapter() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MCDebug.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "0360febd94598baaa84fc06da991826b", 4611686018427387904L)) {
            return (IMCDebugAdapter) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "0360febd94598baaa84fc06da991826b");
        } else if (mDebugImpl != null) {
            return mDebugImpl.getDebugAdapter();
        } else {
            return null;
        }
    }

    /**
     * Setting the adapter before init, or without a panel, drops it, and getDebugAdapter then
     * returns null.
     */
    public static void setDebugAdapter(IMCDebugAdapter adapter) {
        Object[] args = new Object[]{adapter};
        ChangeQuickRedirect changeQuickRedirect = MCDebug.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "80187f28433ea069edf014179d260aac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "80187f28433ea069edf014179d260aac");
        } else if (mDebugImpl != null) {
            mDebugImpl.setDebugAdapter(adapter);
        }
    }

    /**
     * Entries are recorded only while a panel is loaded; getNetCacheInfo reads them back by the
     * same url and otherwise returns null.
     */
    public static void addNetCacheInfo(String url, long time, Map requestMap, Map responseMap) {
        Object[] args = new Object[]{url, Long.valueOf(time), requestMap, responseMap};
        ChangeQuickRedirect changeQuickRedirect = MCDebug.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "8b274112029ce61cbe429deece655caf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "8b274112029ce61cbe429deece655caf");
        } else if (mDebugImpl != null) {
            mDebugImpl.addNetCacheInfo(url, time, requestMap, responseMap);
        }
    }

    public static List getNetCacheInfo(String url) {
        Object[] args = new Object[]{url};
        ChangeQuickRedirect changeQuickRedirect = MCDebug.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c3babc746cac5926304231b730c36646", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "c3babc746cac5926304231b730c36646");
        } else if (mDebugImpl != null) {
            return mDebugImpl.getNetCacheInfo(url);
        } else {
            return null;
        }
    }

    /**
     * Bundle records are kept by the panel; without one this is a no-op and getBundleInfo returns
     * null.
     */
    public static void addBundleInfo(MCBundle bundle) {
        Object[] args = new Object[]{bundle};
        ChangeQuickRedirect changeQuickRedirect = MCDebug.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "45385a1316de5df82f6361cd55f5a4c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "45385a1316de5df82f6361cd55f5a4c9");
        } else if (mDebugImpl != null) {
            mDebugImpl.addBundleInfo(bundle);
        }
    }

    public static MCBundle getBundleInfo(String name) {
        Object[] args = new Object[]{name};
        ChangeQuickRedirect changeQuickRedirect = MCDebug.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "7276eab4c98754b3f2f859407613057e", 4611686018427387904L)) {
            return (MCBundle) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "7276eab4c98754b3f2f859407613057e");
        } else if (mDebugImpl != null) {
            return mDebugImpl.getBundleInfo(name);
        } else {
            return null;
        }
    }

    /**
     * Defaults to false without a panel.
     */
    public static boolean getSwithHostValue() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MCDebug.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "7fa2e30f4dfc82b2c336efe835a55add", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "7fa2e30f4dfc82b2c336efe835a55add")).booleanValue();
        } else if (mDebugImpl != null) {
            return mDebugImpl.getSwithHostValue();
        } else {
            return false;
        }
    }

    /**
     * No-op without a loaded panel.
     */
    public static void disableRealMetric(String key) {
        Object[] args = new Object[]{key};
        ChangeQuickRedirect changeQuickRedirect = MCDebug.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "da340dc945bc89a94c8a370b3d2c2182", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "da340dc945bc89a94c8a370b3d2c2182");
        } else if (mDebugImpl != null) {
            mDebugImpl.disableRealMetric(key);
        }
    }

    /**
     * Without a panel the host comes back unchanged; for example,
     * trasferHost(DEBUG_TRASFER_HOST_ROUTER, h) returns h.
     */
    public static String trasferHost(int type, String host) {
        Object[] args = new Object[]{Integer.valueOf(type), host};
        ChangeQuickRedirect changeQuickRedirect = MCDebug.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3aaee145b44ff8f44c0f794ccc78948b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "3aaee145b44ff8f44c0f794ccc78948b");
        } else if (mDebugImpl != null) {
            return mDebugImpl.trasferHost(type, host);
        } else {
            return host;
        }
    }

    /**
     * Skips the PatchProxy check the other methods make. Passing null removes the override, so
     * isDebug goes back to DebugMode; a panel already loaded by init stays loaded either way.
     */
    public static void setDebugable(IDebugable debugable) {
        iDebugable = debugable;
    }
}
