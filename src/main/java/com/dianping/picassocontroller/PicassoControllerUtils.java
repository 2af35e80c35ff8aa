/*
 * Static helpers that register bridge module classes and JS bundles and turn a raw script name
 * into a short name. Both registerJSBundle overloads end in JSBundleManager.registerJSBundle; the
 * deprecated one ignores its Context and forwards to the two-argument form. registerBridgeModule
 * adds the class through PicassoModuleUtil, then calls injectModule(null) on the main engine from
 * PicassoJSEngineManager. obtainJSName works on the string alone and touches no shared state.
 */
package com.dianping.picassocontroller;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.picassocontroller.annotation.PicassoModuleUtil;
import com.dianping.picassocontroller.jse.PicassoJSEngineManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PicassoControllerUtils {
    /**
     * Starts null; when it is set and PatchProxy.isSupport accepts a call, that method returns
     * PatchProxy.accessDispatch's result instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(904829038181878570L);
    }

    @Deprecated
    public static void registerBridgeModule(Context context, Class bridgeModuleClass) {

        ChangeQuickRedirect changeQuickRedirect = PicassoControllerUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context, bridgeModuleClass}, null, changeQuickRedirect, true, "7fed90e1e1269b1715d0657b90abfae9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, bridgeModuleClass}, null, changeQuickRedirect, true, "7fed90e1e1269b1715d0657b90abfae9");
            return;
        }
        // Registration happens before the engine call below, so the class is already recorded when
        // injectModule runs.
        PicassoModuleUtil.registerModuleClass(bridgeModuleClass);
        PicassoJSEngineManager.getInstance(context).getMainEngine().injectModule(null);
    }

    @Deprecated
    public static void registerJSBundle(Context context, String fileDir, String bundleName) {

        ChangeQuickRedirect changeQuickRedirect = PicassoControllerUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context, fileDir, bundleName}, null, changeQuickRedirect, true, "4bd34aa76bd4d5e4a34b8f881228c0ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, fileDir, bundleName}, null, changeQuickRedirect, true, "4bd34aa76bd4d5e4a34b8f881228c0ce");
            return;
        }
        // The context parameter is not used on this path.
        registerJSBundle(fileDir, bundleName);
    }

    public static void registerJSBundle(String fileDir, String bundleName) {

        ChangeQuickRedirect changeQuickRedirect = PicassoControllerUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{fileDir, bundleName}, null, changeQuickRedirect, true, "7bdeaee3f371c8d3d59e2ffeab4f72d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fileDir, bundleName}, null, changeQuickRedirect, true, "7bdeaee3f371c8d3d59e2ffeab4f72d8");
            return;
        }
        JSBundleManager.registerJSBundle(fileDir, bundleName);
    }

    public static String obtainJSName(String rawJSName) {

        ChangeQuickRedirect changeQuickRedirect = PicassoControllerUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{rawJSName}, null, changeQuickRedirect, true, "a06cdd7b50fcaccbdefeab7744e92ea9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{rawJSName}, null, changeQuickRedirect, true, "a06cdd7b50fcaccbdefeab7744e92ea9");
        }
        // Null and empty input both map to an empty string, never null.
        if (TextUtils.isEmpty(rawJSName)) {
            return "";
        }
        // Names without "@" come back unchanged, slashes included: "a/b" stays "a/b".
        if (!rawJSName.contains("@")) {
            return rawJSName;
        }
        // For "@scope/pkg/main" the split gives three parts and the last part, "main", is
        // returned.
        String[] shortNameArray = rawJSName.split("/");
        if (shortNameArray.length > 1) {
            return shortNameArray[shortNameArray.length - 1];
        } else {
            // A name with "@" but no usable slash, such as "@foo" or "a@b/" (split drops trailing
            // empty parts), gives an empty string.
            return "";
        }
    }

}
