/*
 * Reply model of the refund image list. The payload is a list of RefundImg entries, each carrying
 * an image, a title, a link, button text and colours, a read count, message and trace ids, a type
 * and an info id.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.user.base.BaseBean;

import java.util.ArrayList;

public class RefundImgResponse extends BaseResponse<ArrayList<RefundImgResponse.RefundImg>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2799400647192424913L);
    }

    public static class RefundImg extends BaseBean<RefundImgResponse.RefundImg> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String image;
        public String title;
        public String link_url;
        public String button_content;
        public String button_color;
        public String button_content_color;
        public int readCount;
        public String wmEPoiMsgId;
        public String wmEMsgTraceId;
        public int type;
        public long info_id;

    }
}
