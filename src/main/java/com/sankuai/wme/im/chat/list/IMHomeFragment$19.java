/*
 * Rx subscriber for the unreplied-message count. Any positive count shows a badge with no text on
 * tab 2, while zero, a negative value or null clears it. Null counts as 0 before the comparison.
 */
package com.sankuai.wme.im.chat.list;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.LogUtils2;

import rx.functions.Action1;

public final class IMHomeFragment$19 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IMHomeFragment fragment;

    public IMHomeFragment$19(IMHomeFragment iMHomeFragment) {
        this.fragment = iMHomeFragment;
    }

    @Override
    public final void call(Object obj) {
        Integer num = (Integer) obj;
        LogUtils2.debug("IM_MESSAGE", "unreplySize:" + num);
        if ((num == null ? 0 : num.intValue()) > 0) {
            IMHomeFragment.updateTabBadge(this.fragment, 2, "", true);
        } else {
            IMHomeFragment.updateTabBadge(this.fragment, 2, null, false);
        }
    }
}
