/*
 * Forwards the action-bar, toast, progress-dialog, permission and runnable-scheduling calls of
 * TransferLifecycleCallbacks to the TransferActivity held in the public activity field. Most
 * forwarders first pack their arguments, with primitives boxed, into an Object array and ask
 * PatchProxy, with the shared static changeQuickRedirect, whether a replacement exists. If one is
 * reported, PatchProxy's result is returned and the activity is not called. The activity field
 * must be set before any forwarding call, because every path that reaches the activity
 * dereferences it. The lifecycle callbacks are final with empty bodies, and the error handlers,
 * handlePermissionResult and parseUri do no work with their arguments.
 */
package com.sankuai.waimai.foundation.core.base.activity.transfer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.speedmeter.SpeedMeterTimer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.foundation.core.base.permission.Callback2;

import org.json.JSONObject;

@SuppressWarnings("unused")
public class TransferActivityProxy extends TransferLifecycleCallbacks {
    public static final String ROUTER_PAGE_KEY = "router_page";
    public static final String ROUTER_URI_KEY = "router_uri";
    /**
     * Static, so it is shared by every instance of the proxy. Each guarded method passes it to
     * PatchProxy.isSupport and accessDispatch before it touches the activity.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target of every forwarding call. It is public and is also set through setActivity, and it
     * stays null until one of those assigns it, so any forwarder called earlier throws
     * NullPointerException.
     */
    public TransferActivity activity;

    static {
        // Static initializer that runs once when the class is loaded, before any instance exists.
        Paladin.record(-7779723187958062711L);
    }

    private TransferActivity getActivity() {
        return activity;
    }

    private void finishActivity() {
        activity.finishSuper();
    }

    private void callBackPressedSuper() {
        activity.onBackPressedSuper();
    }

    /**
     * The only setter for the target in this class; because the field is public, outside code can
     * also assign it directly.
     */
    private void setActivity(TransferActivity activity) {
        this.activity = activity;
    }

