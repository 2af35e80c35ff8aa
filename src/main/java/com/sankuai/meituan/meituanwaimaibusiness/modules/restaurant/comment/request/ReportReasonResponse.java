/*
 * Response model for the report-reason list. Its payload carries a title, a tip and a list of
 * ReportReason entries. Each ReportReason is Serializable and implements SelectableItem, so a
 * selectable list adapter can show it directly.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.baseui.widget.recycleview.adapter.SelectableItem;
import com.sankuai.wme.user.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class ReportReasonResponse extends BaseResponse<ReportReasonResponse.ReportReasonData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static class ReportReason implements Serializable, SelectableItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int code;
        public String explain;
        public String remark;

        /**
         * The text shown for a selectable item is remark. The code and explain fields are not used
         * by this method.
         */
        @Override // com.sankuai.wme.baseui.widget.recycleview.adapter.SelectableItem
        public String getContent() {
            return this.remark;
        }
    }

    public static class ReportReasonData extends BaseBean<ReportReasonData> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String tip;
        public String title;
        public ArrayList<ReportReason> types;
    }

    static {
        Paladin.record(-8995437205915952067L);
    }
}
