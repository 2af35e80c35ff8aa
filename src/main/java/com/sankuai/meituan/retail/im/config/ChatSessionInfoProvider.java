/*
 * Builds the name and avatar card for a chat message from locally held state. Messages this side
 * sent use the sender name and the store's POI logo. Messages from the other side use the cached
 * session nickname and avatar. Whenever a needed name or avatar is missing, or the cached session
 * belongs to another chat than the one open, it returns false and skips the callback. Successful
 * cards carry type 1 and the current chat id.
 */
package com.sankuai.meituan.retail.im.config;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.domain.bean.IMSessionInfo;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.manager.SessionInfoManager;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.vcard.InfoProvider;
import com.sankuai.xm.im.vcard.InfoQueryParams;
import com.sankuai.xm.im.vcard.entity.VCardInfo;
import com.sankuai.xm.imui.SessionCenter;

/**
 * 发消息头像名字提供者信息
 * 1.自己发送的消息 -> 门店信息
 * 2.对方发送的消息 -> 当前会话信息
 */
public final class ChatSessionInfoProvider implements InfoProvider {

    static {
        Paladin.record(7939052174208072071L);
    }

    @Override
    public VCardInfo getInfo(InfoQueryParams queryParams) {
        return null;
    }

    @Override
    public boolean queryInfo(InfoQueryParams params, Callback<VCardInfo> callback) {
        // Direct queries are always answered with a null card and reported as handled.
        callback.onSuccess(null);
        return true;
    }

    @Override
    public boolean queryInfoByMessage(IMMessage imMessage, Callback<VCardInfo> callback) {
        if (imMessage == null) {
            callback.onSuccess(null);
            return true;
        }
        String name;
        String logo;
        VCardInfo vCardInfo = new VCardInfo();
        // Read once, so the session check and the card's infoId use the same chat id.
        long chatId = SessionCenter.getInstance().getChatId();
        if (MsgUtils.isSelfSent(imMessage)) {
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            name = imMessage.getFromName();
            // Any missing piece (no POI info, an empty sender name or an empty logo) returns false
            // without calling back.
            if (poiInfo == null || TextUtils.isEmpty(name) || TextUtils.isEmpty(poiInfo.logo)) {
                return false;
            }
            logo = poiInfo.logo;
        } else {
            IMSessionInfo imSessionInfo = SessionInfoManager.getInstance().sessionInfo;
            // The chat id comparison rejects session info cached for another conversation; for
            // example, cached chat 5 while chat 7 is open returns false.
            if (imSessionInfo == null || TextUtils.isEmpty(imSessionInfo.getNickName()) || TextUtils.isEmpty(imSessionInfo.getUserAvatarUrl()) || imSessionInfo.getChatId() != chatId) {
                return false;
            }
            name = imSessionInfo.getNickName();
            logo = imSessionInfo.getUserAvatarUrl();
        }
        vCardInfo.name = name;
        vCardInfo.avatarUrl = logo;
        vCardInfo.bigAvatarUrl = logo;
        vCardInfo.infoId = chatId;
        vCardInfo.type = 1;
        callback.onSuccess(vCardInfo);
        return true;
    }
}
