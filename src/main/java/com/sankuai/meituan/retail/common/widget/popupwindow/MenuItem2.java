/*
 * Data for one bottom menu row. The constructor sets type and title, while disabled and
 * highlighted start false and subtitle starts null, so BottomMenuVB renders the row enabled and
 * without a subtitle.
 */
package com.sankuai.meituan.retail.common.widget.popupwindow;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class MenuItem2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean disabled;
    public boolean highlighted;
    public String subtitle;
    public int type;
    public String title;

    static {
        Paladin.record(4723032439367775316L);
    }

    public MenuItem2(int i, String str) {
        this.type = i;
        this.title = str;
    }
}
