package com.sankuai.meituan.waimaib.account.restaurant;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.wme.adapter.Adapter;

/**
 * Only one implementation is looked up; beforeChangePoi runs before routing, afterChangePoi after
 * it.
 */
public interface IChangePoiOrderApi extends Adapter {
    void afterChangePoi(Context context, String identity);

    void beforeChangePoi(Context context, @Nullable Fragment fragment, String identity, Poi poi);
}
