/*
 * Builds a sender card for a message, choosing the name and avatar by the imRole in the message's
 * JSON extension rather than by direction. Role 3 takes the extension's poiNickName and the
 * PoiInfo logo. Role 1 takes the message's sender name and the rider icon. Role 2 takes either an
 * anonymous title with the comment icon, or the configurable client role name and customer avatar
 * kept in ImConfig. The card goes to the callback and true is returned; a null message or an empty
 * or unparsable extension gives null instead.
 */
package com.sankuai.wme.im.utils;

import android.text.TextUtils;

import com.sankuai.common.utils.JsonUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.im.bean.GroupExtension;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.vcard.InfoProvider;
import com.sankuai.xm.im.vcard.InfoQueryParams;
import com.sankuai.xm.im.vcard.entity.VCardInfo;

public final class GroupInfoProvider implements InfoProvider {

    public boolean queryInfo(InfoQueryParams infoQueryParams, Callback<VCardInfo> callback) {
        return false;
    }

    public boolean queryInfoByMessage(IMMessage message, Callback<VCardInfo> callback) {
        if (message != null && !TextUtils.isEmpty(message.getExtension())) {
            // An unparsable extension parses to null too.
            GroupExtension extension = JsonUtils2.fromJson(message.getExtension(), GroupExtension.class);
            if (extension == null) {
                callback.onSuccess(null);
                return true;
            }
            VCardInfo mCurrentVCardInfo = new VCardInfo();
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            if (extension.imRole == 3) {
                // If no PoiInfo is loaded, the role-3 card is delivered with no name or avatar.
                if (poiInfo != null) {
                    mCurrentVCardInfo.name = extension.poiNickName;
                    mCurrentVCardInfo.avatarUrl = poiInfo.logo;
                    mCurrentVCardInfo.bigAvatarUrl = poiInfo.logo;
                }
            } else if (extension.imRole == 1) {
                mCurrentVCardInfo.name = message.getFromName();
                mCurrentVCardInfo.avatarUrl = ImConfig.RIDER_ICON_URL;
                mCurrentVCardInfo.bigAvatarUrl = ImConfig.RIDER_ICON_URL;
            } else if (extension.imRole == 2) {
                if (extension.isAnonymous()) {
                    mCurrentVCardInfo.name = TextResources.getString(R.string.name_anonymous_notification_title);
                    mCurrentVCardInfo.avatarUrl = ImConfig.COMMENT_ICON_URL;
                    mCurrentVCardInfo.bigAvatarUrl = ImConfig.COMMENT_ICON_URL;
                } else {
                    // These read ImConfig's static fields, so they reflect the latest setter or
                    // resetDefaults call; clientRoleName stays null until one of those sets it.
                    mCurrentVCardInfo.name = ImConfig.getClientRoleName();
                    mCurrentVCardInfo.avatarUrl = ImConfig.getCustomerAvatarUrl();
                    mCurrentVCardInfo.bigAvatarUrl = ImConfig.getCustomerAvatarUrl();
                }
            }
            // Any imRole other than 1, 2 or 3 reaches here with the name and avatars unset.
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
