/*
 * One choice in the rest-time list, holding a duration in minutes that CancelTimeDialog multiplies
 * by 60 when it reports the choice.
 */
package com.sankuai.meituan.retail.card.footer.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class CancelTimeOption {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(3981376222219950966L);
    }

    public int minutes;

    public CancelTimeOption(int minutes) {
        this.minutes = minutes;
    }
}
