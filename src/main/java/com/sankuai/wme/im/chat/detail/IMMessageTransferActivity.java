/*
 * Reads chat identifiers from the launching intent's extras and opens the matching chat session
 * through SessionOpenUtil, chosen by the channel number. It then reports a click event carrying
 * the session id, open source 2 and a session type code, and finishes itself.
 */
package com.sankuai.wme.im.chat.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.im.utils.SessionOpenUtil;

import java.util.HashMap;
import java.util.Map;

public class IMMessageTransferActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6500669704805594546L);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        Map<String, Object> hashMap = new HashMap<>();
        // With no extras, nothing is opened or tracked and the activity just finishes.
        if (extras != null) {
            // Missing keys read as 0, or null for sessionId, so an absent channel matches none of
            // the branches below.
            long chatId = extras.getLong("chatId");
            short channel = extras.getShort("channel");
            String sessionId = extras.getString("sessionId");
            long userId = extras.getLong("userId");
            long peerDxId = extras.getLong("peerDxId");
            hashMap.put("open_session_source", 2);
            hashMap.put("session_id", sessionId);
            // Each known channel maps to a session_type from 1 to 7 and its own opener; for
            // example, channel 1016 records type 3 and opens with chatId and peerDxId. An unknown
            // channel opens nothing but is still tracked, with only open_session_source and
            // session_id.
            if (channel == 1025) {
                hashMap.put("session_type", 2);
                SessionOpenUtil.openGroupSession(this, chatId, null, false);
            } else if (channel == 1036) {
                hashMap.put("session_type", 5);
                SessionOpenUtil.openFansGroupSession(this, chatId, null, false);
            } else if (channel == 1026) {
                hashMap.put("session_type", 4);
                SessionOpenUtil.openAnonymousSession(this, chatId, null, false);
            } else if (channel == 1001) {
                hashMap.put("session_type", 1);
                // This is the only branch that uses userId.
                SessionOpenUtil.openSessionByCondition(this, userId, chatId, peerDxId, null, false);
            } else if (channel == 1016) {
                hashMap.put("session_type", 3);
                SessionOpenUtil.openBdSession(this, chatId, peerDxId, null, false);
            } else if (channel == 1050) {
                hashMap.put("session_type", 6);
                SessionOpenUtil.openFoodSafetySession(this, chatId, null, false);
            } else if (channel == 1059) {
                hashMap.put("session_type", 7);
                SessionOpenUtil.openBdGroupSession(this, chatId, null, false);
            }
            OceanEventTracker.trackClickWithParams(this, hashMap);
        }
        // finish runs on every path, so the activity only hands off to the session screen and
        // closes.
        finish();
    }
}
