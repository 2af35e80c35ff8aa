/*
 * Dialog button handler that opens the route "im/rightCenter" from the fragment's activity with
 * pageFrom set to 1. The dialog and button arguments are not used.
 */
package com.sankuai.wme.im.chat.list;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.AppContextHolder;

public final class IMHomeFragment$4 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IMHomeFragment fragment;

    public IMHomeFragment$4(IMHomeFragment iMHomeFragment) {
        this.fragment = iMHomeFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppContextHolder.getRouter().build("im/rightCenter").withInt("pageFrom", 1).navigate(this.fragment.getActivity());
    }
}
