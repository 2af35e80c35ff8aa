/*
 * Relay screen that reads a chat id and a channel from the intent that launched it, opens the
 * matching chat session, and then closes itself. A group channel opens a group session. Any other
 * channel opens a single session built from the chat id and that channel.
 */
package com.sankuai.wme.imapi.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.im.utils.SessionOpenUtil;
import com.sankuai.xm.im.session.SessionId;

import pnf.this_.object.does.not.Exist;

/**
 * 消息中继器，根据传递过来的chatid跳转到聊天页面
 */
public class IMMessageTransferActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public IMMessageTransferActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "985d19c9ddb877454eb811cecbd6efff", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "985d19c9ddb877454eb811cecbd6efff", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        // When PatchProxy reports a redirect for onCreate, accessDispatch handles the whole call
        // and the relay logic below is skipped.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3e976c1a046cdaf7e487329bab4aa388", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3e976c1a046cdaf7e487329bab4aa388", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            long chatId = bundle.getLong("chatId");
            short channel = bundle.getShort("channel");
            // A missing chatId extra reads as 0 from Bundle.getLong, so no session opens and the
            // screen only finishes.
            if (chatId != 0) {
                // Only channel SESSION_CODE_1025 takes the group path. A missing channel extra
                // reads as 0 and falls to the single-session path.
                if (channel == IIM.SESSION_CODE_1025) {
                    SessionOpenUtil.openGroupSession(this, chatId, null, false);
                } else {
                    SessionOpenUtil.openSession(this, channel, SessionId.obtain(chatId, 0, 3, (short) 0, channel), null, null, false);
                }
            }
        }
        // Reached on every unpatched path, including a null bundle, so the relay screen never
        // stays open after it hands off.
        finish();
    }
}
