/*
 * Pairs an IM message with a PTIMMessageBeanEntity. On buildMessage, it injects the entity's
 * platform map into a general message's JSON payload when the rollback switch is enabled for the
 * message's channel. Every path returns the same message object, so the rewrite happens in place.
 */
package com.meituan.android.ptcommonim.protocol;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.ptcommonim.protocol.message.PTIMMessageBeanEntity;
import com.meituan.android.ptcommonim.protocol.rollback.RollbackSwitch;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.JsonUtils2;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.SessionCenter;

import java.util.Map;

public final class ProtocolMessage {

  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(7581791286014271105L);
  }

  /**
   * Key under which the platform map is added to the payload JSON; put overwrites any value
   * already stored there.
   */
  public static final String PLATFORM_DATA_KEY = "platformData";

  public IMMessage message;
  public PTIMMessageBeanEntity entity;

  private ProtocolMessage(IMMessage message, PTIMMessageBeanEntity entity) {
    Object[] objArr = {message, entity};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    // When a replacement handles construction, both fields are left null and buildMessage would
    // return null.
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
        "d5ab307976ee5bdf7475c113c491f18e", 6917529027641081856L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
          "d5ab307976ee5bdf7475c113c491f18e");
      return;
    }
    this.message = message;
    this.entity = entity;
  }

  private static ProtocolMessage create(IMMessage message, PTIMMessageBeanEntity entity) {
    Object[] objArr = {message, entity};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
        "51548cbc5aeb06286ecc4571ac2a5861", 4611686018427387904L)) {
      return (ProtocolMessage) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
          "51548cbc5aeb06286ecc4571ac2a5861");
    }
    return new ProtocolMessage(message, entity);
  }

  public IMMessage buildMessage() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
        "1ea390c0cd52b88749681a918577f574", 4611686018427387904L)) {
      return (IMMessage) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
          "1ea390c0cd52b88749681a918577f574");
    } else if (!(message instanceof GeneralMessage)) {
      return message;
    } else {
      // Example: a message with channel 0 while the open session has channel 5 is checked against
      // switch key "5"; with no session, key "0" is used.
      short channel = message.getChannel();
      // Fall back to the channel of the current session when the message has none
      if (channel == 0) {
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        if (sessionId != null) {
          channel = sessionId.getChannel();
        }
      }
      if (!RollbackSwitch.getInstance().isEnabled(String.valueOf(channel))) {
        return message;
      }
      try {
        // The bytes are decoded with the platform default charset; a null map returns the message
        // with its data untouched, and any exception is caught below.
        Map map = JsonUtils2.fromJson(new String(((GeneralMessage) message).getData()), Map.class);
        if (map == null) {
          return message;
        }
        // A null entity throws here, before setData, so the catch returns the message without
        // platform data.
        map.put(PLATFORM_DATA_KEY, entity.getPlatformMap());
        ((GeneralMessage) message).setData(JsonUtils2.toJson(map).getBytes());
        // monitor runs only after the data is rewritten; if it throws, the catch still returns the
        // message, which now carries the platform data.
        entity.monitor(channel);
        return message;
      } catch (Throwable th) {
        return message;
      }
    }
  }
}
