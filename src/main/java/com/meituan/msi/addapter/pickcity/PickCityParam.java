/*
 * Carries the options for a city-picking request, with defaults applied when the caller omits
 * needResult or showDistrict.
 */
package com.meituan.msi.addapter.pickcity;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class PickCityParam {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4195043467590125575L);
    }

    // 区域选择，有效值 0、1、2，默认值：0
    public int type;

    // 默认值：true
    public boolean needResult = true;

    // 默认值：true
    public boolean showDistrict = true;

    /**
     * Only 0, 1 and 2 pass, so the default 0 is valid, while 3 or -1 returns false.
     */
    public boolean isTypeValid() {
        return type == 0 || type == 1 || type == 2;
    }
}
