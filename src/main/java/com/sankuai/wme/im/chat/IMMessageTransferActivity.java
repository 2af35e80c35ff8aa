/*
 * Turns intent extras into an opened chat session and an analytics event. onCreate reads chatId,
 * channel and sessionId, and picks a group or single session by channel. It then reports the event
 * map through IMChatStatistics, writes a seed log entry for unrestricted accounts, and finishes.
 */
package com.sankuai.wme.im.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.im.utils.IMChatStatistics;
import com.sankuai.wme.im.utils.SessionOpenUtil;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.wme.seed.SeedManager;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

// Opens the IM session described by the intent extras, then closes itself
public class IMMessageTransferActivity extends BaseActivity {
  public static ChangeQuickRedirect changeQuickRedirect;

  public IMMessageTransferActivity() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ded72e1392b86c32359eda77252b0d0",
            6917529027641081856L, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
              "7ded72e1392b86c32359eda77252b0d0", new Class[0], void.class);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
            "94364a5f9f7bab06f48f10422969742b", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
              "94364a5f9f7bab06f48f10422969742b", new Class[]{Bundle.class}, void.class);
      return;
    }
    super.onCreate(savedInstanceState);

    // With no extras, nothing is opened or reported and the activity only finishes.
    Bundle data = getIntent().getExtras();
    Map<String, Object> eventMap = new HashMap<>();
    if (data != null) {
      // Absent keys read as 0 or null. A missing channel therefore lands in the last branch with
      // session_type 3, and a missing chatId skips opening there.
      long chatId = data.getLong("chatId");
      short chanelId = data.getShort("channel");
      String sessionId = data.getString("sessionId");
      eventMap.put("open_session_source", 2);
      eventMap.put("session_id", sessionId);
      // Channel 1025 opens a group session without checking chatId, so a 0 id is still passed
      // through.
      if (chanelId == 1025) {
        eventMap.put("session_type", 2);
        SessionOpenUtil.openGroupSession(this, chatId, null, false);
      } else if (chanelId == 1001) {
        eventMap.put("session_type", 1);
        if (chatId != 0L) {
          SessionOpenUtil.openSession(this, chanelId, SessionId.obtain(chatId, 0, 3, (short) 0, chanelId), null, null, false);
        }
      } else {
        eventMap.put("session_type", 3);
        if (chatId != 0L) {
          SessionOpenUtil.openSession(this, chanelId, SessionId.obtain(chatId, 0, 3, (short) 0, chanelId), null, null, false);
        }
      }
      // Reported once per launch with extras, even when no session was opened because chatId was
      // 0.
      IMChatStatistics.report(this, eventMap);

      if (!AccountPermissions.isRestricted()) {
        SeedManager.getInstance().getSeedStore().savePmLogWithInfo("30010004", "im_read_message", "click", AccountPermissions.getAccountInfo(), null);
      }
    }
    // Reached on every non-redirected launch, so this activity does not stay on screen.
    finish();
  }
}
