/*
 * Resolves a sender's display card for a chat message from the JSON extension the message carries,
 * falling back to a remote order-count lookup. queryInfoByMessage passes any message with a
 * non-empty extension to resolveInfo, which decides in order. Event messages get the store default
 * card. Next, an extension with both poi_nickname and avatar_url is used directly. Next, a role 2
 * sender gets the store default. Otherwise the sender uid goes out in an UnreadCountPresenter
 * request, and RemoteInfoCallback later builds a name tagged with the order count. Each helper
 * parses the extension again, and every non-null card takes the chat id current at build time.
 */
package com.sankuai.meituan.retail.im.config;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.util.JsonUtils2;
import com.sankuai.meituan.retail.domain.bean.IMSessionExtend;
import com.sankuai.meituan.retail.domain.usecase.UnreadCountPresenter;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.vcard.InfoProvider;
import com.sankuai.xm.im.vcard.InfoQueryParams;
import com.sankuai.xm.im.vcard.entity.VCardInfo;
import com.sankuai.xm.imui.SessionCenter;

public final class SessionInfoProvider implements InfoProvider {
    static {
        Paladin.record(3638689314406326339L);
    }

    @Override
    public VCardInfo getInfo(InfoQueryParams queryParams) {
        return null;
    }

    @Override
    public boolean queryInfo(InfoQueryParams params, Callback<VCardInfo> callback) {
        // Direct queries get a null card; only message-based lookups resolve anything.
        callback.onSuccess(null);
        return true;
    }

    @Override
    public boolean queryInfoByMessage(IMMessage imMessage, Callback<VCardInfo> callback) {
        // A null callback returns true without calling back; a message with an empty extension
        // gets a null card.
        if (callback == null) {
            return true;
        }
        if (imMessage != null && !TextUtils.isEmpty(imMessage.getExtension())) {
            resolveInfo(imMessage, callback);
        } else {
            callback.onSuccess(null);
        }
        return true;
    }

    private void resolveInfo(IMMessage imMessage, Callback<VCardInfo> callback) {
        // Event messages skip extension parsing entirely.
        if (isEventMessage(imMessage)) {
            callback.onSuccess(buildDefaultInfo(imMessage));
            return;
        }
        // A null result covers both an extension lacking a nickname or avatar and one that failed
        // to parse.
        VCardInfo vCardInfo = buildFromExtension(imMessage);
        if (vCardInfo != null) {
            callback.onSuccess(vCardInfo);
        } else {
            //如果是poi角色
            if (isPoiRole(imMessage)) {
                callback.onSuccess(buildDefaultInfo(imMessage));
            } else {
                //非poi角色，远程查询下单数
                Long fromUid = getSenderUid(imMessage);
                // A sender uid of -1 ends the lookup here with a null card.
                if (fromUid == -1) {
                    callback.onSuccess(null);
                    return;
                }
                // From here the answer is asynchronous: queryInfoByMessage has already returned
                // true, and the callback is left to RemoteInfoCallback.
                UnreadCountPresenter presenter = new UnreadCountPresenter();
                UnreadCountPresenter.CountRequest request = new UnreadCountPresenter.CountRequest(fromUid);
                PresenterManager.getInstance().attach(presenter, request, new RemoteInfoCallback(callback, imMessage));
            }
        }
    }

    private VCardInfo buildFromExtension(final IMMessage message) {
        try {
            // Any exception while parsing or reading the fields is logged and turned into null,
            // which sends resolveInfo on to the role check.
            IMSessionExtend extend = JsonUtils2.fromJson(message.getExtension(), IMSessionExtend.class);
            //空信息
            if (TextUtils.isEmpty(extend.poi_nickname) || TextUtils.isEmpty(extend.avatar_url)) {
                return null;
            } else {
                VCardInfo vCardInfo = new VCardInfo();
                vCardInfo.name = extend.poi_nickname;
                vCardInfo.avatarUrl = extend.avatar_url;
                vCardInfo.bigAvatarUrl = extend.avatar_url;
                vCardInfo.infoId = SessionCenter.getInstance().getChatId();
                vCardInfo.type = 2;
                return vCardInfo;
            }
        } catch (Exception e) {
            AppLogger.failFastException(e);
            return null;
        }
    }

