/*
 * Reply data of the prepare-done call, as held by PrepareOrderPresenter.PrepareOrderResult, with
 * status, type, description, an alert list and an order JSON object. @Keep stops code shrinking
 * from removing or renaming these classes and members.
 */
package com.sankuai.meituan.retail.card.prepare;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

import org.json.JSONObject;

@Keep
public class RetailSendPrepareOrderData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ArrayList<AlertInfo> alertInfoList;
    public String desc;
    public int status;
    public int type;
    public JSONObject wmOrderVo;

    @Keep
    public static class AlertInfo {
        /**
         * Alert type values run from 0 to 3.
         */
        public static final int TYPE_COMPLAINT = 3;
        public static final int TYPE_LOGISTIC_SELF = 1;
        public static final int TYPE_OTHER = 0;
        public static final int TYPE_SEND_LOGISTIC = 2;
        public static ChangeQuickRedirect changeQuickRedirect;
        public String desc;
        public int type;
    }

    /**
     * True only for type 0; any other value, such as 1, is not a toast.
     */
    public boolean isTypeToast() {
        return this.type == 0;
    }

    static {
        Paladin.record(1588781260718911084L);
    }
}
