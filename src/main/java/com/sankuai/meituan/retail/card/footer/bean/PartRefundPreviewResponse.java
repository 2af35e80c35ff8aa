/*
 * Serializable partial-refund preview response. Its PartRefundPreVo carries the refund type, the
 * reasons read from the newReasons key and the Food lines. getSoldOutIndex scans those reasons for
 * the sold-out entry, which Reason identifies by reasonType 1.
 */
package com.sankuai.meituan.retail.card.footer.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.wme.orderapi.bean.Food;

import java.io.Serializable;
import java.util.List;

public class PartRefundPreviewResponse implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(8292526939600635572L);
    }
    public PartRefundPreVo partRefundPreVo;

    public static class PartRefundPreVo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int partRefundType;

        @SerializedName("newReasons")
        public List<Reason> reasons;

        public List<Food> detailList;

        /**
         * Returns the position of the first reason whose soldOut() is true. It returns -1 when the
         * list is empty or has no such entry, and null entries are skipped. For example, reason
         * types [3, 1, 1] give 1.
         */
        public int getSoldOutIndex() {
            if (PatchProxy.isSupport(
                    new Object[0], this, changeQuickRedirect, false,
                    "f17331a894a042501be4ceace31164e8", 4611686018427387904L)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "f17331a894a042501be4ceace31164e8");
            }
            if (CollectionUtils2.isEmpty(reasons)) {
                return -1;
            }

            int index = -1;
            for (int i = 0; i < reasons.size(); i++) {
                Reason reason = reasons.get(i);
                if (reason != null && reason.soldOut()) {
                    index = i;
                    break;
                }
            }
            return index;
        }
    }

    public static class Reason implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("reasonType")
        public int reasonType;

        @SerializedName("reasonDesc")
        public String reasonDesc;

        @SerializedName("tips")
        public String tips;

        /**
         * Only reasonType 3 counts as the other reason.
         */
        public boolean otherReason() {
            return reasonType == 3;
        }

        //售罄的
        public boolean soldOut() {
            if (PatchProxy.isSupport(
                    new Object[0], this, changeQuickRedirect, false,
                    "b0b2f6dd76244d5aaff85af9add48ca7", 4611686018427387904L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "b0b2f6dd76244d5aaff85af9add48ca7");
            }
            // A registered Robust patch answers first. Otherwise only reasonType 1 counts as sold
            // out.
            return reasonType == 1;
        }
    }
}
