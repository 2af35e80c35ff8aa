/*
 * Gson model for union logistics info whose one nullable protocol field is read by three flag
 * checks; each check first tests protocol for null, so an absent protocol makes every flag false.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class UnionLogisticsInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("protocol")
    @Nullable
    public PushProtocol protocol;

    static {
        Paladin.record(1707052582891741155L);
    }

    public final boolean isAutoPush() {
        return protocol != null && protocol.autoPush == 1;
    }

    public final boolean isUnionPush() {
        return protocol != null && protocol.unionPush == 1;
    }

    /**
     * Compares defaultPush with 4, while the other two checks compare their fields with 1.
     */
    private boolean isDefaultPush() {
        return protocol != null && protocol.defaultPush == 4;
    }

    public static final class PushProtocol {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("autoPush")
        public int autoPush;

        @SerializedName("unionPush")
        public int unionPush;

        @SerializedName("defaultPush")
        public int defaultPush;

        /**
         * Kept as a string; none of the checks above read it.
         */
        @SerializedName("defaultLogisticsId")
        public String defaultLogisticsId;
    }
}
