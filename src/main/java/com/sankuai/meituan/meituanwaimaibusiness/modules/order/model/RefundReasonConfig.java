/*
 * Supplies fixed refund-reason texts and builds the list of reject-refund reasons from label
 * resources.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;

public final class RefundReasonConfig {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String REASON_CODE_338 = "338";
    public static final String REASON_CODE_337 = "337";
    public static final String REASON_CODE_335 = "335";
    public static final String REASON_CODE_358 = "358";
    public static final String CODE_COMMUNICATED = "12001";
    public static final String CODE_PREPARING = "12002";
    public static final String CODE_ON_THE_WAY = "12003";
    public static final String CODE_OTHER = "12999";

    static {
        Paladin.record(6041454178386248939L);
    }

    /**
     * Five literal texts; the second and fourth pass through PoiLabelHelper.formatLabel with
     * argument 2 to fill their %1$s slot. buildRejectRefundReasons does not read this array.
     */
    public static final String[] REASON_TEXTS = {
            "已和用户沟通一致不退款",
            PoiLabelHelper.formatLabel("%1$s已做正在配送中", 2),
            "服务质量没有问题",
            PoiLabelHelper.formatLabel("用户已收%1$s", 2),
            "其他",
    };

    /**
     * Resolved once, when the class is initialized, so the labels keep the resource text from that
     * moment; their order here becomes the order of the built list.
     */
    public static final String[] REASON_LABELS = {
            TextResources.getString(R.string.order_reject_refund_have_communicate),
            TextResources.getString(R.string.order_reject_refund_have_prepare),
            TextResources.getString(R.string.order_reject_refund_on_the_way),
            TextResources.getString(R.string.order_reject_refund_other)
    };

    /**
     * 构建拒绝退款原因
     */
    public static ArrayList<RejectRefundReason> buildRejectRefundReasons() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d09250ffcaa34efb186683a1322f3d84", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d09250ffcaa34efb186683a1322f3d84");
        }
        ArrayList<RejectRefundReason> reasons = new ArrayList<>();
        RejectRefundReason reason;
        // Yields one reason per label, four in all.
        for (String s : REASON_LABELS) {
            reason = new RejectRefundReason();
            reason.reason = s;

            // Both flags come from string equality with resources read at call time: the "other"
            // label is marked as needing edit and the "have communicated" label as recommended,
            // and the other two get neither flag. If the resource text has changed since class
            // load, no label matches.
            reason.isNeedEdit = TextResources.getString(R.string.order_reject_refund_other).equals(s);
            reason.isRecommend = TextResources.getString(R.string.order_reject_refund_have_communicate).equals(s);
            reasons.add(reason);
        }
        return reasons;
    }

}
