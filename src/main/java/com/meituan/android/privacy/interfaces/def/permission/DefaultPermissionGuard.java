/*
 * Handles permission checks and requests for callers by looking up permission definitions in the
 * shared PermissionGuard and answering with integer result codes. Synchronous checks return a code
 * at once, async checks run on a Jarvis executor, and every reported result goes through
 * notifyResult, which moves PermissionResultCallback delivery onto the main thread. A request from
 * an Activity is wrapped in a PermissionRequest2 and handed, on the main thread, to a
 * PermissionUtils2 helper kept per Activity. The helper calls back into startPermissionRequest,
 * which shows PermissionResultFrg on Android M and later. Helpers live in a weak-keyed map guarded
 * by this object's monitor and are resumed or removed through resumeHelper and removeHelper.
 */
package com.meituan.android.privacy.interfaces.def.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.support.annotation.GuardedBy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.UiThread;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.PermissionCallback;
import com.meituan.android.privacy.interfaces.PermissionGuard;
import com.meituan.android.privacy.interfaces.PermissionResultCallback;
import com.meituan.android.privacy.interfaces.PrivacyModeListener;
import com.meituan.android.privacy.interfaces.def.permission.ui.PermissionResultFrg;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.util.Map;
import java.util.WeakHashMap;

public class DefaultPermissionGuard implements IPermissionGuard, PermissionRequestHandler {
    /**
     * Each method below first asks PatchProxy whether a replacement is registered for it; when one
     * is, the call is dispatched there and the rest of the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5089495608821214167L);
    }

    /**
     * 保存每个Activity对应的helper
     */
    @GuardedBy("this")
    public final Map<Activity, PermissionUtils2> activityHelpers = new WeakHashMap<>();

    /**
     * Captured once when the singleton is built, so later changes to Holder.instance are not seen
     * here.
     */
    public final PermissionGuard permissionGuard = PermissionGuard.Holder.instance;

    // 单例
    public static volatile DefaultPermissionGuard instance;

