/*
 * Delayed task that hides the location bubble. It first checks the host activity through
 * ApiCompatUtil.isActivityInvalid, because the activity may be gone by the time the task runs. It
 * acts only while the bubble is visible.
 */
package com.sankuai.wme.im.chat.list;

import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.ApiCompatUtil;

public final class IMHomeFragment$18$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IMHomeFragment$18 parent;

    public IMHomeFragment$18$1(IMHomeFragment$18 iMHomeFragment$18) {
        this.parent = iMHomeFragment$18;
    }

    @Override
    public final void run() {
        if (!ApiCompatUtil.isActivityInvalid(this.parent.fragment.getActivity()) && this.parent.fragment.mLocationImBubble.getVisibility() == View.VISIBLE) {
            this.parent.fragment.mLocationImBubble.setVisibility(View.GONE);
        }
    }
}
