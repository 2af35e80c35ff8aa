package com.sankuai.meituan.waimaib.account.restaurant;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.wme.adapter.Adapter;

/**
 * After a switch, every registered implementation is called in turn; fragment may be null.
 */
public interface IChangePoiApi extends Adapter {
    void changePoi(Context context, @Nullable Fragment fragment, String identity, boolean isDessert, Poi poi);
}
