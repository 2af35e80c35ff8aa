/*
 * Exposes two UI-thread bridge calls that show or hide the soft keyboard for the activity behind
 * the caller's context, and report the outcome through the given callback. Each method first
 * offers the call to PatchProxy, which can take it over and skip the body. Otherwise it resolves
 * the activity and fails fast with a fatal error when there is none. It then delegates to
 * SoftKeyboardUtils and signals success with a null payload.
 */
package com.meituan.msi.api.keyboard;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.api.component.input.SoftKeyboardUtils;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class KeyboardApi implements IMsiApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8911962159804534061L);
    }

    @MsiApiMethod(name = "showKeyboard", onUiThread = true)
    public void showKeyboard(final MsiCallback callback) {
        Object[] args = {callback};
        ChangeQuickRedirect changeQuickRedirect = KeyboardApi.changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, the call goes to accessDispatch
        // and the local body never runs, so this code never touches the callback.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c8711670265325eb199b76e7a821181c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c8711670265325eb199b76e7a821181c");
            return;
        }
        final Activity activity = callback.context.getActivity();
        if (activity == null) {
            callback.onError("activity is null", ApiError.fatal(58999));
            return;
        }
        // Only the show path catches exceptions; a failure inside the utility becomes a non-fatal
        // error carrying the exception message instead of propagating on the UI thread.
        try {
            SoftKeyboardUtils.showSoftKeyboardByActivity(activity);
            callback.onSuccess(null);
        } catch (Exception e) {
            callback.onError("showKeyboard exception: " + e.getMessage(), ApiError.error(57998));
        }
    }

    @MsiApiMethod(name = "hideKeyboard", onUiThread = true)
    public void hideKeyboard(final MsiCallback callback) {
        Object[] args = {callback};
        ChangeQuickRedirect changeQuickRedirect = KeyboardApi.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "28e99053e7f45962afb8a333d9d0063c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "28e99053e7f45962afb8a333d9d0063c");
            return;
        }
        final Activity activity = callback.context.getActivity();
        if (activity == null) {
            callback.onError("activity is null", ApiError.fatal(58999));
            return;
        }
        // The focused view is passed as is; it can be null when nothing in the window holds focus.
        SoftKeyboardUtils.hideSoftKeyboard(activity.getCurrentFocus(), activity);
        callback.onSuccess(null);
    }
}