    /**
     * 获取发送者uid
     */
    private Long getSenderUid(final IMMessage imMessage) {
        return imMessage.getFromUid();
    }

    /**
     * 构建默认信息
     */
    private VCardInfo buildDefaultInfo(final IMMessage imMessage) {
        VCardInfo vCardInfo = new VCardInfo();
        // When no POI info is loaded, the default card has a name but no avatar.
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        vCardInfo.name = imMessage.getFromName();
        if (poiInfo != null) {
            vCardInfo.avatarUrl = poiInfo.logo;
            vCardInfo.bigAvatarUrl = poiInfo.logo;
        }
        vCardInfo.infoId = SessionCenter.getInstance().getChatId();
        vCardInfo.type = 2;
        return vCardInfo;
    }

    /**
     * 是否是poi角色
     */
    public boolean isPoiRole(final IMMessage imMessage) {
        try {
            IMSessionExtend extend = JsonUtils2.fromJson(imMessage.getExtension(), IMSessionExtend.class);
            // A parse failure counts as not POI, so such a message goes on to the remote
            // order-count lookup.
            return extend.role == 2;
        } catch (Exception e) {
            AppLogger.failFastException(e);
            return false;
        }
    }

    /**
     * 是否是事件消息
     */
    private boolean isEventMessage(final IMMessage imMessage) {
        if (imMessage instanceof EventMessage) {
            return true;
        }
        return false;
    }

    /**
     * 远程获取会话信息，订单条数，头像数据回调
     */
    protected final class RemoteInfoCallback implements BasePresenter3.PresenterCallback {
        /**
         * These hold the message and callback for the later asynchronous answer; the callback is
         * null-checked before each use.
         */
        public IMMessage message;
        public Callback<VCardInfo> callback;

        public RemoteInfoCallback(Callback<VCardInfo> callback, IMMessage message) {
            this.message = message;
            this.callback = callback;
        }

        @Override
        public void onResult(@NonNull Object result) {
            // Relies on the presenter passing a CountResult, the type of the request this callback
            // was attached with.
            handleResult((UnreadCountPresenter.CountResult) result);
        }

        private void handleResult(@NonNull UnreadCountPresenter.CountResult result) {
            // buildOrderInfo returns null after a parse failure, and the callback then receives a
            // null card.
            VCardInfo vCardInfo = buildOrderInfo(message, result.count);
            if (callback != null) {
                callback.onSuccess(vCardInfo);
            }
        }

        /**
         * 构建订单信息，带订单条数名字
         */
        private VCardInfo buildOrderInfo(final IMMessage imMessage, final int orderRecordCount) {
            try {
                IMSessionExtend extend = JsonUtils2.fromJson(imMessage.getExtension(), IMSessionExtend.class);
                VCardInfo vCardInfo = new VCardInfo();
                // The role is checked again, so a POI sender reaching this path still gets the
                // store-based card.
                if (isPoiRole(imMessage)) {
                    PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                    vCardInfo.name = imMessage.getFromName();
                    if (poiInfo != null) {
                        vCardInfo.avatarUrl = poiInfo.logo;
                        vCardInfo.bigAvatarUrl = poiInfo.logo;
                    }
                } else {
                    // The order count is appended to the name: sender A with count 3 becomes
                    // A_已下3单, and a count of 0 or below gives A_新客.
                    vCardInfo.name = imMessage.getFromName() + "_" + (orderRecordCount > 0 ? "已下" + orderRecordCount + "单" : "新客");
                    // The customer avatar comes from c_avatar_url, not the avatar_url field read
                    // by buildFromExtension.
                    vCardInfo.avatarUrl = extend.c_avatar_url;
                    vCardInfo.bigAvatarUrl = extend.c_avatar_url;
                }
                vCardInfo.infoId = SessionCenter.getInstance().getChatId();
                vCardInfo.type = 2;
                return vCardInfo;
            } catch (Exception e) {
                AppLogger.failFastException(e);
                return null;
            }
        }

        @Override
        public void onComplete() {
            if (callback != null) {
                // Each completion signal is passed on as a failure with code -1 and a null
                // message, regardless of whether onResult already delivered a card.
                callback.onFailure(-1, null);
            }
        }
    }
}
