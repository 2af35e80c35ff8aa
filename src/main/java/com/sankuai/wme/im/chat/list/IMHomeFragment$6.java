/*
 * Dialog button handler that opens the IMRightCenterActivity route through PageRouter, passing
 * pageFrom 2 where IMHomeFragment$4 and IMHomeFragment$5 pass 1. It ignores the dialog and button
 * arguments.
 */
package com.sankuai.wme.im.chat.list;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.PageRouter;
import com.sankuai.wme.AppContextHolder;

public final class IMHomeFragment$6 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IMHomeFragment fragment;

    public IMHomeFragment$6(IMHomeFragment iMHomeFragment) {
        this.fragment = iMHomeFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PageRouter.build(AppContextHolder.getRouter(), "/im/right/IMRightCenterActivity").withInt("pageFrom", 2).navigate(this.fragment.getActivity());
    }
}
