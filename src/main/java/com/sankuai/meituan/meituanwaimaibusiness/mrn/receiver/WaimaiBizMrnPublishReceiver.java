/*
 * Turns broadcast actions from MRN pages into native steps: menu preview, store switching, phone
 * calls, opening the main page, and two store-opening flows. onReceive picks one branch by exact
 * action match. Every branch except the preview runs only when the receiving context is an
 * Activity, and it does nothing otherwise. Unknown actions are ignored.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.OpenGateHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.restaurant.ChangePoiUtil;
import com.sankuai.meituan.waimaib.account.restaurant.RestaurantSettingHelper;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.PhoneNumberUtil;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.List;

public class WaimaiBizMrnPublishReceiver extends BroadcastReceiver {
    public static final String MAKE_CALL = "make_call";
    public static final String PRE_RESTAURANT = "pre_restaurant";
    public static final String CHANGE_POI = "change_poi";
    public static final String OPEN_RESTAURANT = "open_restaurant";
    public static final String GO_MAIN = "go_main";
    public static final String NEW_OPEN_RESTAURANT = "new_open_restaurant";
    static {
        Paladin.record(-8825055531184441413L);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        String action = intent.getAction();
        // Exact string match on the action. A null action matches no branch, and the broadcast is
        // dropped.
        if(PRE_RESTAURANT.equals(action)){
            RestaurantSettingHelper.openRestaurantMenuPreview(context);
        }else if(CHANGE_POI.equals(action)){
            if (context instanceof Activity) {
                // 100 is the request code passed to the store chooser.
                ChangePoiUtil.startPoiChoose((Activity) context,100);
                List<Poi> mList = PoiManager.getInstance().getPoiList();
                // The toast shows when the store list has zero or one entry. A null list shows
                // nothing, and the chooser has already been started either way.
                if (mList != null && mList.size() <= 1) {
                    ToastUtils2.showToastRes(R.string.open_restaurant_change_poi);
                }
            }
        }else if(MAKE_CALL.equals(action)){
            // The number comes from the "data" extra. If that extra is absent, null is passed on
            // unchanged.
            String tel = intent.getStringExtra("data");
            if (context instanceof Activity) {
                PhoneNumberUtil.makeCall((Activity) context, tel);
            }
        }else if(GO_MAIN.equals(action)){
            if (context instanceof Activity) {
                RouterHelper.openMainPage((Activity) context);
            }
        }else if(OPEN_RESTAURANT.equals(action)){
            if (context instanceof Activity) {
                // Only the context is supplied. The first and third arguments are null in both
                // store-opening branches.
                OpenGateHelper.openGate2(null, context, null);
            }
        }else if(NEW_OPEN_RESTAURANT.equals(action)){
            if (context instanceof Activity) {
                OpenGateHelper.openGateAndNotify(null, context, null);
            }
        }
    }
}
