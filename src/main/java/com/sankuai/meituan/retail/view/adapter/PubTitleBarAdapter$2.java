/*
 * Click handler for the later-deal button: it packs the current chat session's ids into query
 * parameters and starts the route with a request code.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.content.Context;
import android.view.View;

import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.UrlUtils2;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.SessionCenter;

import java.util.HashMap;
import java.util.Map;

//稍后处理
public final class PubTitleBarAdapter$2 implements View.OnClickListener {

    public final PubTitleBarAdapter this$0;
    public final Context val$context;

    public PubTitleBarAdapter$2(final PubTitleBarAdapter this$0, final Context val$context) {

        this.this$0 = this$0;
        this.val$context = val$context;
    }

    @Override
    public final void onClick(final View view) {
        final Map<String, String> param = new HashMap<String, String>();
        final SessionId sessionId = SessionCenter.getInstance().getSessionId();
        // With no active session there are no chat ids to send, so the click does nothing.
        if (sessionId == null) {
            return;
        }
        param.put("key_user_id", PubTitleBarAdapter.getUserId(this.this$0));
        param.put("key_chat_id", String.valueOf(sessionId.getChatId()));
        param.put("key_user_uid", String.valueOf(sessionId.getSubChatId()));
        param.put("key_source", String.valueOf("1"));
        // The parameters are appended encoded onto the fixed route. The keys match the KEY_
        // constants of PubTitleBarAdapter, and key_source is always the string 1.
        final String url = UrlUtils2.appendEncodedParams("itakeawaybiz://app.example/mtf?mtf_page=flap&flap_id=retail_im_new_home&flap_entry=RetailIMLaterDealMarkBottomDialog&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false", param);
        // 150 equals PubTitleBarAdapter.REQUEST_CODE.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url).start(this.val$context, 150);
    }
}
