/*
 * Static hooks that adapt the SDK to its host: they supply the React Native view managers, report
 * debug mode, register InitProvider and InitCity on an MRN launcher, and install activity
 * instrumentation once per process through a shared flag. Each method except the last two first
 * asks PatchProxy whether a replacement is installed and, if so, uses its result instead of
 * running the body.
 */
package com.meituan.doraemon.sdk;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.meituan.android.mrn.engine.MRNLauncher;
import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.media.camera.MCReactVideoRecordViewManager;
import com.meituan.doraemon.sdk.launcher.check.IMCCheckDependentSDKInit;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.arbiter.hook.ArbiterHook;
import com.sankuai.meituan.router.RouterInstrumentation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class MCDiffAdapter {

    static {
        b.a("24c1d1869a94ff5e464c1a48e656c7ab");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set on the first initHookActivity call before injection is tried, so later calls do nothing
     * even if that injection threw.
     */
    public static volatile boolean isHookActivityInited = false;

    public static List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        if (PatchProxy.isSupport(new Object[]{reactContext}, null, changeQuickRedirect, true, "712c1d8d064f739ab5a477e1d85861a3", 4611686018427387904L)) {
            return (List<ViewManager>) PatchProxy.accessDispatch(new Object[]{reactContext}, null, changeQuickRedirect, true, "712c1d8d064f739ab5a477e1d85861a3");
        }
        // Returns a fixed-size list holding one new video-record view manager, created fresh on
        // every call.
        return Arrays.<ViewManager>asList(new MCReactVideoRecordViewManager());
    }

    public static boolean isAppDebug() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2c615f7e007a841812c1ad82e56cea8f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2c615f7e007a841812c1ad82e56cea8f")).booleanValue();
        }
        // Reads the debug flag from the shared APIEnviroment singleton.
        return APIEnviroment.getInstance().isDebug();
    }

    public static void initMRNLauncher(MRNLauncher mrnLauncher) {
        if (PatchProxy.isSupport(new Object[]{mrnLauncher}, null, changeQuickRedirect, true, "3a1661e12e79954de7d014fb9aa9fb27", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mrnLauncher}, null, changeQuickRedirect, true, "3a1661e12e79954de7d014fb9aa9fb27");
        } else if (mrnLauncher != null) {
            mrnLauncher.a(new InitProvider()).a(new InitCity());
        }
    }

    public static void initHookActivity(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "d5394dc640e53fda15be8a65f300ba4c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "d5394dc640e53fda15be8a65f300ba4c");
        } else if (!isHookActivityInited) {
            isHookActivityInited = true;
            try {
                ArbiterHook.injectInstrumentationHook(context);
            } catch (Exception e) {
                // A failed injection is only logged, and the router instrumentation below is still
                // added.
                e.printStackTrace();
            }
            ArbiterHook.addMTInstrumentation(new RouterInstrumentation(context, null));
        }
    }

    public static boolean canOpenOtherAppActivity() {
        return true;
    }

    /**
     * Accepts the map and leaves it unchanged.
     */
    public static void registerMTGuardInit(Map<Class, IMCCheckDependentSDKInit> mtguard) {

    }
}
