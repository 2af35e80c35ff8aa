/*
 * Carries an order-cancellation push. Gson's SerializedName maps each field to a JSON key, some in
 * snake_case and some in camelCase, and toString gives a one-line dump for inspecting a received
 * command.
 */
package com.sankuai.meituan.meituanwaimaibusiness.sharkpush.command;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class WmCancelOrderCommand {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(6346976526905314647L);
    }
    /**
     * The view id is the only long here; the other ids and flags, such as status and is_pre_order,
     * arrive as strings and are kept unparsed.
     */
    @SerializedName("wm_order_view_id")
    public long wmOrderViewId;
    @SerializedName("is_pre_order")
    public String isPreOrder;
    @SerializedName("wm_order_id")
    public String wmOrderId;
    @SerializedName("status")
    public String status;
    @SerializedName("reload_order")
    public String reloadOrder;
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("pay_status")
    public String payStatus;
    @SerializedName("message")
    public String message;
    @SerializedName("title")
    public String title;
    @SerializedName("uniqueToken")
    public String uniqueToken;
    /**
     * The sound switch is a real boolean, unlike the string flags above, so a missing key leaves
     * it false.
     */
    @SerializedName("cancel_order_sound")
    public boolean cancelOrderSound;
    @SerializedName("cancelOrderSoundContent")
    public String cancelOrderSoundContent;
    @SerializedName("cancel_reason")
    public String cancelReason;
    /**
     * String fields print inside single quotes and show as null when unset.
     * cancelOrderSoundContent is not part of the output, and the fields appear in a different
     * order from their declarations.
     */
    @Override
    public String toString() {
        return "WmCancelOrderCommand{" +
                "wmOrderViewId=" + wmOrderViewId +
                ", isPreOrder='" + isPreOrder + '\'' +
                ", wmOrderId='" + wmOrderId + '\'' +
                ", status='" + status + '\'' +
                ", reloadOrder='" + reloadOrder + '\'' +
                ", orderId='" + orderId + '\'' +
                ", payStatus='" + payStatus + '\'' +
                ", cancelOrderSound=" + cancelOrderSound +
                ", message='" + message + '\'' +
                ", title='" + title + '\'' +
                ", cancelReason='" + cancelReason + '\'' +
                ", uniqueToken='" + uniqueToken + '\'' +
                '}';
    }
}
