/*
 * Dialog button handler with the same behaviour as IMHomeFragment$4. It navigates to
 * "im/rightCenter" with pageFrom 1 from the fragment's activity, whichever button was pressed.
 */
package com.sankuai.wme.im.chat.list;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.AppContextHolder;

public final class IMHomeFragment$5 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IMHomeFragment fragment;

    public IMHomeFragment$5(IMHomeFragment iMHomeFragment) {
        this.fragment = iMHomeFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppContextHolder.getRouter().build("im/rightCenter").withInt("pageFrom", 1).navigate(this.fragment.getActivity());
    }
}
