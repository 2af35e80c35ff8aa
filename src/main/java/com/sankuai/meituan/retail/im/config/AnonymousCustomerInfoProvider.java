/*
 * Supplies the name and avatar card shown for a chat message, replacing the other party's name
 * with a fixed resource string. Only the message-based query does any work. Messages this side
 * sent show the sender's name with the current store's logo. Every other message gets the resource
 * name and a fixed avatar image. Each card carries the current chat id and type 2 and is delivered
 * at once through the callback.
 */
package com.sankuai.meituan.retail.im.config;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.vcard.InfoProvider;
import com.sankuai.xm.im.vcard.InfoQueryParams;
import com.sankuai.xm.im.vcard.entity.VCardInfo;
import com.sankuai.xm.imui.SessionCenter;

public final class AnonymousCustomerInfoProvider implements InfoProvider {
    static {
        Paladin.record(-1582449886301227295L);
    }

    @Override
    public VCardInfo getInfo(InfoQueryParams queryParams) {
        // No card is ever available synchronously here.
        return null;
    }

    @Override
    public boolean queryInfo(InfoQueryParams queryParams, Callback<VCardInfo> callback) {
        // Returns false and never invokes the callback.
        return false;
    }

    @Override
    public boolean queryInfoByMessage(IMMessage imMessage, Callback<VCardInfo> callback) {
        // A null message still completes the callback with a null card and counts as handled.
        if (imMessage == null) {
            callback.onSuccess(null);
            return true;
        }
        VCardInfo vCardInfo = new VCardInfo();
        if (MsgUtils.isSelfSent(imMessage)) {
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            vCardInfo.name = imMessage.getFromName();
            // Without POI info, the self-sent card keeps only the name and its avatar fields stay
            // unset.
            if (poiInfo != null) {
                vCardInfo.avatarUrl = poiInfo.logo;
                vCardInfo.bigAvatarUrl = poiInfo.logo;
            }

        } else {
            vCardInfo.name = TextResources.getString(R.string.retail_im_anonymous_name);
            vCardInfo.avatarUrl = "https://static.example/images/customer_header.png";
            vCardInfo.bigAvatarUrl = "https://static.example/images/customer_header.png";

        }
        vCardInfo.infoId = SessionCenter.getInstance().getChatId();
        vCardInfo.type = 2;
        callback.onSuccess(vCardInfo);
        return true;
    }
}
