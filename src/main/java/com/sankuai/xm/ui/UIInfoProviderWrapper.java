/*
 * Adapts an IMKit.UIInfoProvider to the IM layer's InfoProvider interface by forwarding each
 * lookup, by id and type or by message, to the wrapped provider. With no provider, getInfo returns
 * null and both async queries return false without touching the callback.
 */
package com.sankuai.xm.ui;

import com.meituan.android.paladin.Paladin;
import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.vcard.InfoProvider;
import com.sankuai.xm.im.vcard.InfoQueryParams;
import com.sankuai.xm.im.vcard.VCardController;
import com.sankuai.xm.im.vcard.entity.VCardInfo;

public class UIInfoProviderWrapper implements InfoProvider {
    static {
        Paladin.record(-7782469740184810252L);
    }

    /**
     * Public and reassignable; setting it to null makes every lookup below take its no-provider
     * branch.
     */
    public IMKit.UIInfoProvider mProvider;

    public UIInfoProviderWrapper(IMKit.UIInfoProvider provider) {
        mProvider = provider;
    }

    @Override
    public VCardInfo getInfo(InfoQueryParams params) {
        if (mProvider == null)
            return null;
        return mProvider.getUserInfo(params.getId(), params.getType());
    }

    @Override
    public boolean queryInfo(InfoQueryParams params, Callback<VCardInfo> callback) {
        if (mProvider == null)
            return false;
        // The true return only means the query was handed off; the result reaches the caller
        // through the callback after VCardCallbackWrapper wraps it.
        mProvider.queryUserInfo(params.getId(), params.getType(), new VCardController.VCardCallbackWrapper<VCardInfo>(callback));
        return true;
    }

    @Override
    public boolean queryInfoByMessage(IMMessage message, Callback<VCardInfo> callback) {
        if (mProvider == null)
            return false;
        mProvider.queryUserInfoByMessage(message, new VCardController.VCardCallbackWrapper<VCardInfo>(callback));
        return true;
    }
}
