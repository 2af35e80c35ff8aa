/*
 * Reports whether spoken-feedback accessibility is active, through an asynchronous and a
 * synchronous MSI API method. Both delegate to checkOpenState, which queries the system
 * AccessibilityManager via the MsiEnvironment context, reports the result through the callback and
 * also returns it. Each method first asks PatchProxy whether a redirect applies and, if so,
 * returns the dispatched result instead of running its own body.
 */
package com.meituan.msi.api.accessibility;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class AccessibilityApi implements IMsiApi {

    /**
     * Passed to ApiError.error when the system query throws, so the caller receives this code
     * alongside the exception message.
     */
    public static final int ERROR_CODE = 20001;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6232052868569053117L);
    }

    @MsiApiMethod(name = "checkIsOpenAccessibility", response = AccessibilityResponse.class)
    public void checkIsOpenAccessibility(final MsiCallback callback) {
        Object[] args = {callback};
        ChangeQuickRedirect redirect = AccessibilityApi.changeQuickRedirect;
        // When PatchProxy reports support for this method key, the call goes to accessDispatch and
        // the body below is skipped.
        if (PatchProxy.isSupport(args, this, redirect, false, "13d63ce41246d3a5df228e4f0579ae18",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "13d63ce41246d3a5df228e4f0579ae18");
            return;
        }
        checkOpenState(callback);
    }

    @MsiApiMethod(name = "checkIsOpenAccessibilitySync", response = AccessibilityResponse.class)
    public AccessibilityResponse checkIsOpenAccessibilitySync(final MsiCallback callback) {
        Object[] args = {callback};
        ChangeQuickRedirect redirect = AccessibilityApi.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6536b1951a4be8752403602ee711d28d",
                4611686018427387904L)) {
            return (AccessibilityResponse) PatchProxy.accessDispatch(args, this, redirect, false,
                    "6536b1951a4be8752403602ee711d28d");
        }
        // The callback is notified here too, so a synchronous caller gets the response both
        // through onSuccess and as the return value.
        return checkOpenState(callback);
    }

    private AccessibilityResponse checkOpenState(final MsiCallback callback) {
        Object[] args = {callback};
        ChangeQuickRedirect redirect = AccessibilityApi.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "88f992bbcf2100a3b8db22f77702d78e",
                4611686018427387904L)) {
            return (AccessibilityResponse) PatchProxy.accessDispatch(args, this, redirect, false,
                    "88f992bbcf2100a3b8db22f77702d78e");
        }
        try {
            AccessibilityManager accessibilityManager =
                    (AccessibilityManager) MsiEnvironment.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
            // 已启用的服务列表
            List<AccessibilityServiceInfo> services =
                    accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN);
            AccessibilityResponse response = new AccessibilityResponse();
            // True only when at least one spoken-feedback service is enabled and touch exploration
            // is on; a null or empty list, or touch exploration off, gives false.
            boolean open = services != null && !services.isEmpty() && accessibilityManager.isTouchExplorationEnabled();
            response.open = open;
            callback.onSuccess(response);
            return response;
        } catch (Exception e) {
            callback.onError(e.getMessage(), ApiError.error(ERROR_CODE));
        }
        // Reached only after an exception, once onError has reported the failure; open keeps its
        // default value.
        return new AccessibilityResponse();
    }
}
