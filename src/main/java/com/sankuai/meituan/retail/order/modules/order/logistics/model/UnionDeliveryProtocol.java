/*
 * Gson model for a union-delivery protocol response: an outer holder with one nested
 * ProtocolDetail, which carries a sign status and a list of business contact items.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public final class UnionDeliveryProtocol {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("protocol")
    public ProtocolDetail protocol;

    static {
        Paladin.record(3385736206548581658L);
    }

    /**
     * True only when a protocol was parsed and its signStatus is exactly 1; a missing protocol
     * counts as not signed.
     */
    private boolean isSigned() {
        return protocol != null && protocol.signStatus == 1;
    }

    public static final class ProtocolDetail {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("signStatus")
        public int signStatus;

        /**
         * Gson leaves this null when the JSON has no itemList key.
         */
        @SerializedName("itemList")
        public List<BusinessItem> itemList;

        public static final class BusinessItem {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SerializedName("businessId")
            public int businessId;
            @SerializedName("businessName")
            public String businessName;
            @SerializedName("businessPhone")
            public String businessPhone;
        }

    }

}
