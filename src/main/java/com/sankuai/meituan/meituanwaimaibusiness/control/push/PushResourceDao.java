package com.sankuai.meituan.meituanwaimaibusiness.control.push;

/**
 * The push URIs this app handles. Each constant's toString is its URI, which is what incoming
 * pushes are compared against; most are "itakeawaybiz://" followed by the name in lower case with
 * dots for underscores.
 */
public enum PushResourceDao {
    AUTO_DELIVER_FAILED("itakeawaybiz://auto.deliver.failed"),
    LOGISTICS_TIME_ACTION("itakeawaybiz://logisticsShippingTime.change"),
    ORDER_LOGISTIC_RIGHT_CHANGE("itakeawaybiz://order.logistic.right.change"),
    PHF_COMPENSATE_DONE("itakeawaybiz://phf.compensate.done"),
    PUSH_ABNORMAL_ORDER("itakeawaybiz://push.abnormal.order"),
    PUSH_ALERT_INFOMATION("itakeawaybiz://push.alert.infomation"),
    PUSH_COMMENT_APPEAL_MSG("itakeawaybiz://push.comment.appeal.msg"),
    PUSH_DELIVERY_BIND("itakeawaybiz://push.delivery.bind"),
    PUSH_EMERGENCY("itakeawaybiz://push.emergency"),
    PUSH_IM_AD_REMIND("itakeawaybiz://push.im.ad.remind"),
    PUSH_IM_CUSTOMER_FIRST_MSG_UNREAD_TWO_MINUTES("itakeawaybiz://push.im.customer.first.msg.unread.two.minutes"),
    PUSH_IM_MSG_CHANGEBLE("itakeawaybiz://push.im.msg.changeble"),
    PUSH_IM_MSG_FANS_GROUP_OFFLINE("itakeawaybiz://push.im.msg.fans.group.offline"),
    PUSH_IM_MSG_GROUP_FIRST("itakeawaybiz://push.im.msg.group.first"),
    PUSH_IM_MSG_GROUP_OFFLINE("itakeawaybiz://push.im.msg.group.offline"),
    PUSH_IM_MSG_NO_REPLY_2_MIN("itakeawaybiz://push.im.msg.no.reply.2.min"),
    PUSH_IM_MSG_OFFLINE("itakeawaybiz://push.im.msg.offline"),
    PUSH_IM_MSG_WM_FIRST("itakeawaybiz://push.im.msg.wm.first"),
    PUSH_IM_NO_REPLY_REMIND("itakeawaybiz://push.im.no.reply.remind"),
    PUSH_LOGISTICS_BUSY("itakeawaybiz://push.logistics.busy"),
    PUSH_LOGISTICS_STATUS_CHANGE("itakeawaybiz://push.logistics.status.change"),
    PUSH_LOGISTICS_TIME_CHANGE("itakeawaybiz://push.logistics.time.change"),
    PUSH_LOG_UPLOAD("itakeawaybiz://push.log.upload"),
    PUSH_MEAL_NOT_ON_TIME("itakeawaybiz://push.meal.not.on.time"),
    PUSH_MEAL_SLOW_AUDIT_NOTICE("itakeawaybiz://push.meal.slow.audit.notice"),
    PUSH_MESSAGE_COUNT("itakeawaybiz://push.message.count"),
    PUSH_MSG_BUSINESS("itakeawaybiz://push.msg.business"),
    PUSH_MSG_BUSINESS_V2("itakeawaybiz://push.msg.business.v2"),
    PUSH_ORDER_ADDRESS_UPDATA("itakeawaybiz://push.order.address.updata"),
    PUSH_ORDER_CHARGE_BUSINESS("itakeawaybiz://push.order.charge.business"),
    PUSH_ORDER_CS_COMPENSATION("itakeawaybiz://push.order.cs.compensation"),
    PUSH_ORDER_CS_MSG_ALL("itakeawaybiz://push.order.cs.msg.all"),
    PUSH_ORDER_PRESSURE_INFO("itakeawaybiz://push.order.pressure.info"),
    PUSH_ORDER_STATUS_CHANGE("itakeawaybiz://push.order.status.change"),
    PUSH_PICK_ORDER_REMIND("itakeawaybiz://push.pick.order.remind"),
    PUSH_POI_FETCH_REMIND("itakeawaybiz://poi.fetch.remind"),
    PUSH_POI_MESSAGE("itakeawaybiz://push.poi.message"),
    PUSH_PRE_ORDER_COUNT("itakeawaybiz://push.pre.order.count"),
    PUSH_PRE_ORDER_REMIND("itakeawaybiz://push.pre.order.remind"),
    PUSH_PRINT_SAFE_CARD_CHANGE("printsetting://printsafecard.change"),
    PUSH_PRINT_TEMPLATE_CHANGE("printsetting://printtemplate.change"),
    PUSH_RATE_REMIND("itakeawaybiz://push.rate.remind"),
    PUSH_REFUND_PROMPT("itakeawaybiz://push.refund.prompt"),
    PUSH_REFUND_RISK("itakeawaybiz://push.refund.risk"),
    PUSH_RESTURANT_CLOSE("itakeawaybiz://push.resturant.close"),
    PUSH_RIDER_REPORT_DININGOUT_DELAY("itakeawaybiz://push.rider.report.diningout.delay"),
    PUSH_SG_IM_MSG_OFFLINE("itakeawaybiz://push.sgim.msg.offline"),
    PUSH_SLOW_ORDER_NO_RING("itakeawaybiz://push.slow.order.no.ring"),
    PUSH_SLOW_ORDER_WITH_RING("itakeawaybiz://push.slow.order.with.ring"),
    PUSH_SYNC_ORDER("itakeawaybiz://push.sync.order"),
    PUSH_SYSTEM_CONFIG("itakeawaybiz://push.system.config"),
    PUSH_TAKE_AWAY("itakeawaybiz://push.take.away"),
    REMIND_ORDER_MSG("itakeawaybiz://remind.order.msg"),
    SCS_STATUS_UPDATE("itakeawaybiz://scs.status.update"),
    THIRD_DELIVER_CANCEL_RESULT_QUERY("itakeawaybiz://third.deliver.cancel.result.query"),
    THIRD_DELIVER_DETAIL("itakeawaybiz://third.deliver.detail"),
    THIRD_DELIVER_UPDATE_FEE_QUERY("itakeawaybiz://third.deliver.update.fee.query");

    private final String uri;

    PushResourceDao(String uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return uri;
    }

    /** Every URI, in declaration order; used as the push tags to subscribe to. */
    public static String[] toStringArray() {
        PushResourceDao[] values = values();
        String[] uris = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            uris[i] = values[i].uri;
        }
        return uris;
    }
}
