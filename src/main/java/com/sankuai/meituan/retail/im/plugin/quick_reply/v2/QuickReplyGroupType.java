package com.sankuai.meituan.retail.im.plugin.quick_reply.v2;

/**
 * The script groups of the quick reply panel: frequently used, the merchant's own, the account's
 * and the system's.
 */
public enum QuickReplyGroupType {
    TYPE_FREQUENT,
    TYPE_OWN,
    TYPE_ACCT,
    TYPE_SYS
}
