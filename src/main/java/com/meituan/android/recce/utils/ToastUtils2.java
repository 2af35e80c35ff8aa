/*
 * Shows Android toasts from any thread. The public showToast takes a View and passes its Context
 * to private helpers. On the main thread these helpers show the toast at once; from other threads
 * they post a lambda through a new main-looper Handler. The posted lambdas call the matching
 * ...Now methods, which build and show the toast without checking the thread again. A null view,
 * context or message ends the call silently. The short, long and gravity variants follow the same
 * path but are private, so only showToast(View, String, int) can be called from outside.
 */
package com.meituan.android.recce.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ToastUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8004214391812112429L);
    }

    /**
     * Aliases of Toast's own duration constants, passed straight through as the duration argument.
     */
    public static final int SHORT = Toast.LENGTH_SHORT;
    public static final int LONG = Toast.LENGTH_LONG;

    public static void showToast(View view, String msg, int duration) {
        Object[] args = {view, msg, new Integer(duration)};
        ChangeQuickRedirect changeQuickRedirect = ToastUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "fd036571ea87ab5d930c1d7eb65da8c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "fd036571ea87ab5d930c1d7eb65da8c8");
            return;
        }
        // A null view or message returns before any Context is fetched.
        if (view == null || msg == null) {
            return;
        }
        // The private Context overload checks the Context again, since getContext's result is not
        // checked here.
        showToast(view.getContext(), msg, duration);
    }

    private static void showToast(final Context context, final String msg, final int duration) {
        if (context == null || msg == null) {
            return;
        }
        // On the main thread the toast is shown immediately; elsewhere a Handler on the main
        // looper is created for this single post, and the toast appears only once the main thread
        // handles the message.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, duration).show();
        } else {
            // The lambda calls showToastNow rather than Toast directly, so its PatchProxy check
            // still runs, on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> showToastNow(context, msg, duration));
        }
    }

    private static void showToastNow(Context context, String msg, int duration) {
        Object[] args = {context, msg, new Integer(duration)};
        ChangeQuickRedirect changeQuickRedirect = ToastUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "ef3bf715e8afa16ee78e2277d7dda61f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "ef3bf715e8afa16ee78e2277d7dda61f");
            return;
        }
        // No thread check; this is reached only through the post in showToast.
        Toast.makeText(context, msg, duration).show();
    }

    private static void showShortToast(Context context, String msg) {
        Object[] args = {context, msg};
        ChangeQuickRedirect changeQuickRedirect = ToastUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "45255a763ca7b03df27f5bd4169ec613", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "45255a763ca7b03df27f5bd4169ec613");
            return;
        }
        // Duration is fixed to SHORT; null context or message is handled by showToast.
        showToast(context, msg, SHORT);
    }

    private static void showLongToast(Context context, String msg) {
        Object[] args = {context, msg};
        ChangeQuickRedirect changeQuickRedirect = ToastUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "657ef405de85f40fc2ddce70891b56a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "657ef405de85f40fc2ddce70891b56a2");
            return;
        }
        // Duration is fixed to LONG; otherwise identical to showShortToast.
        showToast(context, msg, LONG);
    }

    private static void showToastWithGravity(final Context context, final String msg, final int duration, final int gravity, final int xOffset, final int yOffset) {
        Object[] args = {context, msg, new Integer(duration), new Integer(gravity), new Integer(xOffset), new Integer(yOffset)};
        ChangeQuickRedirect changeQuickRedirect = ToastUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "6a4833292653c0ec9258a4778eaf6543", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "6a4833292653c0ec9258a4778eaf6543");
            return;
        }
        if (context == null || msg == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast toast = Toast.makeText(context, msg, duration);
            // setGravity takes Gravity flags plus pixel offsets from that anchor; for example
            // Gravity.CENTER with 0, 0 centers the toast.
            toast.setGravity(gravity, xOffset, yOffset);
            toast.show();
        } else {
            // Same hand-off as showToast: the six values are captured by the lambda and replayed
            // in showToastWithGravityNow.
            new Handler(Looper.getMainLooper()).post(() -> showToastWithGravityNow(context, msg, duration, gravity, xOffset, yOffset));
        }
    }

    private static void showToastWithGravityNow(Context context, String msg, int duration, int gravity, int xOffset, int yOffset) {
        Object[] args = {context, msg, new Integer(duration), new Integer(gravity), new Integer(xOffset), new Integer(yOffset)};
        ChangeQuickRedirect changeQuickRedirect = ToastUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "eb8f561b46ba9549a6d32f3a62425079", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "eb8f561b46ba9549a6d32f3a62425079");
            return;
        }
        // Mirrors the main-thread branch above, with no thread or null check of its own.
        Toast toast = Toast.makeText(context, msg, duration);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }

    private static void doNothing() {

    }
}
