/*
 * Rx subscriber for the unread-message count, which drives the badge on tab 1.
 */
package com.sankuai.wme.im.chat.list;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.LogUtils2;

import rx.functions.Action1;

public final class IMHomeFragment$20 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IMHomeFragment fragment;

    public IMHomeFragment$20(IMHomeFragment iMHomeFragment) {
        this.fragment = iMHomeFragment;
    }

    @Override
    public final void call(Object obj) {
        int intValue;
        Integer num = (Integer) obj;
        if (num == null) {
            intValue = 0;
        } else {
            intValue = num.intValue();
        }
        LogUtils2.debug("IM_MESSAGE", "unreadSize:" + num);
        // A negative count changes nothing, and 0 (or null, read as 0) hides the badge. A count of
        // 42 shows "42", and anything above 99, such as 150, shows "99+", so the badge text stays
        // at three characters or fewer.
        if (intValue >= 0) {
            if (intValue == 0) {
                IMHomeFragment.updateTabBadge(this.fragment, 1, null, false);
                return;
            }
            String countText = String.valueOf(intValue);
            if (intValue > 99) {
                countText = "99+";
            }
            IMHomeFragment.updateTabBadge(this.fragment, 1, countText, true);
        }
    }
}
