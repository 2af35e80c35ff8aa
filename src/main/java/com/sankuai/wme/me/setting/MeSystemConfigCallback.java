/*
 * Copies the shopCenterSwitch flag from the system configuration payload into shared preferences
 * under key_shop_center_switch, where other code can read it.
 */
package com.sankuai.wme.me.setting;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.config.ISystemConfigCallback;
import com.sankuai.wme.sp.SpManager;

import org.json.JSONObject;

public class MeSystemConfigCallback implements ISystemConfigCallback {

    public static final String TAG = "MeSystemConfigCallback";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2065844081791023048L);
    }

    @Override
    public final void onSystemConfigReceived(@NonNull JSONObject jsonObject) {
        // A missing key falls back to "0". A numeric 1 becomes the text "1" and then the int 1. A
        // non-integer text such as "1.0" makes parseInt throw NumberFormatException before
        // anything is stored.
        int shopCenterSwitch = Integer.parseInt(jsonObject.optString("shopCenterSwitch", "0"));
        SpManager.getInstance().putInt("key_shop_center_switch", shopCenterSwitch);
    }
}
