/*
 * Shows the binding guide dialog on whatever activity AppContext reports as current when this
 * receiver's exec runs. The context and intent are not read, only forwarded when a patch takes
 * over.
 */
package com.meituan.banma.errand.quicklibrary.recivers;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.b;
import com.meituan.banma.errand.common.reveivers.BaseReceiver;
import com.meituan.banma.errand.common.utility.AppContext;
import com.meituan.banma.errand.quickpublish.dialog.BindingGuideDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OpenBindingGuideDialogHandler extends BaseReceiver {
    public static final String OPEN_ACTION = "paotuib:open_binding_guide_view";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("d5cb341b0777ad6f0115f327640fb85a");
    }

    @Override
    public void exec(@NonNull Context context, @NonNull Intent intent) {
        // When PatchProxy reports a patch for this method, the arguments go to accessDispatch and
        // the local body is skipped; the handlers below use the same guard.
        if (!PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "74617eecf24006cc94ce8847e79b2dca", 4611686018427387904L)) {
            BindingGuideDialog.show(AppContext.getCurrentActivity());
        } else {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "74617eecf24006cc94ce8847e79b2dca");
        }
    }
}
