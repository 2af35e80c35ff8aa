/*
 * Int bit flags for how a message is pushed, split by nibble, with 0 meaning no push. Broadcast
 * modes use the low four bits (0x01, 0x02, 0x04), while unicast and online modes use the high four
 * (0x10, 0x20, 0x40). One int can hold a broadcast choice and a unicast choice at once, and the
 * two helpers mask out each half. Both helpers, like the constructor, first let PatchProxy answer
 * from a patch on changeQuickRedirect.
 */
package com.sankuai.xm.proto.constant;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class PushType {
    // 不推空消息，客户端收到 IM 消息后会拉取 diff
    public static final int PUSH_TYPE_NO_PUSH = 0x00;
    // 广播消息，推空消息
    public static final int PUSH_TYPE_BROADCAST_CONTENT = 0x01;
    // 广播消息，只发通知
    public static final int PUSH_TYPE_BROADCAST_NOTIFY = 0x02;
    // 广播消息，不系统 PUSH（终端自定义 PUSH）
    public static final int PUSH_TYPE_BROADCAST_NOPUSH = 0x04;
    // 单播消息，推空消息
    public static final int PUSH_TYPE_PUSH_CONTENT = 0x10;
    // 单播消息，只发通知
    public static final int PUSH_TYPE_PUSH_NOTIFY = 0x20;        // 推送通知
    // 在线消息，类似 TT 的透传
    public static final int PUSH_TYPE_PUSH_ONLINE = 0x40;

    public static ChangeQuickRedirect changeQuickRedirect;

    public PushType() {
        // 热修复补丁分发
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "811edecbc9a85b26527ab85fa8429522",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "811edecbc9a85b26527ab85fa8429522", new Class[0], void.class);
        }
    }

    // 取高 4 位的单播推送类型
    public static int getUnicastPushType(int pushType) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(pushType)}, null, changeQuickRedirect, true,
                "f880de9a0b2824438b0bcadc07b86035", 4611686018427387904L, new Class[]{int.class}, int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(pushType)}, null, changeQuickRedirect, true,
                    "f880de9a0b2824438b0bcadc07b86035", new Class[]{int.class}, int.class)).intValue();
        }
        // For 0x21 this yields 0x20 (PUSH_TYPE_PUSH_NOTIFY), dropping the broadcast 0x01. The
        // online flag 0x40 also lies in this half and is kept.
        return pushType & 0xf0;
    }

    // 取低 4 位的广播推送类型
    public static int getBroadcastPushType(int pushType) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(pushType)}, null, changeQuickRedirect, true,
                "711e57aa99d3ede4feb98bc94c6c6b21", 4611686018427387904L, new Class[]{int.class}, int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(pushType)}, null, changeQuickRedirect, true,
                    "711e57aa99d3ede4feb98bc94c6c6b21", new Class[]{int.class}, int.class)).intValue();
        }
        // For 0x21 this yields 0x01 (PUSH_TYPE_BROADCAST_CONTENT). A purely unicast value such as
        // 0x10 gives 0, the same value as PUSH_TYPE_NO_PUSH.
        return pushType & 0xf;
    }
}
