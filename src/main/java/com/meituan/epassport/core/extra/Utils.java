/*
 * Static helpers for UI code: hiding and showing the soft keyboard through InputMethodManager,
 * checking that a ViewControllerOwner's activity is still usable, testing varargs text for
 * emptiness, and asserting that the caller runs on the main thread. Each method starts with the
 * same guard: if PatchProxy.isSupport reports a replacement, PatchProxy.accessDispatch runs it and
 * the body is skipped. hideKeyboard is a thin entry point to hideKeybroad with no field given.
 */
package com.meituan.epassport.core.extra;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.meituan.android.paladin.b;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Utils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("0e474ee73c180980c0d691dc8f75d398");
    }

    /**
     * 如果type传入null, 将隐藏当前窗口中已弹出的键盘
     *
     * @param activity
     * @param type     输入框
     */
    public static void hideKeybroad(Activity activity, EditText type) {
        Object[] objArr = {activity, type};
        ChangeQuickRedirect changeQuickRedirect = Utils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "f5c56d3b9288ee87b5dc50fe87600ea3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "f5c56d3b9288ee87b5dc50fe87600ea3");
            return;
        }
        // A null activity is a silent no-op, since neither the system service nor a window token
        // can be had without it.
        if (activity == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both branches pass flag 0, so a keyboard opened with SHOW_FORCED, as showKeybroad opens
        // it, is hidden too.
        if (type != null) {
            // Uses the field's own window token, so the field must already be attached to a window
            // for the hide to reach it.
            inputMethodManager.hideSoftInputFromWindow(type.getWindowToken(), 0);
        } else {
            if (null != inputMethodManager) {
                // The decor view's token covers the whole window, so the keyboard is hidden
                // whichever view holds focus.
                inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }

    public static void showKeybroad(Context context, EditText editText) {
        Object[] objArr = {context, editText};
        ChangeQuickRedirect changeQuickRedirect = Utils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ce68112e06397b42854a1571b4391261", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ce68112e06397b42854a1571b4391261");
            return;
        }
        if (null == editText || null == context) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            // Any exception from the request is swallowed, so a failed show leaves the keyboard as
            // it was and the caller is not told.
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
        }
    }

    public static boolean isAlive(ViewControllerOwner<?> mActivity) {
        Object[] objArr = {mActivity};
        ChangeQuickRedirect changeQuickRedirect = Utils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "b9d5c1dae46e07b4a90b9916f354a6b8", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "b9d5c1dae46e07b4a90b9916f354a6b8");
        }
        // True only when the owner is non-null, its activity is non-null and that activity is not
        // finishing. An activity that has already called finish() yields false.
        return mActivity != null && mActivity.getActivity() != null && !mActivity.getActivity().isFinishing();
    }

    public static boolean isEmpty(String... strings) {
        Object[] objArr = {strings};
        ChangeQuickRedirect changeQuickRedirect = Utils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4ee1c20b3ac117c3af911376657b681f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4ee1c20b3ac117c3af911376657b681f");
        }
        // Returns true as soon as one entry is null or "". For example, ("a", "", null) stops at
        // the second entry. With no arguments the loop never runs and the result is false, and a
        // null array throws NullPointerException.
        for (String s : strings) {
            if (TextUtils.isEmpty(s)) {
                return true;
            }
        }

        return false;
    }

    public static void checkMainThread() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = Utils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "537246badb9db0b1f5720f98a0dc4567", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "537246badb9db0b1f5720f98a0dc4567");
            return;
        }
        // A thread with no Looper gets null here, which never equals the main Looper, so such a
        // thread throws as well.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("the login method must be invoked in main thread. " +
                    "the current thread is " + Thread.currentThread().getName());
        }
    }

    public static boolean checkEmptyString(CharSequence... args) {
        Object[] objArr = {args};
        ChangeQuickRedirect changeQuickRedirect = Utils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "6df9a1727a24921cd45a931c65d98faf", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "6df9a1727a24921cd45a931c65d98faf");
        }

        // Same rule as isEmpty, but it accepts any CharSequence, such as an EditText's Editable,
        // without calling toString first.
        for (CharSequence item : args) {
            if (TextUtils.isEmpty(item)) {
                return true;
            }
        }

        return false;
    }

    public static void hideKeyboard(@NonNull Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect = Utils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "682764b929cef3e6d4fa0222f3cf3906", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "682764b929cef3e6d4fa0222f3cf3906");
            return;
        }
        // Passing null sends hideKeybroad down its decor-view branch.
        Utils.hideKeybroad(activity, null);
    }
}
