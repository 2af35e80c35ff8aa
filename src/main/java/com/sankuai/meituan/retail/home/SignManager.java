package com.sankuai.meituan.retail.home;

import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.home.domain.bean.SignBean;
import com.sankuai.meituan.retail.home.domain.service.SignService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

/**
 * Requests the store's delivery-upgrade sign state (SignService.getSign) for the retail home
 * screen; the answer goes to the given subscriber, the request is tagged with tag.
 */
public final class SignManager {

    private static final SignManager INSTANCE = new SignManager();

    public static SignManager getInstance() {
        return INSTANCE;
    }

    public void requestSign(String tag, ResponseSubscriber<RetailBaseResponse<SignBean>> subscriber) {
        WMNetwork.request(WMNetwork.getService(SignService.class).getSign(), subscriber, tag);
    }
}
