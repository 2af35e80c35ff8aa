/*
 * Opens a public IM session for one matched chat-list entry, and is posted to the UI thread by
 * ChatLookupCallback. Session extras come from the entry's JSON extension and from the callback's
 * entrance, business-type and scene fields. Any exception is logged, and then the chat is not
 * opened.
 */
package com.sankuai.meituan.retail.im.manager;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sankuai.meituan.retail.domain.bean.IMSessionExtend;
import com.sankuai.meituan.retail.utils.ImMessageUtils;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.session.entity.SessionParams;
import com.sankuai.xm.ui.entity.UIChatlistInfo;

/**
 * 启动聊天界面
 */
public final class OpenChatRunnable implements Runnable {
    public final ChatLookupCallback outer;
    public final UIChatlistInfo info;

    public OpenChatRunnable(final ChatLookupCallback outer, UIChatlistInfo info) {
        this.outer = outer;
        this.info = info;
    }

    @Override
    public final void run() {
        try {
            // Gson returns null for a null extension, so each read of extendBean below falls back
            // to an empty string.
            IMSessionExtend extendBean = new Gson().fromJson(this.info.extension, IMSessionExtend.class);
            SessionParams sessionParams = new SessionParams();
            Bundle extra = sessionParams.getExtraParamBundle();
            // If the bundle is missing, the session still opens, just without extras.
            if (extra != null) {
                if (!TextUtils.isEmpty(this.outer.entranceSource)) {
                    extra.putString("entranceSource", this.outer.entranceSource);
                }
                extra.putString("userNickName", this.info.fromNick);
                // Only business types 1016 and 1001 add fields from the extension. 1001 also sets
                // complaint when the body passes isSubType1Message.
                if (this.outer.bizType == 1016) {
                    extra.putString("bdName", extendBean == null ? "" : extendBean.c_name);
                    extra.putString("bdLogo", extendBean == null ? "" : extendBean.c_avatar_url);
                } else if (this.outer.bizType == 1001) {
                    extra.putInt("fromEntry", 2);
                    extra.putString("wmUserId", extendBean == null ? "" : extendBean.user_id);
                    extra.putBoolean("complaint", ImMessageUtils.isSubType1Message(info.body));
                }
                extra.putString("chatSceneCode", this.outer.chatSceneCode);
            }
            SessionId sessionId = SessionId.obtain(this.info.body);

            this.outer.manager.openPubSession(this.outer.activity, this.outer.bizType, sessionId, sessionParams, RetailIMManager.PubSessionRouteSource.DEFAULT);
        } catch (Exception e) {
            AppLogger.logExceptionTagged("startNewMessageChatActivityByChatId", e);
        }
    }
}
