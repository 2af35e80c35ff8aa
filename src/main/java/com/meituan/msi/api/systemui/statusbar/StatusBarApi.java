/*
 * Handles the setStatusBarStyle call on the UI thread. It turns the requested style into a flag
 * and applies it to the caller's activity through StatusBarUtils2, then reports success or error
 * code 20010 through the callback.
 */
package com.meituan.msi.api.systemui.statusbar;

import android.text.TextUtils;
import android.util.Pair;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.util.StatusBarUtils2;

public class StatusBarApi implements IMsiApi {

    static {
        Paladin.record(5010759375867732981L);
    }

    public static final int ERROR_CODE = 20010;

    @MsiApiMethod(name = "setStatusBarStyle", onUiThread = true, request = StatusBarStyleParam.class)
    public void setStatusBarStyle(StatusBarStyleParam statusBarStyle, MsiCallback iApiCallback) {
        // True only for "black" (dark text); "white" or a null style gives false.
        boolean lightStatusbar = TextUtils.equals(statusBarStyle.style, StatusBarStyleParam.STYLE_BLACK);
        Pair<Boolean, String> resultPair = StatusBarUtils2.setStatusBarDarkMode(iApiCallback.context.getActivity(), lightStatusbar);
        // The pair's first element says whether the style was applied; the second holds the
        // failure detail appended to the error message.
        if (resultPair.first) {
            iApiCallback.onSuccess((Object) null);
        } else {
            iApiCallback.onError("StatusBarUtils.setStatusBarStyleLight() exception : " + resultPair.second, ApiError.error(ERROR_CODE));
        }
    }
}
