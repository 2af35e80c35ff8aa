/*
 * Shows an explanatory dialog about automatic dispatch when its view is clicked.
 * enAbleWaiMaiDelivery attaches it to the auto-logistics title. The fragment is kept only so the
 * dialog can be built on the fragment's activity.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.ClickListener;
import com.sankuai.wme.baseui.dialog.CommonDialog;

public final class AutoSwitchHintListener extends ClickListener {
    public final LogisticsFunctionFragment fragment;
    public AutoSwitchHintListener(LogisticsFunctionFragment fragment) {

        this.fragment = fragment;
    }

    /**
     * When PatchProxy.isSupport reports a replacement registered in changeQuickRedirect, the call
     * goes to accessDispatch and the body is skipped. Otherwise it builds and shows a
     * title-and-message dialog whose only button has no listener of its own.
     */
    @Override
    public final void onViewClick(View v) {Exist.b(Exist.a() ? 1 : 0);if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "cf251e0f3c9addc5ed09a9b668a24d07", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "cf251e0f3c9addc5ed09a9b668a24d07", new Class[]{View.class}, Void.TYPE);
} else {
            new CommonDialog.AlertDialogBuilder(fragment.getActivity())
                    .setTitle(R.string.logistics_auto_switch_dialog_title)
                    .setMessage(R.string.logistics_auto_switch_dialog_desc)
                    .setPositiveButton(R.string.dialog_btn_i_get_it, null)
                    .create()
                    .show();
        }}

    /**
     * A static hook read by the PatchProxy checks in this class, shared by all its instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
