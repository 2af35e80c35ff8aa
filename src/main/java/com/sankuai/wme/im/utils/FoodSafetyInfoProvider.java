/*
 * Builds a sender card for a message and passes it to the callback, returning true in every case;
 * a null message is answered with null. Direction 1 uses the extension's poiNickName and the
 * PoiInfo logo. Direction 2 uses those same fields only when the extension's roleType is "4";
 * otherwise it gives a blank name and the fixed customer icon. Any other direction yields a card
 * with only infoId and type set.
 */
package com.sankuai.wme.im.utils;

import android.text.TextUtils;

import com.sankuai.common.utils.JsonUtils2;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.im.bean.FoodSafetyExtension;
import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.vcard.InfoProvider;
import com.sankuai.xm.im.vcard.InfoQueryParams;
import com.sankuai.xm.im.vcard.entity.VCardInfo;

public final class FoodSafetyInfoProvider implements InfoProvider {

    @Override
    public boolean queryInfo(InfoQueryParams infoQueryParams, Callback<VCardInfo> callback) {
        return false;
    }

    @Override
    public boolean queryInfoByMessage(IMMessage message, Callback<VCardInfo> callback) {
        if (message == null) {
            callback.onSuccess(null);
            return true;
        }
        VCardInfo mCurrentVCardInfo = new VCardInfo();
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // A null, empty or unparsable JSON string gives null, so the extension may be null here.
        FoodSafetyExtension extension = JsonUtils2.fromJson(message.getExtension(), FoodSafetyExtension.class);
        if (message.getDirection() == 1) {
            if (poiInfo != null) {
                // A missing or unparsable extension gives an empty name here, not null.
                mCurrentVCardInfo.name = TextUtils.isEmpty(message.getExtension())
                        || extension == null  ? "" : extension.poiNickName;
                mCurrentVCardInfo.avatarUrl = poiInfo.logo;
                mCurrentVCardInfo.bigAvatarUrl = poiInfo.logo;
            }
        } else if (message.getDirection() == 2) {
            if (extension != null && "4".equals(extension.roleType)) {
                mCurrentVCardInfo.name = extension.poiNickName;
                // Unlike direction 1, a missing PoiInfo still yields the nickname, with null
                // avatars.
                mCurrentVCardInfo.avatarUrl = poiInfo == null ? null : poiInfo.logo;
                mCurrentVCardInfo.bigAvatarUrl = poiInfo == null ? null : poiInfo.logo;
            } else {
                mCurrentVCardInfo.name = "";
                // This branch is also reached when the extension is null, for example when the
                // extension string is empty.
                mCurrentVCardInfo.avatarUrl = ImConfig.CUSTOMER_ICON_URL;
                mCurrentVCardInfo.bigAvatarUrl = ImConfig.CUSTOMER_ICON_URL;
            }
        }
        mCurrentVCardInfo.infoId = message.getFromUid();
        mCurrentVCardInfo.type = 1;
        callback.onSuccess(mCurrentVCardInfo);
        return true;
    }

    @Override
    public VCardInfo getInfo(InfoQueryParams infoQueryParams) {
        return null;
    }
}
