/*
 * Shows short status toasts on an Activity, Dialog or PopupWindow, with network-error and
 * server-error presets and a simpler icon-plus-text form. The error helpers each pick a drawable
 * and two string resources and pass them to a show overload. Each show overload checks the current
 * thread, builds a fresh ToastView2 through newToast, and either displays it at once or posts the
 * same work to ThreadManager's UI executor. showIcon uses the same thread check but builds a
 * CustomToast through buildIconToast instead. Each method except makeToast first asks PatchProxy,
 * through changeQuickRedirect, whether to dispatch elsewhere, and skips its own body when it does.
 */
package com.sankuai.meituan.retail.common.widget.toast;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.ui.widget.CustomToast;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.text.TextResources;

import java.net.ConnectException;

public final class ToastFacade {
    /**
     * Read by every PatchProxy.isSupport check in this class; when isSupport returns false for a
     * method, that method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6254443037001541809L);
    }

    /**
     * Returns the icon toast without showing it, so the caller must call show(). showIcon also
     * uses this method when it is called off the UI thread.
     */
    public static CustomToast makeToast(Activity activity, @DrawableRes int i, String str) {
        return buildIconToast(activity, i, str);
    }

    /**
     * Network-error preset for an Activity. The drawable id passes through Paladin.trace before
     * use, and the label and message are resolved from string resources at call time.
     */
    public static void showNetError(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "06e01fb4f54fcc3df541875e0a2cd566", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "06e01fb4f54fcc3df541875e0a2cd566");
        } else {
            show(activity, Paladin.trace(R.drawable.retail_common_net_eror_icon), TextResources.getString(R.string.retail_common_toast_net_error_label), TextResources.getString(R.string.retail_common_toast_net_error_message));
        }
    }

    /**
     * Picks the preset from the throwable's type. Only ConnectException or a subclass gets the
     * network message; anything else falls through to the server error, including a null
     * throwable, because instanceof is false for null. For example, a SocketTimeoutException shows
     * the server-error toast.
     */
    public static void showError(Activity activity, Throwable th) {
        Object[] objArr = {activity, th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7df744787de36ff2f0eafc66de8974d6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7df744787de36ff2f0eafc66de8974d6");
        } else if (th instanceof ConnectException) {
            showNetError(activity);
        } else {
            showServerError(activity);
        }
    }

    /**
     * Same flow as showNetError(Activity), with the server-error drawable and strings.
     */
    public static void showServerError(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8a9300099f27759e356410dedb1d7a97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8a9300099f27759e356410dedb1d7a97");
        } else {
            show(activity, Paladin.trace(R.drawable.retail_common_server_error_icon), TextResources.getString(R.string.retail_common_toast_server_error_label), TextResources.getString(R.string.retail_common_toast_server_error_message));
        }
    }

    /**
     * Dialog variant; it routes to the Dialog show overload so the toast is created against the
     * dialog rather than an Activity.
     */
    public static void showNetError(Dialog dialog) {
        Object[] objArr = {dialog};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9c86b6d06c5608848a1d41f16177e530", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9c86b6d06c5608848a1d41f16177e530");
        } else {
            show(dialog, Paladin.trace(R.drawable.retail_common_net_eror_icon), TextResources.getString(R.string.retail_common_toast_net_error_label), TextResources.getString(R.string.retail_common_toast_net_error_message));
        }
    }

    public static void showServerError(Dialog dialog) {
        Object[] objArr = {dialog};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4acb6d55cb153fe6850c45bb82a06403", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4acb6d55cb153fe6850c45bb82a06403");
        } else {
            show(dialog, Paladin.trace(R.drawable.retail_common_server_error_icon), TextResources.getString(R.string.retail_common_toast_server_error_label), TextResources.getString(R.string.retail_common_toast_server_error_message));
        }
    }

    /**
     * Private, so only code inside this class can reach the PopupWindow show path with the network
     * preset.
     */
    private static void showNetError(PopupWindow popupWindow) {
        Object[] objArr = {popupWindow};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b1c05f50bd744dc9daa9ab23a4d0fcb1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b1c05f50bd744dc9daa9ab23a4d0fcb1");
        } else {
            show(popupWindow, Paladin.trace(R.drawable.retail_common_net_eror_icon), TextResources.getString(R.string.retail_common_toast_net_error_label), TextResources.getString(R.string.retail_common_toast_net_error_message));
        }
    }

    /**
     * PopupWindow counterpart carrying the server-error drawable and strings.
     */
    private static void showServerError(PopupWindow popupWindow) {
        Object[] objArr = {popupWindow};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "efca70991e40653c5716e3ffcc1618a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "efca70991e40653c5716e3ffcc1618a5");
        } else {
            show(popupWindow, Paladin.trace(R.drawable.retail_common_server_error_icon), TextResources.getString(R.string.retail_common_toast_server_error_label), TextResources.getString(R.string.retail_common_toast_server_error_message));
        }
    }

    /**
     * Shows a ToastView2 with icon id i, label str and message str2 on the Activity. On the main
     * thread it builds and shows synchronously. Otherwise the parameters are captured in a
     * Runnable, which is why they are final, and the Runnable is handed to ThreadManager with
     * ThreadType.UI. A new ToastView2 is created per call in either branch.
     */
    public static void show(final Activity activity, final int i, final String str, final String str2) {
        Object[] objArr = {activity, Integer.valueOf(i), str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "001b412725ce43f03a184ef575efbfb2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "001b412725ce43f03a184ef575efbfb2");
        } else if (isUiThread()) {
            newToast(i, str, str2).show(activity);
        } else {
            // Off the main thread nothing is built here; construction is deferred into the
            // Runnable, so no view is created on the caller's thread.
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    ToastFacade.newToast(i, str, str2).show(activity);
                }
            });
        }
    }

    /**
     * Dialog counterpart of show(Activity, ...) with the same thread rule; the Runnable captures
     * the dialog itself.
     */
    private static void show(final Dialog dialog, final int i, final String str, final String str2) {
        Object[] objArr = {dialog, Integer.valueOf(i), str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9c607ef4232773adc02e38c33d062860", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9c607ef4232773adc02e38c33d062860");
        } else if (isUiThread()) {
            newToast(i, str, str2).show(dialog);
        } else {
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    ToastFacade.newToast(i, str, str2).show(dialog);
                }
            });
        }
    }

    /**
     * PopupWindow counterpart with the same inline-or-post rule.
     */
    private static void show(final PopupWindow popupWindow, final int i, final String str, final String str2) {
        Object[] objArr = {popupWindow, Integer.valueOf(i), str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3ce14e5f10a32c636e9f010ed7f06937", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3ce14e5f10a32c636e9f010ed7f06937");
        } else if (isUiThread()) {
            newToast(i, str, str2).show(popupWindow);
        } else {
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    ToastFacade.newToast(i, str, str2).show(popupWindow);
                }
            });
        }
    }

    /**
     * Sets the builder's public fields directly and builds. build copies iconRes, label and
     * message into a new ToastView2, so later builder changes do not reach it. A null or empty
     * label or message is allowed, because ToastView2 hides the matching text view.
     */
    public static ToastView2 newToast(int i, String str, String str2) {
        Object[] objArr = {Integer.valueOf(i), str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "48a69206dba380d7b0e2e656d3593acf", 4611686018427387904L)) {
            return (ToastView2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "48a69206dba380d7b0e2e656d3593acf");
        }
        ToastView2.Builder builder = new ToastView2.Builder();
        builder.iconRes = i;
        builder.label = str;
        builder.message = str2;
        return builder.build();
    }

    /**
     * Delegates to ThreadManager.isMainThread; every show path uses the result to choose between
     * running inline and posting to the UI executor.
     */
    private static boolean isUiThread() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "984da2d5242fcb33522a3ad800957550", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "984da2d5242fcb33522a3ad800957550")).booleanValue();
        }
        return ThreadManager.isMainThread();
    }

    /**
     * Shows an icon with a single text on an Activity. On the main thread it builds through
     * buildIconToast and shows. Off it, the posted Runnable goes through makeToast, which returns
     * buildIconToast's result, so both paths produce the same kind of toast.
     */
    public static void showIcon(final Activity activity, @DrawableRes final int i, final String str) {
        Object[] objArr = {activity, Integer.valueOf(i), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c856fd1853a1e4b78e810312d3ec4c26", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c856fd1853a1e4b78e810312d3ec4c26");
        } else if (isUiThread()) {
            buildIconToast(activity, i, str).show();
        } else {
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    ToastFacade.makeToast(activity, i, str).show();
                }
            });
        }
    }

    /**
     * Creates an ImageView with the Activity as context and sets drawable i on it. It then makes a
     * CustomToast carrying text str and attaches the image as its icon view. The toast is returned
     * unshown.
     */
    private static CustomToast buildIconToast(Activity activity, @DrawableRes int i, String str) {
        Object[] objArr = {activity, Integer.valueOf(i), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0d7695322088251b67c617f64a49020d", 4611686018427387904L)) {
            return (CustomToast) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0d7695322088251b67c617f64a49020d");
        }
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(i);
        return CustomToast.make(activity, str, 0).setIconView(imageView);
    }

}
