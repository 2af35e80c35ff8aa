/*
 * Adapter hook that decides, from the context, session id, session provider and parameters,
 * whether to intercept opening that chat.
 */
package com.sankuai.wme.im;

import android.content.Context;

import com.sankuai.wme.adapter.Adapter;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.session.SessionProvider;
import com.sankuai.xm.imui.session.entity.SessionParams;

public interface IWaiMAIChatInterceptor extends Adapter {

    boolean intercept(Context context, SessionId sessionId, SessionProvider sessionProvider, SessionParams params);
}
