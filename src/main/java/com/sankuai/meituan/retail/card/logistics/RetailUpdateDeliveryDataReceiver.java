/*
 * Receives broadcast intents carrying a JSON "data" extra, parses the extra into
 * RetailUpdateDeliveryData with JsonUtils2, and hands the result to the presenter given at
 * construction. Each unpatched construction stores that presenter. The action and raw payload of
 * each intent are logged before parsing, and the presenter is called for every intent, whether or
 * not parsing happened.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.logistics.bean.RetailUpdateDeliveryData;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

public class RetailUpdateDeliveryDataReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String KNB_ACTION_NAME = "knb_updateDeliveryData";

    public static final String TAG = "WaimaiBizUpdateDeliveryDataHandler";

    /**
     * Set by the constructor and called for every broadcast, so the receiver keeps it referenced
     * for as long as the receiver itself is reachable.
     */
    public RetailLogisticsFeeZbPresenter presenter;

    static {
        Paladin.record(5970118090522387514L);
    }

    public RetailUpdateDeliveryDataReceiver(RetailLogisticsFeeZbPresenter presenter){
        if (PatchProxy.isSupport(new Object[]{presenter}, this, changeQuickRedirect, false, "96648d631f994c2138929586a4bb7d36", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{presenter}, this, changeQuickRedirect, false, "96648d631f994c2138929586a4bb7d36");
            return;
        }
        this.presenter = presenter;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        String dataString = intent.getStringExtra("data");
        AppLogger.logInfo(TAG, "action:%s,onReceive:%s", intent.getAction(), dataString);
        // A missing or empty data extra leaves the bean null, and null is still forwarded, so
        // onDeliveryUpdated must accept null.
        RetailUpdateDeliveryData bean = null;
        if (!TextUtils.isEmpty(dataString)) {
            bean = JsonUtils2.fromJson20(dataString, RetailUpdateDeliveryData.class);
        }
        presenter.onDeliveryUpdated(bean);
    }
}
