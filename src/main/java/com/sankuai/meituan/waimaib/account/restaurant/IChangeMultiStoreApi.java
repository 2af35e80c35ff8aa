package com.sankuai.meituan.waimaib.account.restaurant;

import android.content.Context;

import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.wme.adapter.Adapter;

/**
 * Store-switch hook that, unlike IChangePoiApi, receives no Fragment.
 */
public interface IChangeMultiStoreApi extends Adapter {
    void changePoi(Context context, String identity, boolean isDessert, Poi poi);
}
