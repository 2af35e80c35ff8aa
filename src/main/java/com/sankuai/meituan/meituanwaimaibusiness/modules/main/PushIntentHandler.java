/*
 * Adds a page code to the Intent a push notification opens. handleSchemeDispatch reads the scheme
 * string under "extra_scheme_dispatch", and resolveUriType maps it to one of the TYPE_ constants.
 * putPageExtra then writes "extra_page_code" for the types that have a page. The Intent given to
 * the constructor is edited in place and the same object is returned, so any other holder of that
 * reference sees the new extra. Only six types get a page code; any other type, and any
 * unrecognised scheme, leaves the Intent as it was.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.control.push.PushResourceDao;
import com.sankuai.wme.utils.AppLogger;

/**
 * PushIntentHandler：push推送intent处理类
 * 解析Intent中的推送scheme，并按类型写入页面码
 */
public final class PushIntentHandler {
    /**
     * Tag under which a failure to read the scheme extra is logged.
     */
    public static final String TAG = "PushIntentHandler";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Intent that handleSchemeDispatch reads and edits; if it is null, handleSchemeDispatch
     * returns null.
     */
    public Intent intent;
    public static final int TYPE_ORDER_STATUS_CHANGE = 1;// 订单状态变化
    public static final int TYPE_REFUND_PROMPT = 2;// 退款提醒
    public static final int TYPE_POI_MESSAGE = 3;// 商家消息
    public static final int TYPE_LOGISTICS_STATUS_CHANGE = 4;// 配送状态变化
    public static final int TYPE_RESTAURANT_CLOSE = 5;// 餐厅关闭
    public static final int TYPE_PRE_ORDER_REMIND = 7;// 预订单提醒
    public static final int TYPE_POI_FETCH_REMIND = 8;// 门店取货提醒
    public static final int TYPE_ALERT_INFORMATION = 9;// 消息弹窗提醒
    public static final int TYPE_MSG_BUSINESS = 10;// 商家业务消息
    public static final int TYPE_EMERGENCY = 11;// 紧急通知
    public static final int TYPE_REMINDER_URI = 12;// 以reminder://开头的uri
    /**
     * resolveUriType never returns 13 or 23.
     */
    public static final int TYPE_UNUSED_13 = 13;
    public static final int TYPE_LOGISTICS_TIME_CHANGE = 15;// 预计送达时间变更
    public static final int TYPE_ORDER_CHARGE_BUSINESS = 16;
    public static final int TYPE_LOGISTICS_BUSY = 17;// 配送忙碌
    public static final int TYPE_LOG_UPLOAD = 18;// 日志上传
    public static final int TYPE_PICK_ORDER_REMIND = 19; // 拣货单提醒
    public static final int TYPE_TAKE_AWAY = 20;
    public static final int TYPE_REFUND_RISK = 21; // 售后风控
    public static final int TYPE_ABNORMAL_ORDER = 22; // 异常单处理
    public static final int TYPE_UNUSED_23 = 23;
    public static final int TYPE_ORDER_CS_MSG_ALL = 24;

    static {
        Paladin.record(2713970353538856518L);
    }

