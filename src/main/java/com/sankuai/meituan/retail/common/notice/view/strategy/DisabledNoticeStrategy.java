/*
 * A notice strategy that never lets its notice be shown: isVisible returns false regardless of any
 * cached state, and it holds no notice data.
 */
package com.sankuai.meituan.retail.common.notice.view.strategy;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class DisabledNoticeStrategy implements com.sankuai.meituan.retail.common.notice.view.NoticeStrategy {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2342928725397000839L);
    }

    @Override
    public final boolean isVisible() {
        return false;
    }
}
