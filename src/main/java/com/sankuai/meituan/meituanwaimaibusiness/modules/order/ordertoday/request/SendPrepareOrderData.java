/*
 * Payload of SendPrepareOrderResponse: a status and type code, the order as a raw JSONObject, a
 * list of AlertInfo entries and a description. Each AlertInfo carries its own type code, text and
 * url, beside int constants 0 to 3 named for alert kinds. @Keep keeps both classes and their
 * public fields through code shrinking.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

import org.json.JSONObject;

@Keep
public class SendPrepareOrderData {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(3785459309876448312L);
    }

    public int status;
    public int type;
    public JSONObject wmOrderVo;
    public ArrayList<AlertInfo> alertInfoList;
    public String desc;

    @Keep
    public static class AlertInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int TYPE_OTHER = 0;
        public static final int TYPE_LOGISTIC_SELF = 1;
        public static final int TYPE_SEND_LOGISTIC = 2;
        public static final int TYPE_COMPLAINT = 3;

        public int type;
        public String desc;
        /** Page opened when this alert's button is tapped. */
        public String url;
    }

    /**
     * True only when type is 0; status, alerts and the order object are not consulted, so callers
     * needing them must read the fields directly.
     */
    public boolean isTypeToast() {
        return this.type == 0;
    }
}
