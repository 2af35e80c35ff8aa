package com.sankuai.meituan.retail.order.modules.order.push;

/**
 * The retail push URIs that RetailTypePushHandler subscribes to and RetailPushDispatcher2 routes
 * on. value is the URI an incoming push's url is compared against; it follows the
 * PushResourceDao form, "itakeawaybiz://" followed by the name in lower case with dots for
 * underscores.
 */
public enum RetailPushMessageType {
    RETAIL_ORDER_BUSINESS("itakeawaybiz://retail.order.business"),
    PUSH_ORDER_GOODS_RETURN_REACH("itakeawaybiz://push.order.goods.return.reach"),
    PUSH_ORDER_RETURN_GOODS("itakeawaybiz://push.order.return.goods"),
    PUSH_ORDER_SYNC_PICK("itakeawaybiz://push.order.sync.pick"),
    PUSH_ORDER_CANSUN_STATUS("itakeawaybiz://push.order.cansun.status");

    public final String value;

    RetailPushMessageType(String value) {
        this.value = value;
    }

    /** Every URI, in declaration order; used as the push tags to subscribe to. */
    public static String[] toStringArray() {
        RetailPushMessageType[] values = values();
        String[] uris = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            uris[i] = values[i].value;
        }
        return uris;
    }
}
