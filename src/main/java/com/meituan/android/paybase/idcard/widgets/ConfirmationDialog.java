/*
 * Shows a message in a dialog that cannot be cancelled, offering two exits: open this app's system
 * details page, or close the host activity. newInstance stores the message in the fragment
 * arguments, and onCreateDialog reads it back to build the AlertDialog and wire the button and key
 * handlers. Both buttons end by finishing the host activity. If showing through
 * FragmentManager.show throws, showSafely falls back to a commit that allows state loss. Every
 * method first asks PatchProxy.isSupport and, when it returns true, returns the accessDispatch
 * result instead of running its own body.
 */
package com.meituan.android.paybase.idcard.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import com.meituan.android.paybase.utils.ExceptionLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class ConfirmationDialog extends DialogFragment {
    /**
     * Shared by every PatchProxy.isSupport/accessDispatch pair in this class; each check passes
     * this field along with the method's argument types and return type.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ConfirmationDialog() {
        // Android recreates fragments through a public no-argument constructor, so the message has
        // to travel in arguments rather than constructor parameters.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2576788dbd419d24571e7987aeee68a4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2576788dbd419d24571e7987aeee68a4", new Class[0], Void.TYPE);
        }
    }

    public static ConfirmationDialog newInstance(String string) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{string}, null, changeQuickRedirect, true, "875163ccc83d2bc55ebd85dfd56025cb", 4611686018427387904L, new Class[]{String.class}, ConfirmationDialog.class)) {
            return (ConfirmationDialog) PatchProxy.accessDispatch(new Object[]{string}, null, changeQuickRedirect, true, "875163ccc83d2bc55ebd85dfd56025cb", new Class[]{String.class}, ConfirmationDialog.class);
        }
        Bundle bundle = new Bundle();
        ConfirmationDialog confirmationDialog = new ConfirmationDialog();
        // The key "message" must match the one read in onCreateDialog; an instance not built here
        // has no arguments, and onCreateDialog then fails on getArguments().
        bundle.putString("message", string);
        confirmationDialog.setArguments(bundle);
        return confirmationDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "685f314ef31fb8918d2b6cbf0bd891ba", 4611686018427387904L, new Class[]{Bundle.class}, Dialog.class)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "685f314ef31fb8918d2b6cbf0bd891ba", new Class[]{Bundle.class}, Dialog.class);
        }
        // Neither button handler dismisses the dialog itself; both end by finishing the host
        // activity, which is the only way out besides the settings screen.
        AlertDialog alertDialog = (new AlertDialog.Builder(this.getActivity()).setMessage(this.getArguments().getString("message")).setCancelable(false).setPositiveButton("去设置", this::openAppSettings).setNegativeButton(17039360, this::closeActivity)).create();
        // Cancelable is set on the dialog as well as the builder, and touch-outside is disabled,
        // so only the two buttons close the dialog; the key listener below blocks the back key.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener(ConfirmationDialog::onBackKey2);
        return alertDialog;
    }

    private void openAppSettings(DialogInterface dialogInterface, int which) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "1cbdeb3923ab5789619872b9c8676a94", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "1cbdeb3923ab5789619872b9c8676a94", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            Activity activity = this.getActivity();
            // When the fragment is detached, getActivity() is null and the click does nothing, not
            // even finishing.
            if (activity != null) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Builds a "package:<this app's package name>" URI so the settings screen opens on
                // this app's own page.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), (String) null));

                // If no settings activity accepts the intent, or starting it throws, the exception
                // is logged and the general app list is tried instead.
                try {
                    this.startActivity(intent);
                } catch (Exception exception) {
                    ExceptionLogger.log(exception);
                    this.openAppList(activity);
                }

                // Runs after either path, so the host activity closes even if neither settings
                // screen could be opened.
                activity.finish();
            }
        }
    }

    private void closeActivity(DialogInterface dialogInterface, int which) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "8b65fb60f1a82d8d933d4805c2890510", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "8b65fb60f1a82d8d933d4805c2890510", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            Activity activity = this.getActivity();
            // Skips the call when the activity is already finishing, so a repeated click does not
            // finish it twice.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    // Consumes the back key so the dialog cannot be dismissed with it.
    private static boolean onBackKey2(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns true only when keyCode is 4, which consumes that key; every other key returns
        // false and gets default handling.
        return PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(keyCode), keyEvent}, null, changeQuickRedirect, true, "d32fbdbb05be635935b86bfab0a9ad43", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(keyCode), keyEvent}, null, changeQuickRedirect, true, "d32fbdbb05be635935b86bfab0a9ad43", new Class[]{DialogInterface.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue() : keyCode == 4;
    }

    public final void showSafely(FragmentManager fragmentManager, String string) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{fragmentManager, string}, this, changeQuickRedirect, false, "34c66ee1da7f73cab78b7a0e808cda90", 4611686018427387904L, new Class[]{FragmentManager.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, string}, this, changeQuickRedirect, false, "34c66ee1da7f73cab78b7a0e808cda90", new Class[]{FragmentManager.class, String.class}, Void.TYPE);
        } else if (fragmentManager != null) {
            try {
                // show() commits normally and throws if the activity has already saved its state;
                // the fallback adds the same fragment and tag with commitAllowingStateLoss, so the
                // dialog may be lost if the activity is later restored.
                this.show(fragmentManager, string);
            } catch (Exception exception) {
                ExceptionLogger.log(exception);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(this, string);
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    private void openAppList(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "31623d1ed8b182afa06b57047d6f9aa9", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "31623d1ed8b182afa06b57047d6f9aa9", new Class[]{Context.class}, Void.TYPE);
        } else {
            Intent intent = new Intent("android.settings.MANAGE_ALL_APPLICATIONS_SETTINGS");
            // The new-task flag lets startActivity run even when the context passed in is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PackageManager packageManager = context.getPackageManager();
            // Launching only when resolveActivity finds a handler keeps startActivity from
            // throwing; if nothing resolves, nothing opens and the caller still finishes the
            // activity.
            if (packageManager.resolveActivity(intent, 65536) != null) {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Static forwarder that lets code outside the instance call the private settings handler on a
     * given dialog.
     */
    public static void openAppSettings(ConfirmationDialog confirmationDialog, DialogInterface dialogInterface, int n) {
        Exist.b(Exist.a() ? 1 : 0);
        confirmationDialog.openAppSettings(dialogInterface, n);
    }

    /**
     * Static forwarder to the private close handler on the given dialog.
     */
    public static void closeActivity(ConfirmationDialog confirmationDialog, DialogInterface dialogInterface, int n) {
        Exist.b(Exist.a() ? 1 : 0);
        confirmationDialog.closeActivity(dialogInterface, n);
    }

    /**
     * Static forwarder to onBackKey2, with the same arguments and result.
     */
    public static boolean onBackKey(DialogInterface dialogInterface, int n, KeyEvent keyEvent) {
        Exist.b(Exist.a() ? 1 : 0);
        return ConfirmationDialog.onBackKey2(dialogInterface, n, keyEvent);
    }

}