    /**
     * Uses the same guard as the public forwarders, with a zero-length args array because the
     * method takes no parameters. It reaches activity.getMeterTask only when no replacement is
     * reported.
     */
    private SpeedMeterTimer getMeterTask() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Each guard passes the boxed arguments, this instance, the shared redirect, false, a
        // string id and a constant. The string id differs from method to method in this class, and
        // the same id is repeated in the accessDispatch call below.
        if (PatchProxy.isSupport(args, this, redirect, false, "7060e7e8904f175db23c2a7febad344c",
                4611686018427387904L)) {
            // The Object returned by accessDispatch is cast to the declared return type, so a
            // replacement must yield a SpeedMeterTimer or null, or the cast throws
            // ClassCastException.
            return (SpeedMeterTimer) PatchProxy.accessDispatch(args, this, redirect, false,
                    "7060e7e8904f175db23c2a7febad344c");
        }
        return activity.getMeterTask();
    }

    /**
     * The four background setters forward straight to the activity without a PatchProxy guard,
     * unlike most methods below.
     */
    @Override
    public void setActionbarBackgroundColor(int color) {
        activity.setActionbarBackgroundColor(color);
    }

    @Override
    public void setActionbarBackgroundResource(int resid) {
        activity.setActionbarBackgroundResource(resid);
    }

    @Override
    public void setActionbarBackground(Drawable drawable) {
        activity.setActionbarBackground(drawable);
    }

    @Override
    public void setActionbarBackgroundAlpha(float alpha) {
        activity.setActionbarBackgroundAlpha(alpha);
    }

    @Override
    public TextView setRightActionViewText(int stringId, View.OnClickListener onClickListener) {
        // Primitive ints are boxed as Integer so they fit the Object array, and the array keeps
        // the parameter order, so (12, l) becomes {Integer 12, l}.
        Object[] args = {new Integer(stringId), onClickListener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9cd045cbc6ba042c3024b32ec02b063a",
                4611686018427387904L)) {
            return (TextView) PatchProxy.accessDispatch(args, this, redirect, false,
                    "9cd045cbc6ba042c3024b32ec02b063a");
        }
        // Reached only when PatchProxy reports no replacement, and the activity's TextView is
        // handed back to the caller as is.
        return activity.setRightActionViewText(stringId, onClickListener);
    }

    @Override
    public TextView setRightActionViewText(CharSequence string, View.OnClickListener onClickListener) {
        // The CharSequence is placed in args as the same object, and nothing here copies or
        // converts it.
        Object[] args = {string, onClickListener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "271c16e838f49d8ea2e50f3bce54b5fb",
                4611686018427387904L)) {
            return (TextView) PatchProxy.accessDispatch(args, this, redirect, false,
                    "271c16e838f49d8ea2e50f3bce54b5fb");
        }
        return activity.setRightActionViewText(string, onClickListener);
    }

    @Override
    public TextView setRightActionViewText(int copywriteId, int colorId, View.OnClickListener onClickListener) {
        // colorId takes the middle slot, matching the parameters, so (12, 34, l) becomes {Integer
        // 12, Integer 34, l}.
        Object[] args = {new Integer(copywriteId), new Integer(colorId), onClickListener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5fc6eded5591d87d7905ee4636b2f9d1",
                4611686018427387904L)) {
            return (TextView) PatchProxy.accessDispatch(args, this, redirect, false,
                    "5fc6eded5591d87d7905ee4636b2f9d1");
        }
        return activity.setRightActionViewText(copywriteId, colorId, onClickListener);
    }

    @Override
    public TextView setRightActionViewText(CharSequence string, int colorId, View.OnClickListener onClickListener) {
        // Only colorId is boxed, and the text and listener keep their own references in slots 0
        // and 2.
        Object[] args = {string, new Integer(colorId), onClickListener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bf50042b39e7a400556cebecda13acb7",
                4611686018427387904L)) {
            return (TextView) PatchProxy.accessDispatch(args, this, redirect, false,
                    "bf50042b39e7a400556cebecda13acb7");
        }
        return activity.setRightActionViewText(string, colorId, onClickListener);
    }

    @Override
    public TextView setRightActionViewDrawable(int drawableId, View.OnClickListener onClickListener) {
        Object[] args = {new Integer(drawableId), onClickListener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "055e8f90a9cdfdd2acdc6d5ba46c5c95",
                4611686018427387904L)) {
            return (TextView) PatchProxy.accessDispatch(args, this, redirect, false,
                    "055e8f90a9cdfdd2acdc6d5ba46c5c95");
        }
        return activity.setRightActionViewDrawable(drawableId, onClickListener);
    }

    @Override
    public TextView setLeftActionViewDrawable(int drawableId, boolean useBack) {
        // A boolean is encoded as a Byte, 1 for true and 0 for false, so drawableId 5 with useBack
        // true gives {Integer 5, Byte 1}.
        Object[] args = {new Integer(drawableId), new Byte(useBack ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4920109224d18c550461ea28ad2f77ea",
                4611686018427387904L)) {
            return (TextView) PatchProxy.accessDispatch(args, this, redirect, false,
                    "4920109224d18c550461ea28ad2f77ea");
        }
        return activity.setLeftActionViewDrawable(drawableId, useBack);
    }

    @Override
    public TextView setActionbarTitle(CharSequence title) {
        // The two title overloads differ only in args: this one stores the title object, and the
        // resource version boxes the id.
        Object[] args = {title};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "515092b3b400f32eb57cff97792ccd5b",
                4611686018427387904L)) {
            return (TextView) PatchProxy.accessDispatch(args, this, redirect, false,
                    "515092b3b400f32eb57cff97792ccd5b");
        }
        return activity.setActionbarTitle(title);
    }

    @Override
    public TextView setActionbarTitle(int titleRes) {
        Object[] args = {new Integer(titleRes)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "fbb8beaea2b9256cab3f6a53a5e0d698",
                4611686018427387904L)) {
            return (TextView) PatchProxy.accessDispatch(args, this, redirect, false,
                    "fbb8beaea2b9256cab3f6a53a5e0d698");
        }
        return activity.setActionbarTitle(titleRes);
    }

    @Override
    public TextView setBackClickListener(View.OnClickListener onBackClickListener) {
        // Unlike the other two setBackClickListener overloads, this listener-only variant has no
        // guard and always calls the activity.
        return activity.setBackClickListener(onBackClickListener);
    }

    @Override
    public TextView setBackClickListener(int backResource, View.OnClickListener onBackClickListener) {
        Object[] args = {new Integer(backResource), onBackClickListener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "fbd014f02c0f710f9cf6ac681d02f96f",
                4611686018427387904L)) {
            return (TextView) PatchProxy.accessDispatch(args, this, redirect, false,
                    "fbd014f02c0f710f9cf6ac681d02f96f");
        }
        return activity.setBackClickListener(backResource, onBackClickListener);
    }

    @Override
    public TextView setBackClickListener(Drawable backDrawable, View.OnClickListener onBackClickListener) {
        // The Drawable and listener go into args unchanged, and the activity receives the same two
        // references.
        Object[] args = {backDrawable, onBackClickListener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "776da390ac6a31de58d1e957fc00a01d",
                4611686018427387904L)) {
            return (TextView) PatchProxy.accessDispatch(args, this, redirect, false,
                    "776da390ac6a31de58d1e957fc00a01d");
        }
        return activity.setBackClickListener(backDrawable, onBackClickListener);
    }

    @Override
    public void showToast(String toastText) {
        // The single-argument toast overloads have no guard, while their Throwable-taking
        // counterparts below are guarded.
        activity.showToast(toastText);
    }

    @Override
    public void showToast(String content, Throwable throwable) {
        // Void forwarders return right after accessDispatch, so when a replacement is reported the
        // activity is never asked to show this toast.
        Object[] args = {content, throwable};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "da88848b53baab486cca163f20089df9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "da88848b53baab486cca163f20089df9");
            return;
        }
        activity.showToast(content, throwable);
    }

    @Override
    public void showToast(int toastRes) {
        activity.showToast(toastRes);
    }

    @Override
    public void showToast(int toastRes, Throwable throwable) {
        Object[] args = {new Integer(toastRes), throwable};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "07fb56b160a3ec393a203c864d97bec1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "07fb56b160a3ec393a203c864d97bec1");
            return;
        }
        activity.showToast(toastRes, throwable);
    }

    @Override
    public void showToastOnCenter(String toastText) {
        // Both centred-toast overloads are guarded, and the Throwable variant passes content and
        // throwable in that order.
        Object[] args = {toastText};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "86a7e3d325265d454886a8e14982023f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "86a7e3d325265d454886a8e14982023f");
            return;
        }
        activity.showToastOnCenter(toastText);
    }

    @Override
    public void showToastOnCenter(String content, Throwable throwable) {
        Object[] args = {content, throwable};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e828005ef0b514e801d763416352438e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e828005ef0b514e801d763416352438e");
            return;
        }
        activity.showToastOnCenter(content, throwable);
    }

    @Override
    public boolean showProcessDialog() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6d1c62633bb76c93e17bb79327320520",
                4611686018427387904L)) {
            // The dispatch result is cast to Boolean and auto-unboxed to boolean, so a replacement
            // that yielded null would throw NullPointerException at this return.
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "6d1c62633bb76c93e17bb79327320520");
        }
        return activity.showProcessDialog();
    }

    @Override
    public boolean dismissProcessDialog() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "32db49ab427a61ccde827663759a4067",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "32db49ab427a61ccde827663759a4067");
        }
        // The boolean comes from the activity, because this proxy keeps no dialog state of its
        // own.
        return activity.dismissProcessDialog();
    }

    @Override
    public Dialog getProcessDialog() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5e6d8215b754225e29c9e5a8f145a1d5",
                4611686018427387904L)) {
            return (Dialog) PatchProxy.accessDispatch(args, this, redirect, false,
                    "5e6d8215b754225e29c9e5a8f145a1d5");
        }
        // Returns the activity's dialog object itself, because this class has no dialog field.
        return activity.getProcessDialog();
    }

    private String getVolleyTag() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "96fadc5a845527f2127d0911c3de0573",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "96fadc5a845527f2127d0911c3de0573");
        }
        // The activity method is spelled getVolleyTAG, with an upper-case suffix, unlike this
        // wrapper's name.
        return activity.getVolleyTAG();
    }

    private String getGSource() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8e0136fab41130ae49a7259028677c70",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "8e0136fab41130ae49a7259028677c70");
        }
        // The G source value lives only on the activity, and this getter and the setter below both
        // pass through, so the proxy holds no copy that could go stale.
        return activity.getGSource();
    }

    private void setGSource(String gSource) {
        Object[] args = {gSource};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5d2f0fe82b528694985969ed28a50584",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5d2f0fe82b528694985969ed28a50584");
            return;
        }
        activity.setGSource(gSource);
    }

    @Override
    public void checkPermissions(final int requestCode, final String permission, @NonNull final String[] otherPermissions, final Callback2 callback) {
        // The four checkPermissions overloads pass their arrays and callback unchanged to the
        // matching activity overload. The @NonNull on otherPermissions is not checked here, so a
        // null array reaches the activity as is.
        Object[] args = {new Integer(requestCode), permission, otherPermissions, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1f51aacbe14a162f705c24806deacacb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1f51aacbe14a162f705c24806deacacb");
            return;
        }
        activity.checkPermissions(requestCode, permission, otherPermissions, callback);
    }

    @Override
    public void checkPermissions(final int requestCode, final String permission, @NonNull final String[] otherPermissions, final Callback2 callback, final boolean needChecked) {
        // needChecked is stored as a Byte in the last slot, so requestCode 7 with needChecked
        // false gives an array that starts with Integer 7 and ends with Byte 0.
        Object[] args = {new Integer(requestCode), permission, otherPermissions, callback,
                new Byte(needChecked ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b9b8f524febd2e281a833cb1f4984eb3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b9b8f524febd2e281a833cb1f4984eb3");
            return;
        }
        activity.checkPermissions(requestCode, permission, otherPermissions, callback, needChecked);
    }

    @Override
    public void checkPermissions(final int requestCode, @NonNull final String[] permissions, final Callback2 callback) {
        // The array-only variants take every permission in one array, instead of a first
        // permission followed by the others.
        Object[] args = {new Integer(requestCode), permissions, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "35e03642debfe2c2432e72142f0e35ec",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "35e03642debfe2c2432e72142f0e35ec");
            return;
        }
        activity.checkPermissions(requestCode, permissions, callback);
    }

    @Override
    public void checkPermissions(final int requestCode, @NonNull final String[] permissions, final Callback2 callback, final boolean needChecked) {
        // This is the same layout as the three-argument form, with the needChecked Byte appended
        // as a fourth slot.
        Object[] args = {new Integer(requestCode), permissions, callback, new Byte(needChecked ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ce34ee0df99e47639ea9815a4fe94ac4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "ce34ee0df99e47639ea9815a4fe94ac4");
            return;
        }
        activity.checkPermissions(requestCode, permissions, callback, needChecked);
    }

    @Deprecated
    private void showProgress(int msgResource) {
        Object[] args = {new Integer(msgResource)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1d5f4d193e664de2848ca71de51dda10",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1d5f4d193e664de2848ca71de51dda10");
            return;
        }
        activity.showProgressDialog(msgResource);
    }

    @Deprecated
    private void hideProgress() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0613b3456d6506d477bae34659a887bc",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0613b3456d6506d477bae34659a887bc");
            return;
        }
        activity.hideProgressDialog();
    }

    @Deprecated
    private DialogInterface.OnCancelListener getProgressOnCancelListener() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3cd729c5b0ac443220e8a0fac5137724",
                4611686018427387904L)) {
            return (DialogInterface.OnCancelListener) PatchProxy.accessDispatch(args, this, redirect, false,
                    "3cd729c5b0ac443220e8a0fac5137724");
        }
        return activity.getProgressOnCancelListener();
    }

    @Deprecated
    private void addRightButton(int resId, View.OnClickListener listener) {
        Object[] args = {new Integer(resId), listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "767ec04c1cfde580a5341f68d2698a56",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "767ec04c1cfde580a5341f68d2698a56");
            return;
        }
        activity.addActionBarRightButton(resId, listener);
    }

    @Deprecated
    private void addRightButtonText(CharSequence title, View.OnClickListener listener) {
        Object[] args = {title, listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c2bf97df5dc1b5d713ed47c6e288a824",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c2bf97df5dc1b5d713ed47c6e288a824");
            return;
        }
        activity.addActionBarRightButton(title, listener);
    }

    @Override
    public void postLifeCircleBoundRunnable(Runnable runnable) {
        Object[] args = {runnable};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c7368244104ed54d096d1106cf2cce14",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c7368244104ed54d096d1106cf2cce14");
            return;
        }
        activity.postLifeCircleBoundRunnable(runnable);
    }

    @Override
    public void postLifeCircleBoundRunnableDelayed(Runnable runnable, long delay) {
        // delay is boxed into a Long for the args array, and it is passed on with no unit
        // conversion or range check in this method.
        Object[] args = {runnable, new Long(delay)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b8414618564019978ed4910f40bddc94",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b8414618564019978ed4910f40bddc94");
            return;
        }
        activity.postLifeCircleBoundRunnableDelayed(runnable, delay);
    }

    @Override
    public void clearAllRunnable() {
        // Takes no arguments, so the guard uses an empty array, and clearing is left entirely to
        // the activity.
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "17c9c6c35608ce65ca83b4446ad3b023",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "17c9c6c35608ce65ca83b4446ad3b023");
            return;
        }
        activity.clearAllRunnable();
    }

    /**
     * Ignores its argument and returns null for every input, including a non-null Uri.
     */
    private Uri parseUri(Uri uri) {
        return null;
    }

    @Override
    public boolean isActionbarEnabled() {
        return false;
    }

    /**
     * The body is empty, so requestCode, permissions and grantResults are not read or passed on.
     */
    private void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    //lifecycle
    @Override
    public final void onStart() {

    }

    /**
     * The lifecycle callbacks from here on are final with empty bodies, so a subclass of this
     * proxy cannot override them, and none of them reaches the activity or changes the activity
     * field.
     */
    @Override
    public final void onCreate(TransferActivity activity) {

    }

    /**
     * requestCode, resultCode and data are not read, and none of them is routed to
     * handlePermissionResult or any other method here.
     */
    @Override
    public final void onActivityResult(TransferActivity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public final void onNewIntent(TransferActivity activity, Intent intent) {

    }

    /**
     * savedInstanceState is not read, so nothing is restored into the activity at this point.
     */
    @Override
    public final void onPostCreate(TransferActivity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public final void onResume(TransferActivity activity) {

    }

    /**
     * Writes nothing into outState, so this proxy contributes nothing for onRestoreInstanceState
     * below to read back.
     */
    @Override
    public final void onSaveInstanceState(TransferActivity activity, @Nullable Bundle outState) {

    }

    @Override
    public final void onPause(TransferActivity activity) {

    }

    @Override
    public final void onRestoreInstanceState(TransferActivity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onStop(TransferActivity activity) {

    }

    @Override
    public final void onPostResume(TransferActivity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onDestroy(TransferActivity activity) {

    }

    @Override
    public final void onRestart(TransferActivity activity) {

    }

    /**
     * Unlike the lifecycle callbacks, the error handlers are not final, so a subclass may override
     * them, and here each one leaves its arguments unread.
     */
    @Override
    public void handleError(int execptionType, String message) {

    }

    @Override
    public void handleCrawlerError(int execptionType, String message) {

    }

    /**
     * Takes a JSONObject instead of a type and message pair, and the object is not read here.
     */
    @Override
    public void handlerChameleonError(JSONObject jsonObject) {

    }

    /**
     * statusCode and message are not read, so any reaction to this error has to come from an
     * override.
     */
    @Override
    public void handleUserLockedError(int statusCode, String message) {

    }
}
