/*
 * Builds a sender card for a message from the JSON extension it carries and passes the card to the
 * callback. Messages with direction 1 take the name from the extension's poiNickName and both
 * avatars from the logo of the PoiInfo held by PoiManager. Other directions take the name and
 * avatar from the extension's cNickName and cAvatarUrl. queryInfo and getInfo do no lookup.
 */
package com.sankuai.wme.im.utils;

import android.text.TextUtils;

import com.sankuai.common.utils.JsonUtils2;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.im.bean.FansGroupExtension;
import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.vcard.InfoProvider;
import com.sankuai.xm.im.vcard.InfoQueryParams;
import com.sankuai.xm.im.vcard.entity.VCardInfo;

public final class FansGroupInfoProvider implements InfoProvider {

    public boolean queryInfo(InfoQueryParams infoQueryParams, Callback<VCardInfo> callback) {
        return false;
    }

    public boolean queryInfoByMessage(IMMessage message, Callback<VCardInfo> callback) {
        // A null message or an empty extension still answers the callback, with null, and the
        // method still returns true.
        if (message != null && !TextUtils.isEmpty(message.getExtension())) {
            // An unparsable extension parses to null too.
            FansGroupExtension extension = JsonUtils2.fromJson(message.getExtension(), FansGroupExtension.class);
            if (extension == null) {
                callback.onSuccess(null);
                return true;
            }
            VCardInfo mCurrentVCardInfo = new VCardInfo();
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            if (message.getDirection() == 1) {
                // With no PoiInfo loaded, the card keeps no name or avatar, but infoId and type
                // are still set and the card is still delivered.
                if (poiInfo != null) {
                    mCurrentVCardInfo.name = extension.poiNickName;
                    mCurrentVCardInfo.avatarUrl = poiInfo.logo;
                    mCurrentVCardInfo.bigAvatarUrl = poiInfo.logo;
                }
            } else {
                mCurrentVCardInfo.name = extension.cNickName;
                mCurrentVCardInfo.avatarUrl = extension.cAvatarUrl;
                mCurrentVCardInfo.bigAvatarUrl = extension.cAvatarUrl;
            }
            mCurrentVCardInfo.infoId = message.getFromUid();
            mCurrentVCardInfo.type = 1;
            callback.onSuccess(mCurrentVCardInfo);
        } else {
            callback.onSuccess(null);
        }
        return true;
    }

    public VCardInfo getInfo(InfoQueryParams infoQueryParams) {
        return null;
    }
}
