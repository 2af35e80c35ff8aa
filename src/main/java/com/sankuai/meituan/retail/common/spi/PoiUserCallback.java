/*
 * Callback contract extending Adapter, with hooks receiving a loaded User, a selected PoiInfo, a
 * ResponseWrapper and a final completion signal; no call order is set here.
 */
package com.sankuai.meituan.retail.common.spi;

import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.adapter.Adapter;

public interface PoiUserCallback extends Adapter {
    void onUserLoaded(User user);

    void onPoiSelected(PoiInfo poi);

    void onResponse(ResponseWrapper wrapper);

    void onComplete();
}
