/*
 * A flat payload with no nested data object: an int type, two link strings and a long groupId,
 * with names kept intact by @Keep.
 */
package com.sankuai.wme.im.view.generalMsg.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class IMFansGroupGuideItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int type;

    public String groupOperaLink;
    public String couponConfigLink;
    public long groupId;

    static {
        Paladin.record(-9020363771208443344L);
    }
}
