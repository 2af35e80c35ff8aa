/*
 * Default dialog provider that builds and immediately shows its dialogs, returning them so callers
 * can dismiss them later. showDialog uses the app's WmAlertDialog with a title, a message and both
 * buttons; showProgressDialog uses the platform ProgressDialog.
 */
package com.sankuai.waimai.gallery.api.impl;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.waimai.gallery.api.DialogProvider;

public final class DialogProviderImpl implements DialogProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3598335607201970542L);
    }

    @Override
    public final Dialog showDialog(Context context, String title, String message,
                                   String negText, DialogInterface.OnClickListener negListener,
                                   String posText, DialogInterface.OnClickListener posListener) {
        Object[] args = {context, title, message, negText, negListener, posText, posListener};
        ChangeQuickRedirect redirect = DialogProviderImpl.changeQuickRedirect;
        // When PatchProxy reports support, the redirect returns the dialog and nothing is built
        // here.
        if (PatchProxy.isSupport(args, this, redirect, false, "3d87a2a8af66a31a715aa1af009ecc46",
                4611686018427387904L)) {
            return (Dialog) PatchProxy.accessDispatch(args, this, redirect, false,
                    "3d87a2a8af66a31a715aa1af009ecc46");
        }
        // Both buttons are set from the arguments, so callers pass a label and a listener for
        // each.
        WmAlertDialog dialog = new WmAlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negText, negListener)
                .setPositiveButton(posText, posListener)
                .create();
        // Shown before it is returned, so callers receive a visible dialog and only need to
        // dismiss it.
        dialog.show();
        return dialog;
    }

    @Override
    public final Dialog showProgressDialog(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = DialogProviderImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3dcbafb993806981eaf135b3e37c56a0",
                4611686018427387904L)) {
            return (Dialog) PatchProxy.accessDispatch(args, this, redirect, false,
                    "3dcbafb993806981eaf135b3e37c56a0");
        }
        // Indeterminate and not cancelable, so the back key or an outside tap does not close it;
        // the caller must dismiss the returned dialog when processing ends.
        return ProgressDialog.show(context, "", "处理中…", true, false);
    }
}
