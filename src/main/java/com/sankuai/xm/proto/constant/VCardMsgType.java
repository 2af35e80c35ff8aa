/*
 * Short codes describing a shared contact card, in three nested groups. Type says whether the card
 * is for IM (1) or PUB (2), and IMSubtype or PubSubype then narrows it. Subtype numbers overlap
 * between the groups (1 is both IM_PERSONAL and PUB_SUB), so a subtype is read only together with
 * its Type.
 */
package com.sankuai.xm.proto.constant;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 名片信息
 */
public class VCardMsgType {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * type
     */
    public class Type {
        /**
         * IM 消息
         */
        public static final short TYPE_IM = 1;
        /**
         * PUB 消息
         */
        public static final short TYPE_PUB = 2;
    }

    /**
     * im subtype
     */
    public class IMSubtype {
        /**
         * 单聊
         */
        public static final short IM_PERSONAL = 1;
        /**
         * 群聊
         */
        public static final short IM_GROUP = 2;
    }

    /**
     * pub subtype
     */
    public class PubSubype {
        /**
         * 公众号
         */
        public static final short PUB_SUB = 1;
        /**
         * 系统号
         */
        public static final short PUB_SYS = 2;
        /**
         * 客服号
         */
        public static final short PUB_KF = 3;
    }
}