    public PushIntentHandler(Intent intent) {
        // When PatchProxy.isSupport reports a dispatch, accessDispatch runs instead and the
        // constructor returns before storing the argument, leaving intent null; the other methods
        // skip their bodies the same way.
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "1bd673438ab4f155ad480403d8b77e64", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "1bd673438ab4f155ad480403d8b77e64");
            return;
        }
        this.intent = intent;
    }

    /**
     * Replaces the Intent that the next handleSchemeDispatch call reads and edits.
     */
    private void setIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * 获得push跳转Intent
     */
    public final Intent handleSchemeDispatch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4fe979292730fe8b11f9b19fa7e2628", 4611686018427387904L)) {
            return (Intent) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4fe979292730fe8b11f9b19fa7e2628");
        }

        if (intent == null) {
            return null;
        }
        String url;
        // Reading an extra unparcels the Intent's extras, which can throw on malformed data; that
        // case is logged and returns null instead of the unmodified intent.
        try {
            url = intent.getStringExtra("extra_scheme_dispatch");
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG,e);
            return null;
        }

        // Without the scheme extra the intent comes back unchanged, so null means only a null
        // intent or a failed read.
        if (url != null) {
            // 解析uri类型，并按类型写入页面码
            int uriType = resolveUriType(url);
            putPageExtra(intent, uriType);
        }
        return intent;
    }

    /**
     * 将push uri转换为int类型，便于分发
     *
     * @param uri uri
     * @return int 结果
     */
    private int resolveUriType(String uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "025f739167c6882b1f75e8d03ebb0e89", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "025f739167c6882b1f75e8d03ebb0e89")).intValue();
        }
        AppLogger.logDebug("parse push uri = " + uri);
        if (uri.equals(PushResourceDao.PUSH_ORDER_STATUS_CHANGE.toString())) {
            return TYPE_ORDER_STATUS_CHANGE;
        } else if (uri.equals(PushResourceDao.PUSH_REFUND_PROMPT.toString())) {
            return TYPE_REFUND_PROMPT;
        } else if (uri.equals(PushResourceDao.PUSH_POI_MESSAGE.toString())) {
            return TYPE_POI_MESSAGE;
        } else if (uri.equals(PushResourceDao.PUSH_LOGISTICS_STATUS_CHANGE.toString())) {
            return TYPE_LOGISTICS_STATUS_CHANGE;
        } else if (uri.equals(PushResourceDao.PUSH_RESTURANT_CLOSE.toString())) {
            return TYPE_RESTAURANT_CLOSE;
        } else if (uri.equals(PushResourceDao.PUSH_PRE_ORDER_REMIND.toString())) {
            return TYPE_PRE_ORDER_REMIND;
        } else if (uri.equals(PushResourceDao.PUSH_POI_FETCH_REMIND.toString())) {
            return TYPE_POI_FETCH_REMIND;
        } else if (uri.equals(PushResourceDao.PUSH_ALERT_INFOMATION.toString())) {
            return TYPE_ALERT_INFORMATION;
        } else if (uri.startsWith(PushResourceDao.PUSH_MSG_BUSINESS.toString())) {
            return TYPE_MSG_BUSINESS;
        } else if (uri.equals(PushResourceDao.PUSH_EMERGENCY.toString())) {
            return TYPE_EMERGENCY;
        } else if (uri.equals(PushResourceDao.PUSH_LOGISTICS_TIME_CHANGE.toString())) {
            return TYPE_LOGISTICS_TIME_CHANGE;
        } else if (uri.equals(PushResourceDao.PUSH_ORDER_CHARGE_BUSINESS.toString())) {
            return TYPE_ORDER_CHARGE_BUSINESS;
        } else if (uri.equals(PushResourceDao.PUSH_LOGISTICS_BUSY.toString())) {
            return TYPE_LOGISTICS_BUSY;
        } else if (uri.equals(PushResourceDao.PUSH_LOG_UPLOAD.toString())) {
            return TYPE_LOG_UPLOAD;
        } else if (uri.equals(PushResourceDao.PUSH_PICK_ORDER_REMIND.toString())) {
            return TYPE_PICK_ORDER_REMIND;
        } else if (uri.equals(PushResourceDao.PUSH_TAKE_AWAY.toString())) {
            return TYPE_TAKE_AWAY;
        } else if (uri.equals(PushResourceDao.PUSH_REFUND_RISK.toString())) {
            return TYPE_REFUND_RISK;
        } else if (uri.equals(PushResourceDao.PUSH_ABNORMAL_ORDER.toString())) {
            return TYPE_ABNORMAL_ORDER;
        } else if (uri.startsWith("reminder://")) {
            return TYPE_REMINDER_URI;
        } else if (uri.contains(PushResourceDao.PUSH_ORDER_CS_MSG_ALL.toString())) {
            return TYPE_ORDER_CS_MSG_ALL;
        } else {
            return -1;
        }
    }

    /**
     * 根据uriType写入对应的页面码
     *
     * @param intent 待写入的intent
     * @param uriType uri类型
     */
    private void putPageExtra(Intent intent, int uriType) {
        if (PatchProxy.isSupport(new Object[]{intent, new Integer(uriType)}, this, changeQuickRedirect, false, "32adb66ce7f3bffc4808ad43cabf4d8e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent, new Integer(uriType)}, this, changeQuickRedirect, false, "32adb66ce7f3bffc4808ad43cabf4d8e");
            return;
        }
        AppLogger.logDebug("uriType = " + uriType);
        // Order-status and logistics-status changes share page code 17. Types 3, 5, 7 to 10, 12,
        // 15 to 21 and -1 fall to default and add nothing, so the intent keeps any extra_page_code
        // it already carried.
        switch (uriType) {
            case TYPE_ORDER_STATUS_CHANGE:
                intent.putExtra("extra_page_code", 17);
                break;//订单状态变化
            // For example, a uri equal to PUSH_REFUND_PROMPT resolves to 2 and gets page code 15.
            case TYPE_REFUND_PROMPT:
                intent.putExtra("extra_page_code", 15);
                break;//退款提醒
            case TYPE_LOGISTICS_STATUS_CHANGE:
                intent.putExtra("extra_page_code", 17);
                break;//配送状态变化
            case TYPE_EMERGENCY:
                intent.putExtra("extra_page_code", 1);//紧急通知
                break;
            case TYPE_ABNORMAL_ORDER:
                intent.putExtra("extra_page_code", 21);
                break;
            // Any uri that contains the customer-service message value and passed every earlier
            // check lands here with page code 4.
            case TYPE_ORDER_CS_MSG_ALL:
                intent.putExtra("extra_page_code", 4);
                break;
            default:
                break;

        }
    }
}