    public static DefaultPermissionGuard getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = DefaultPermissionGuard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "29510e5f7059cdc127d178ec8bc5723d", 4611686018427387904L)) {
            return (DefaultPermissionGuard) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "29510e5f7059cdc127d178ec8bc5723d");
        }
        // Double-checked locking: the volatile field makes a fully built instance visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized (DefaultPermissionGuard.class) {
                if (instance == null) {
                    instance = new DefaultPermissionGuard();
                }
            }
        }
        return instance;
    }

    @Override
    public int checkPermission(@Nullable Context context, String permissionId, String sourceName) {
        Object[] objArr = {context, permissionId, sourceName};
        ChangeQuickRedirect changeQuickRedirect = DefaultPermissionGuard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d638e1497bd9b2e36974322664ac514f", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d638e1497bd9b2e36974322664ac514f");
        }
        // Delegates with isCtaTips false; the four-argument version never reads that flag.
        return checkPermission(context, permissionId, sourceName, false);
    }

    @Override
    public int checkPermission(@Nullable Context context, String permissionId, String sourceName, boolean isCtaTips) {
        Object[] objArr = {context, permissionId, sourceName, new Byte(isCtaTips ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = DefaultPermissionGuard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "df9736c2053555dc545cb2d9ee6594e0", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "df9736c2053555dc545cb2d9ee6594e0");
        }
        // The guard is given the caller's context and lifecycle callbacks are registered before
        // the lookup; the return of getContext is not used here.
        permissionGuard.getContext(context);
        PermissionLifecycleCallbacks.getInstance().register(context);
        AbstractPermission impl = permissionGuard.getPermission(permissionId);

        // The order of the checks sets the result. An unknown id gives -8. A definition with null
        // system permissions, such as AlwaysGrantedPermission, gives 2 before the "__checkOnly"
        // test. A check-only caller gets -13 if granted and -14 if not. Anyone else gets 2 if
        // granted, otherwise -7 when isSupported is true and -4 when it is false. Example: an
        // AllOfPermissions not yet granted but with one supported entry, checked from source "x",
        // returns -7.
        if (impl == null) {
            return -8;
        } else if (impl.getPermissions() == null) {
            return 2;
        } else if ("__checkOnly".equals(sourceName)) {
            return impl.isGranted() ? -13 : -14;
        } else if (impl.isGranted()) {
            return 2;
        }
        if (impl.isSupported()) {
            return -7;
        } else {
            return -4;
        }
    }

    @Override
    public void checkPermissionAsync(@Nullable final Context context, final String permission, final String callerId, @NonNull final PermissionCallback callback) {
        Object[] objArr = {context, permission, callerId, callback};
        ChangeQuickRedirect changeQuickRedirect = DefaultPermissionGuard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "527a7c88d9b48089cb80134e5ca059c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "527a7c88d9b48089cb80134e5ca059c6");
            return;
        }
        // Runs the three-argument check off the calling thread and reports with request code -1.
        // Because the executor thread is not the main thread, a PermissionResultCallback receives
        // its result through the main handler.
        Jarvis.obtainExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                notifyResult(callerId, permission, callback, checkPermission(context, permission, callerId), -1);
            }
        });
    }

    @Override
    public void requestPermission(@NonNull Activity activity, String permissionId, String callerId, PermissionCallback callback) {
        Object[] objArr = {activity, permissionId, callerId, callback};
        ChangeQuickRedirect changeQuickRedirect = DefaultPermissionGuard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0e4ce4e19734cf7009498ea6c29ce258", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0e4ce4e19734cf7009498ea6c29ce258");
            return;
        }
        permissionGuard.getContext(activity);
        AbstractPermission impl = permissionGuard.getPermission(permissionId);
        // An unknown id is reported at once on the caller's thread with -8, and no helper or
        // lifecycle registration is created.
        if (impl == null) {
            notifyResult(callerId, permissionId, callback, -8, -1);
            return;
        }
        // Every request entering here is tagged with source "sys".
        startRequest(activity, permissionId, callerId, callback, "sys");
    }

    @Override
    public void registerPermissionGrantListener(@NonNull String permissionIdList, @NonNull PermissionCallback callback) {
        Object[] objArr = {permissionIdList, callback};
        ChangeQuickRedirect changeQuickRedirect = DefaultPermissionGuard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e95fc3a08b31b4947f03bcc3ea71b9d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e95fc3a08b31b4947f03bcc3ea71b9d5");
            return;
        }
        // Listener bookkeeping stays with the shared PermissionGuard, under the same id string
        // passed in.
        permissionGuard.registerGrantListener(permissionIdList, callback);
    }

    @Override
    public void unregisterPermissionGrantListener(@NonNull String permissionIdList, @NonNull PermissionCallback callback) {
        Object[] objArr = {permissionIdList, callback};
        ChangeQuickRedirect changeQuickRedirect = DefaultPermissionGuard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1ed273b2e19f6718c8a25371918e3b9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1ed273b2e19f6718c8a25371918e3b9c");
            return;
        }
        permissionGuard.unRegisterGrantListener(permissionIdList, callback);
    }

    /**
     * Privacy mode is always reported off; registering a listener stores nothing and returns
     * false, and the setter and unregister calls have no effect.
     */
    @Override
    public boolean isPrivacyMode(@NonNull Context context) {
        return false;
    }

    @Override
    public boolean registerPrivacyModeListener(@NonNull Context context, @NonNull PrivacyModeListener listener) {
        return false;
    }

    @Override
    public void setPrivacyMode(@NonNull Context context, boolean enabled) {

    }

    @Override
    public void unregisterPrivacyModeListener(@NonNull Context context, @NonNull PrivacyModeListener listener) {

    }

    /**
     * 根据回调类型，在不同的线程通知结果。
     *
     * @param sourceName 调用方的描述
     */
    @Override
    public final void notifyResult(String sourceName, final String permissionId, @NonNull final PermissionCallback callback, final int result, int requestCode) {
        Object[] objArr = {sourceName, permissionId, callback, new Integer(result), new Integer(requestCode)};
        ChangeQuickRedirect changeQuickRedirect = DefaultPermissionGuard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0bc8e9d748d2a85a33ceecf5ce755624", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0bc8e9d748d2a85a33ceecf5ce755624");
        } else if (callback instanceof PermissionResultCallback && Thread.currentThread() != Looper.getMainLooper().getThread()) {
            permissionGuard.mMainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    callback.onResult(permissionId, result);
                }
            });
        } else {
            callback.onResult(permissionId, result);
        }
    }

    /**
     * These three overrides have empty bodies, so system permission results passed to them change
     * nothing here.
     */
    @Override
    public final void onRequestPermissionsResult(Activity activity, String[] permissions, int requestCode) {

    }

    @Override
    public final void onRequestPermissionsResult(Fragment fragment, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    @Override
    public final void onRequestPermissionsResult(android.support.v4.app.Fragment fragment, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    /**
     * 把结果交给该Activity对应的helper处理
     */
    @Override
    public final void dispatchActivityResult(@Nullable Activity activity, String callerId, String permissionId, @NonNull PermissionCallback callback, int requestCode, int resultCode) {
        Object[] objArr = {activity, callerId, permissionId, callback, new Integer(requestCode), new Integer(resultCode)};
        ChangeQuickRedirect changeQuickRedirect = DefaultPermissionGuard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c2e0a473a5f972c7db74681a9729b71b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c2e0a473a5f972c7db74681a9729b71b");
            return;
        }
        PermissionUtils2 helper;
        // Only the map lookup holds the lock; the helper is called after the monitor is released,
        // so its work does not block other threads using the map.
        synchronized (this) {
            helper = activityHelpers.get(activity);
        }
        // A result for an Activity with no helper, such as one already removed or collected, is
        // dropped without notifying the callback.
        if (helper == null) {
            return;
        }
        helper.onActivityResult(requestCode, resultCode);
    }

    private void startRequest(@NonNull Activity activity, final String permissionId, final String callerId, final PermissionCallback callback,
                              String source) {
        Object[] objArr = {activity, permissionId, callerId, callback, source};
        ChangeQuickRedirect changeQuickRedirect = DefaultPermissionGuard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "75dc600f5a1bdcb250cb4cbbefa29803", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "75dc600f5a1bdcb250cb4cbbefa29803");
            return;
        }
        // Lifecycle registration and helper creation run on the calling thread; only the handoff
        // to the helper needs the main thread.
        PermissionLifecycleCallbacks.getInstance().register(activity);
        final PermissionUtils2 helper = getOrCreateHelper(activity);

        final PermissionRequest2 request = new PermissionRequest2(source, callerId, permissionId, callback);
        // 检测当前线程和主线程，相同的话直接请求，否则通过mMainHandler来切换线程。
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            performRequest(helper, request);
        } else {
            permissionGuard.mMainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    performRequest(helper, request);
                }
            });
        }

    }

    /**
     * 在UIThread把申请交给helper处理
     */
    @UiThread
    private void performRequest(@NonNull PermissionUtils2 helper, @NonNull PermissionRequest2 request) {
        Object[] objArr = {helper, request};
        ChangeQuickRedirect changeQuickRedirect = DefaultPermissionGuard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "adb70dda869934479e9abcba6fbff8a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "adb70dda869934479e9abcba6fbff8a6");
            return;
        }
        // Marked @UiThread; the helper is expected to call startPermissionRequest back when it
        // needs the system prompt.
        helper.handleRequest(request);
    }

    @RequiresApi(api = 23)
    @Override
    public final void requestFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        Object[] objArr = {fragment, permissions, new Integer(requestCode)};
        ChangeQuickRedirect changeQuickRedirect = DefaultPermissionGuard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "07b85bf62bb4986dc36db26e976df710", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "07b85bf62bb4986dc36db26e976df710");
            return;
        }
        // The result of getSys() is discarded; the request goes straight to the Fragment, which
        // delivers the outcome to that Fragment's own result callback.
        permissionGuard.getSys();
        fragment.requestPermissions(permissions, requestCode);
    }

    @RequiresApi(api = 23)
    @Override
    public final void requestFromFragment(android.support.v4.app.Fragment fragment, String[] permissions, int requestCode) {
        Object[] objArr = {fragment, permissions, new Integer(requestCode)};
        ChangeQuickRedirect changeQuickRedirect = DefaultPermissionGuard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fedc03d16c6aae5f778a84d89be4cbbe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fedc03d16c6aae5f778a84d89be4cbbe");
            return;
        }
        permissionGuard.getSys();
        fragment.requestPermissions(permissions, requestCode);
    }

    @Override
    public final void startPermissionRequest(@NonNull final PermissionUtils2 helper, @NonNull final Activity activity, @NonNull final PermissionRequest2 request) {
        Object[] objArr = {helper, activity, request};
        ChangeQuickRedirect changeQuickRedirect = DefaultPermissionGuard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "311e413a07a39367a12ac38cc25e8830", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "311e413a07a39367a12ac38cc25e8830");
            return;
        }
        // Android M以上才需要通过Fragment申请，M以下直接返回结果
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This object is passed as the PermissionRequestHandler, so the Fragment's results
            // come back through this class.
            PermissionResultFrg.request(activity, request.callerId, request.permission, request.callback, this);
        } else {
            helper.onActivityResult(2, 0);
        }
    }

    /**
     * Synchronized on this, the same monitor that guards activityHelpers, so two threads
     * requesting for one Activity end up with the same helper.
     */
    @NonNull
    private synchronized PermissionUtils2 getOrCreateHelper(@NonNull Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect = DefaultPermissionGuard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b50fa6179a7551d685acf00dc4e98d3e", 4611686018427387904L)) {
            return (PermissionUtils2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b50fa6179a7551d685acf00dc4e98d3e");
        }
        PermissionUtils2 helper = activityHelpers.get(activity);
        if (helper == null) {
            helper = new PermissionUtils2(this, activity);
            activityHelpers.put(activity, helper);
        }
        return helper;
    }

    /**
     * 在已有helper的情况下通知其恢复。
     */
    @UiThread
    public final synchronized void resumeHelper(@NonNull Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect = DefaultPermissionGuard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ddaf8aaef53d286df66b5d5bb9e62523", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ddaf8aaef53d286df66b5d5bb9e62523");
            return;
        }
        // Does nothing when the Activity has no helper yet; it never creates one.
        PermissionUtils2 helper = activityHelpers.get(activity);
        if (helper != null) {
            helper.resume();
        }
    }

    /**
     * removeHelper的逻辑就是直接移除Activity。
     */
    @UiThread
    public final synchronized void removeHelper(@NonNull Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect = DefaultPermissionGuard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "baa060dfea3be382f25941fad68c6025", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "baa060dfea3be382f25941fad68c6025");
            return;
        }
        // Later results for this Activity are then dropped by dispatchActivityResult, and the next
        // request creates a new helper.
        activityHelpers.remove(activity);
    }
}
