/*
 * Carries a coupon for an IM message: an int type plus a CouponInfo with amounts, sku and poi
 * fields, send and valid times, and two int selectors, im_type and category, each with named
 * constant values. @Keep preserves the exact snake_case field names, so any name-based mapping
 * must use those spellings.
 */
package com.sankuai.wme.im.view.generalMsg.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class IMCouponInfoItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int type;
    public CouponInfo data;

    static {
        Paladin.record(-6818634152058339187L);
    }

    /**
     * A PatchProxy redirect bypasses the assignments, leaving type 0 and data null.
     */
    public IMCouponInfoItem(int type, CouponInfo data) {
        if (PatchProxy.isSupport(new Object[]{type, data}, this, changeQuickRedirect, false, "7a7873c580019682569c96f2ac48ca54", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{type, data}, this, changeQuickRedirect, false, "7a7873c580019682569c96f2ac48ca54");
            return;
        }
        this.type = type;
        this.data = data;
    }

    @Keep
    public static class CouponInfo {

        /**
         * Named values for im_type; the field itself is a plain int, so other numbers are not
         * rejected here.
         */
        public static final int IM_TYPE_WM = 1;

        public static final int IM_TYPE_GROUP = 3;

        public static final int IM_TYPE_FANS_GROUP = 5;

        /**
         * Named values for category, which is likewise a plain unchecked int.
         */
        public static final int CATEGORY_FULL_OFF = 1;
        public static final int CATEGORY_GOOD_OFF = 2;
        public static ChangeQuickRedirect changeQuickRedirect;
        public double promotion;
        public String title;
        public List<String> tags;
        public double limit_price;
        public long send_time;
        public String sku_name;
        public String sku_img_url;
        public int count;
        public long poi_id;
        public String poi_img_url;
        public long sku_id;
        public long id;
        public String channel_url_key;
        public long valid_time;
        public int category;
        public int im_type;

        public long group_id;
        public String bJumpUrl;


    }


}
