/*
 * Replaces any existing instance of a dialog fragment class with a fresh one and shows it, using
 * the class's simple name as the fragment tag, so each manager holds at most one instance per
 * class. It returns true when show succeeds, and false when the manager is destroyed or show
 * throws an Exception. A failure while preparing the dialog is rethrown as EpassportException.
 */
package com.meituan.epassport.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.error.EpassportException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DialogFragmentProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1234623581746701951L);
    }

    public static <U> boolean of(final FragmentManager fragmentManager, Class<? extends SimpleDialogFragment> dialogFragmentClass, @NonNull SimpleDialogFragment.DialogListener<U> listener, Bundle bundle) throws EpassportException {
        Object[] args = {fragmentManager, dialogFragmentClass, listener, bundle};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "954f5b931fe8d7d6d812b0c88ed8ba7d",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "954f5b931fe8d7d6d812b0c88ed8ba7d");
        }
        if (!fragmentManager.isDestroyed()) {
            try {
                // Flushes pending transactions first, so a dialog committed moments ago can be
                // found by findFragmentByTag and removed rather than duplicated.
                fragmentManager.executePendingTransactions();
                SimpleDialogFragment dialogFragment =
                        (SimpleDialogFragment) fragmentManager.findFragmentByTag(dialogFragmentClass.getSimpleName());
                if (dialogFragment != null) {
                    fragmentManager.beginTransaction().remove(dialogFragment).commitAllowingStateLoss();
                }
                // newInstance needs a public no-argument constructor; any failure here lands in
                // the outer catch and becomes an EpassportException.
                dialogFragment = dialogFragmentClass.newInstance();
                dialogFragment.setArguments(bundle);
                dialogFragment.setDialogListener(listener);
                try {
                    // An Exception from show is dropped by the inner catch, and control falls
                    // through to return false.
                    dialogFragment.show(fragmentManager, dialogFragmentClass.getSimpleName());
                    return true;
                } catch (Exception ignored) {
                }
            } catch (Throwable e) {
                throw new EpassportException("cannot show SMS verification fragment");
            }
        }
        return false;
    }
}
