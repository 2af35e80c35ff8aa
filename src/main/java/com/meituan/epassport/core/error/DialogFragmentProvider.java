/*
 * Shows a SimpleDialogFragment subclass through a FragmentManager and replaces any earlier dialog
 * tagged with the class's simple name. The static method of flushes pending transactions and
 * removes the old dialog. It then creates a new instance by reflection, gives it the bundle and
 * listener, and shows it under the same tag. It returns whether the show call succeeded and turns
 * setup failures into an EpassportException.
 */
package com.meituan.epassport.core.error;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.meituan.android.paladin.b;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.core.basis.SimpleDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DialogFragmentProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("f4f3ce9162633f4fa9c3ef9dceb440b6");
    }

    /**
     * Returns false without throwing when the manager is destroyed or show() itself throws. Any
     * throwable before that point becomes an EpassportException, for example when fragmentClass
     * cannot be instantiated through newInstance().
     */
    public static <U> boolean of(FragmentManager manager,
                                                Class<? extends SimpleDialogFragment> fragmentClass,
                                                @NonNull SimpleDialogFragment.DialogListener<U> listener,
                                                Bundle bundle) throws EpassportException {
        ChangeQuickRedirect changeQuickRedirect = DialogFragmentProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(
                new Object[]{manager, fragmentClass, listener, bundle},
                null,
                changeQuickRedirect,
                true,
                "f32df20c3ca5dcbc3ad97fbf3ba4ce41",
                4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(
                    new Object[]{manager, fragmentClass, listener, bundle},
                    null,
                    changeQuickRedirect,
                    true,
                    "f32df20c3ca5dcbc3ad97fbf3ba4ce41");
        }

        if (manager.isDestroyed()) {
            return false;
        }

        try {
            // Running queued transactions first lets findFragmentByTag see a dialog whose add is
            // still pending, so two quick calls do not leave two copies under the same tag.
            manager.executePendingTransactions();
            SimpleDialogFragment dialog = (SimpleDialogFragment) manager.findFragmentByTag(fragmentClass.getSimpleName());
            if (dialog != null) {
                // commitAllowingStateLoss lets the removal go through even after the host has
                // saved its state.
                manager.beginTransaction().remove(dialog).commitAllowingStateLoss();
            }
            SimpleDialogFragment dialogFragment =  fragmentClass.newInstance();
            dialogFragment.setArguments(bundle);
            dialogFragment.setDialogListener(listener);
            try {
                // The tag used here is the same one looked up above, which is what lets the next
                // call find and replace this dialog.
                dialogFragment.show(manager, fragmentClass.getSimpleName());
                return true;
            } catch (Exception ignore) {
            }
        } catch (Throwable throwable) {
            throw new EpassportException("cannot show SMS verification fragment");
        }
        return false;
    }

}
