/*
 * Declares a subclass of the MMP library's RouterCenterActivity that adds no behaviour; @Keep
 * stops code shrinking from removing it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mmp;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.RouterCenterActivity;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class WMMMPRouterCenterActivity extends RouterCenterActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-8842113309621046147L);
    }

}
