/*
 * Holds a recommended-goods card for an IM message: an int type plus a Data with image, name,
 * price strings, a link, monthly sales, a discount, a long spu_id, an int c_chat_type and an
 * isSyncGroup flag. Both classes are filled through all-argument constructors, and a PatchProxy
 * redirect skips the body of either one.
 */
package com.sankuai.wme.im.view.generalMsg.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class IMRecommendGoodItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int type;

    public Data data;

    static {
        Paladin.record(4977977431921388890L);
    }

    /**
     * On a PatchProxy redirect the assignments are skipped, so type stays 0 and data null.
     */
    public IMRecommendGoodItem(int type, Data data) {
        if (PatchProxy.isSupport(new Object[]{type, data}, this, changeQuickRedirect, false, "c4fc1fc5d9201f6b88f9881315ee4de3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{type, data}, this, changeQuickRedirect, false, "c4fc1fc5d9201f6b88f9881315ee4de3");
            return;
        }
        this.type = type;
        this.data = data;
    }

    @Keep
    public static class Data {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Declared first but passed last to the constructor, so positional calls must follow the
         * parameter order, not the field order.
         */
        public boolean isSyncGroup;

        public String img_url;

        public String name;

        public String price;

        public String original_price;

        public String url;

        public String month_sale;

        public String discount;

        public long spu_id;

        public int c_chat_type;

        /**
         * The patch check boxes spu_id as a Long, c_chat_type as an Integer and isSyncGroup as a
         * Byte of 1 or 0. If the redirect takes the call, every field keeps its default of null, 0
         * or false.
         */
        public Data(String img_url, String name, String price, String original_price,
                    String url, String month_sale, String discount, long spu_id, int c_chat_type, boolean isSyncGroup) {
            if (PatchProxy.isSupport(new Object[]{img_url, name, price, original_price, url, month_sale, discount, new Long(spu_id), new Integer(c_chat_type), new Byte(isSyncGroup ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9abc3e5506779e56cfeaa65ea3895fb4", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{img_url, name, price, original_price, url, month_sale, discount, new Long(spu_id), new Integer(c_chat_type), new Byte(isSyncGroup ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9abc3e5506779e56cfeaa65ea3895fb4");
                return;
            }
            this.img_url = img_url;
            this.name = name;
            this.price = price;
            this.original_price = original_price;
            this.url = url;
            this.month_sale = month_sale;
            this.discount = discount;
            this.spu_id = spu_id;
            this.c_chat_type = c_chat_type;
            this.isSyncGroup = isSyncGroup;
        }
    }
}
