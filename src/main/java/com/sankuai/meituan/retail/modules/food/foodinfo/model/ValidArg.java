/*
 * Plain field holder on BaseBean with code and type ints, a maxLength, a regionMin and regionMax
 * pair and a tips string; it adds no logic beyond the class-load Paladin record.
 */
package com.sankuai.meituan.retail.modules.food.foodinfo.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class ValidArg extends BaseBean<ValidArg> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public int maxLength;
    public int regionMax;
    public int regionMin;
    public String tips;
    public int type;

    static {
        Paladin.record(-1002834396408279361L);
    }
}
