/*
 * Confirm-button handler for the auto-reply suggestion dialog built in IMHomeFragment$21. It opens
 * the auto-reply settings page through PageRouter from the fragment's activity, passing a source
 * parameter in the route.
 */
package com.sankuai.wme.im.chat.list;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.PageRouter;
import com.sankuai.wme.AppContextHolder;

public final class IMHomeFragment$21$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IMHomeFragment$21 parent;

    public IMHomeFragment$21$1(IMHomeFragment$21 iMHomeFragment$21) {
        this.parent = iMHomeFragment$21;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PageRouter.build(AppContextHolder.getRouter(), "itakeawaybiz://app.example/mtf?mtf_page=im/autoReplySettings&autoreply_setting_source=1").navigate(this.parent.fragment.getActivity());
    }
}
