/*
 * Describes one sales-volume sort option as a display label, a sort type code and a mutable
 * selected flag.
 */
package com.sankuai.meituan.retail.modules.exfood.selector.entity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.util.ContextUtil;

import java.io.Serializable;

public class SalesVolumeEntity implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(1508398552604245648L);
}
    /**
     * These are the values expected in type; neither constructor checks that type is one of them.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ASC = 1;
    public static final int TYPE_DESC = 2;

    /**
     * Built once, when the class is first initialized, so the label is looked up at that moment
     * and starts selected. Because it is one shared instance, a change to its selected flag is
     * seen everywhere DEFAULT is used.
     */
    public static final SalesVolumeEntity DEFAULT = new SalesVolumeEntity(ContextUtil.getString(R.string.retail_goods_selector_sale_volume_default), TYPE_DEFAULT, true);

    public boolean selected;
    public final String label;
    public final int type;

    public SalesVolumeEntity(String label, int type) {
        this.label = label;
        this.type = type;
    }

    public SalesVolumeEntity(String label, int type, boolean selected) {
        this.label = label;
        this.type = type;
        this.selected = selected;
    }


}
