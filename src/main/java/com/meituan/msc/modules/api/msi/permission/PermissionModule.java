/*
 * Counts location permission requests per module and turns them into pass or deny codes with
 * matching messages. Each instance keeps its own counter, store and controller, while the default
 * limit and the checker are static and shared by all instances. Methods guarded by PatchProxy
 * return a dispatched result instead of running their body when one is supported.
 */
package com.meituan.msc.modules.api.msi.permission;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.LocationUtils2;
import com.meituan.msc.modules.api.LocationRequestThrottle;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.manager.ModuleBase;
import com.meituan.msc.modules.manager.ModuleName;
import com.meituan.msi.privacy.permission.MsiPermissionStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@ModuleName(name = "PermissionModule")
public final class PermissionModule extends ModuleBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PermissionController controller;
    /**
     * 拦截码
     */
    public static final int RESULT_PASS = 0;
    /**
     * checkDenyLimit and getDenyMessage use the literal 1 for this code rather than the constant.
     */
    public static final int RESULT_DENIED_TIMES = 1;
    public static final int RESULT_DENIED_48H = 2;

    public PermissionStore permissionStore;

    /**
     * 权限拒绝次数
     */
    public int denyCount;

    /**
     * Copied from defaultMaxDenyCount in the constructor, so later changes to the default only
     * reach modules built afterwards.
     */
    public int maxDenyCount;
    public static int defaultMaxDenyCount = 3;
    /**
     * Shared by every module; while it is null, invokeChecker reports false.
     */
    public static PermissionChecker2 checker;

    static {
        Paladin.record(4260012656204976729L);
    }

    public PermissionModule(EngineContext engineContext) {
        super();
        permissionStore = new PermissionStore();
        maxDenyCount = defaultMaxDenyCount;
        controller = new PermissionController(engineContext, this);
    }

    private PermissionController getController() {
        return controller;
    }

    /**
     * 额外检查定位权限的请求次数
     *
     * @param scopes 权限列表
     * @return 检查结果
     */
    private int checkDenyLimit(String[] scopes) {
        Object[] objArr = {scopes};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8e01638d00401856ef58bd3d91496ba0", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8e01638d00401856ef58bd3d91496ba0")).intValue();
        }
        // Only requests containing a location scope are counted; all others pass straight through
        // with 0.
        if (LocationUtils2.hasLocateScope(scopes)) {
            // The counter rises before the comparison and even on denied calls, so with the
            // default limit of 3 the first three calls leave it at 1, 2 and 3, and the fourth
            // makes it 4 and returns 1.
            int i = this.denyCount + 1;
            this.denyCount = i;
            if (i > this.maxDenyCount) {
                return 1;
            }
            // The 48-hour throttle is consulted only when the runtime has a native engine; without
            // one, a request under the limit passes.
            if (getRuntime().nativeEngine != null && !LocationRequestThrottle.shouldRequest(getRuntime().getAppId())) {
                return 2;
            }
        }
        return 0;
    }

    private String getDenyMessage(int result) {
        Object[] objArr = {Integer.valueOf(result)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "207e6b82464f409a173d7eda57c32646", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "207e6b82464f409a173d7eda57c32646");
        }
        String str = "auth denied ";
        if (result == 1) {
            // For code 1 with the limit at 3 this yields "auth denied system permission has been
            // denied more than 3 times".
            return str + "system permission has been denied more than " + this.maxDenyCount + " times";
        }
        if (result != 2) {
            // Code 0 and any unknown code get the bare prefix.
            return str;
        }
        return str + "checkPermissionPer48h";
    }

    private boolean invokeChecker(Activity activity, String[] permissions, String msiScene) {
        Object[] objArr = {activity, permissions, msiScene};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f01c5a02c66ee6f364abf15c0892b3b8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f01c5a02c66ee6f364abf15c0892b3b8")).booleanValue();
        }
        PermissionChecker2 permissionChecker2 = checker;
        if (permissionChecker2 != null) {
            return permissionChecker2.check(activity, permissions, msiScene);
        }
        // No registered checker means the check fails.
        return false;
    }

    private MsiPermissionStore getPermissionStore() {
        return this.permissionStore;
    }

    /**
     * Only modules constructed after this call pick up the new limit.
     */
    public static void setDefaultMaxDenyCount(int maxDenyCount) {
        defaultMaxDenyCount = maxDenyCount;
    }

    private static void setChecker(PermissionChecker2 checker2) {
        checker = checker2;
    }

    private static PermissionChecker2 getChecker() {
        return checker;
    }

    public interface PermissionChecker2 {
        boolean check(@NonNull Activity activity, @NonNull String[] permissions, String scene);
    }
}
