/*
 * Stateless helpers for the account screens. They cover a connectivity check, showing, hiding and
 * toggling the soft keyboard and testing whether it is visible, a reflective cursor-drawable
 * setter, a mode flag read from ParamsManager, and copying a TokenBaseModel login response into a
 * User. Most methods first go through PatchProxy and return a registered patch's result when there
 * is one. isConnected, getActiveNetworkInfo, the Activity and View overloads of hideSoftInput, and
 * getI18nCode skip that check.
 */
package com.meituan.epassport.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.ParamsManager;
import com.meituan.epassport.base.datastore.User;
import com.meituan.epassport.base.network.model.AccessToken;
import com.meituan.epassport.base.network.model.AccountInfo;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;

public class AccountUtils {
    public static final int NETWORK_NO = -1;

    /**
     * True only when an active network exists and reports itself connected. With no active network
     * the info is null and the result is false.
     */
    public static boolean isConnected(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network; callers must handle
     * that. The manager itself is not null-checked.
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context
                .CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }

    public static final int NETWORK_WIFI = 1;

    public static final int NETWORK_4G = 4;

    public static final int NETWORK_3G = 3;

    public static final int NETWORK_2G = 2;

    public static final int NETWORK_UNKNOWN = 5;

    public static final int NETWORK_TYPE_IWLAN = TelephonyManager.NETWORK_TYPE_IWLAN;

    public static final int NETWORK_TYPE_GSM = TelephonyManager.NETWORK_TYPE_GSM;

    public static final int NETWORK_TYPE_TD_SCDMA = TelephonyManager
            .NETWORK_TYPE_TD_SCDMA;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1010815192137165899L);
    }

    /**
     * The int is written as it is into TextView's private mCursorDrawableRes field, so it is taken
     * as a drawable resource id, not a colour value. Any failure, such as a missing field or
     * blocked reflective access, is swallowed and leaves the cursor unchanged.
     */
    @SuppressWarnings("ConstantConditions")
    public static void setCursorDrawableColor(EditText editText, int color) {
        if (PatchProxy.isSupport(new Object[]{editText, color},
                        null, changeQuickRedirect, true, "796cf6df288b4cadde346dcbde9b2561", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{editText, color}, null,
                    changeQuickRedirect, true, "796cf6df288b4cadde346dcbde9b2561");
            return;
        }
        try {
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(editText, color);
        } catch (Exception ignored) {
        }
    }

    /**
     * peekDecorView returns null when the window's decor has not been created yet, and unlike
     * getDecorView it does not force creation; in that case nothing happens.
     */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Does nothing for a null view or when the input method service is unavailable, so it can be
     * called without checks.
     */
    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Clears focus first so the field no longer holds input focus once the keyboard is hidden.
     * context and editText must be non-null.
     */
    public static void hideSoftInput(Context context, EditText editText) {
        if (PatchProxy.isSupport(new Object[]{context, editText},
                        null, changeQuickRedirect, true, "2c22d95efc7627fec2fd326fed0cc3c7",
                        4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, editText}, null,
                    changeQuickRedirect, true, "2c22d95efc7627fec2fd326fed0cc3c7");
            return;
        }
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * The input method only shows the keyboard for the focused view, so the field is made
     * focusable and asked for focus first. If it still cannot take focus, showSoftInput has no
     * effect.
     */
    public static void showSoftInput(Context context, EditText editText) {
        if (PatchProxy.isSupport(new Object[]{context, editText},
                        null, changeQuickRedirect, true, "c0b2624acb3f3b3676478b531a262fb7",
                        4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, editText}, null,
                    changeQuickRedirect, true, "c0b2624acb3f3b3676478b531a262fb7");
            return;
        }
        //get focus
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * The field is focused first, as in showSoftInput. Toggling with hide flag HIDE_NOT_ALWAYS
     * will not close a keyboard that was opened with SHOW_FORCED.
     */
    public static void toggleSoftInput(Context context, EditText editText) {
        if (PatchProxy.isSupport(new Object[]{context, editText},
                        null, changeQuickRedirect, true, "aa4246e55c6d82ebd3a6c8c415745753",
                        4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, editText}, null,
                    changeQuickRedirect, true, "aa4246e55c6d82ebd3a6c8c415745753");
            return;
        }
        //get focus
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Compares the root view's height with the visible window frame. Example: with a root of 2340
     * px, a visible height of 1500 px and density 3.0, the difference is 840, which is above 128 ×
     * 3 = 384, so the result is true.
     */
    public static boolean isSoftKeyboardShown(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity},
                        null, changeQuickRedirect, true, "0996b808be12e51df8e6e6a9ef858b9f",
                        4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{activity}, null,
                    changeQuickRedirect, true, "0996b808be12e51df8e6e6a9ef858b9f");
        }
        final View rootView = activity.getWindow().getDecorView()
                .findViewById(android.R.id.content);
        final Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);

        final DisplayMetrics metrics = rootView.getResources().getDisplayMetrics();
        // The difference also includes system bars, which is why the threshold is 128 dp rather
        // than zero.
        final int heightDiff = rootView.getRootView().getHeight() - (rect.bottom - rect.top);
        return heightDiff > (128 * metrics.density);
    }

    /**
     * Any nonzero part type from the required params counts as true; only 0 gives false.
     */
    public static boolean isERP() {
        if (PatchProxy.isSupport(new Object[]{},
                        null, changeQuickRedirect, true, "c1b24e44822f439d609a53ef6da06b13",
                        4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null,
                    changeQuickRedirect, true, "c1b24e44822f439d609a53ef6da06b13");
        }
        return ParamsManager.INSTANCE.getRequiredParams().getPartType() != 0;
    }

    /**
     * Copies fields only from the parts that are present. A null account info or access token
     * leaves those User fields at their defaults instead of failing.
     */
    public static User tokenToUser(@NonNull TokenBaseModel originData){
        if (PatchProxy.isSupport(new Object[]{originData},
                        null, changeQuickRedirect, true, "9b1778e7f0fbd22e6c349b81a6af8299",
                        4611686018427387904L)) {
            return (User) PatchProxy.accessDispatch(new Object[]{originData}, null,
                    changeQuickRedirect, true, "9b1778e7f0fbd22e6c349b81a6af8299");
        }
        User user = new User();
        AccountInfo accountInfo = originData.getBizAcct();
        if (accountInfo != null) {
            user.setBizAcctId(accountInfo.getId());
            user.setLogin(accountInfo.getLogin());
            user.setName(accountInfo.getName());
            user.setContact(accountInfo.getContact());
            user.setMaskMobile(accountInfo.getMaskMobile());
            user.setBgSources(accountInfo.getBgSources());
        }
        AccessToken token = originData.getAccessToken();
        if (token != null) {
            user.setRefreshToken(token.getRefreshToken());
            user.setAccessToken(token.getAccessToken());
            user.setRefreshIn(token.getRefreshIn());
            user.setExpireIn(token.getExpireIn());
        }
        return user;
    }


    /**
     * Country code label ("+86", "+852(x)") to its number, e.g. 86; falls back to the default code.
     */
    public static int getI18nCode(String code) {
        return com.meituan.epassport.base.constants.BizConstants.toNumberInt(code);
    }
}
