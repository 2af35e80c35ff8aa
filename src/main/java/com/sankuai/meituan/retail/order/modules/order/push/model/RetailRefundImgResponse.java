/*
 * Response type for refund images. The base response carries a list of RefundImg entries. Each
 * entry describes one image by title, image address, link, button text and colours, a type and a
 * read count, along with the poi message id and trace id.
 */
package com.sankuai.meituan.retail.order.modules.order.push.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.user.base.BaseBean;

import java.util.ArrayList;

public class RetailRefundImgResponse extends BaseResponse<ArrayList<RetailRefundImgResponse.RefundImg>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static nested class, so entries are created without any enclosing RetailRefundImgResponse
     * instance.
     */
    public static class RefundImg extends BaseBean<RefundImg> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String button_color;
        public String button_content;
        public String button_content_color;
        public String image;
        /**
         * info_id is a long, while the message and trace ids below are strings.
         */
        public long info_id;
        public String link_url;
        public int readCount;
        public String title;
        public int type;
        public String wmEMsgTraceId;
        public String wmEPoiMsgId;
        public RefundImg() {
        }
    }

    static {
        Paladin.record(7522394549000812839L);
    }
}
