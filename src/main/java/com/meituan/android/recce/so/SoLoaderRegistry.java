/*
 * Keeps one process-wide SoLoader2 in a static field and routes initialization, loading and
 * readiness checks to it. Callers register a loader with setLoader first. Without a registered
 * loader, init only logs, load reports an error result to its callback, and isLoaded returns
 * false. Exceptions thrown by the loader are caught and logged, and load also turns them into an
 * error result. getSupportedAbis joins the device's ABI list for logging and for DefaultSoLoader's
 * event fields.
 */
package com.meituan.android.recce.so;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.result.Result2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SoLoaderRegistry {

    /**
     * Robust patch redirect passed to each PatchProxy.isSupport check below; when a patch is
     * present the call goes to accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Exposes a library name; SoLoadResult extends it, and DefaultSoLoader's results return the
     * manager's message here.
     */
    public interface SoInfo {
        String getSoName();
    }

    /**
     * Marker with no members, used as a type bound such as DefaultSoLoader's first type argument.
     */
    public interface SoLoaderType {

    }

    public static String TAG = "";
    /**
     * Set by setLoader and null until then, which is why each delegating method checks it first.
     */
    public static SoLoader2 loader;

    static {
        Paladin.record(3508423392249138990L);
    }

    /**
     * rn is passed unchanged to the loader's init. Exceptions from the loader are swallowed after
     * logging, so a caller cannot tell that init failed.
     */
    public static void init(Context context, boolean rn) {
        Object[] objArr = {context, new Byte(rn ? (byte) 1 : (byte) 0)};

        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;

        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
            return;
        }
        Log.d(TAG, "" + rn);
        SoLoader2 soLoader2 = loader;
        if (soLoader2 == null) {
            Log.e(TAG, "");
            return;
        }
        try {
            soLoader2.init(context, rn);
        } catch (Exception e) {
            Log.e(TAG, "", e);
        }
    }

    //加载so
    public static void load(SoResultCallback callback) {
        // Loading is started by handing callback to the registered loader's setListener, so the
        // result arrives later through that loader. Failures detected here are reported to
        // callback at once as error results, but only when callback is non-null.
        Object[] objArr = {callback};

        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;

        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
            return;
        }
        Log.d(TAG, "");
        SoLoader2 soLoader2 = loader;
        if (soLoader2 == null) {
            Log.e(TAG, "");
            if (callback != null) {
                callback.onResult(Result2.ofError(""));
            }
            return;
        }
        try {
            // For DefaultSoLoader this call starts the load through MTRecceSoManager rather than
            // only storing the listener.
            soLoader2.setListener(callback);
        } catch (Exception e) {
            Log.e(TAG, "", e);
            if (callback != null) {
                callback.onResult(Result2.ofError("" + e.getMessage()));
            }
        }
    }

    /**
     * 注册自定义的加载器
     */
    public static void setLoader(SoLoader2 loader) {
        Object[] objArr = {loader};

        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;

        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
            return;
        }
        // A null loader is rejected and leaves any earlier registration in place; a non-null one
        // replaces it.
        if (loader == null) {
            Log.e(TAG, "");
            return;
        }
        Log.d(TAG, "" + loader.getClass().getSimpleName());
        // The parameter shadows the static field, so the class name is needed to assign the field.
        SoLoaderRegistry.loader = loader;
    }

    private static SoLoader2 getLoader() {
        return loader;
    }


    /**
     * Has no patch check. The answer comes from loader.isReady(), which DefaultSoLoader fixes at
     * true, so this returns true once that loader is registered, whatever the load outcome.
     */
    public static boolean isLoaded() {
        SoLoader2 loader2 = loader;
        if (loader2 == null) {
            Log.e(TAG, "");
            return false;
        }
        boolean ready = loader2.isReady();
        Log.d(TAG, "" + ready);
        return ready;
    }

    //获得设备支持的ABI列表
    public static String getSupportedAbis() {

        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;

        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect2, true, "");
        }
        String[] abis;
        // From API 21 the ordered SUPPORTED_ABIS list is used; older releases expose only the
        // primary and secondary ABI fields.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            abis = Build.SUPPORTED_ABIS;
        } else {
            abis = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        }

        StringBuilder sb = new StringBuilder();
        if (abis != null) {
            // Entries keep their order, and a separator is appended after each entry except the
            // last. For example, with arm64-v8a and armeabi-v7a the separator follows arm64-v8a
            // only. A null array yields an empty result.
            for (int i = 0; i < abis.length; i++) {
                sb.append(abis[i]);
                if (i != abis.length - 1)
                    sb.append("");
            }
        }
        String result = sb.toString();
        Log.d(TAG, "" + result);
        return result;
    }

    /**
     * Only logs the flag, behind the same patch check as the public methods.
     */
    private static void logSwitch(boolean success) {
        Object[] objArr = {new Byte(success ? (byte) 1 : (byte) 0)};

        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;

        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
            return;
        }
        Log.d(TAG, "" + success);
    }
}
