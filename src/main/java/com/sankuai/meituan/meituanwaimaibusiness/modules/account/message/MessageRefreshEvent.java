package com.sankuai.meituan.meituanwaimaibusiness.modules.account.message;

/**
 * EventBus event: the stored messages changed, so the message lists read the database again.
 * Written from its callers (not the original).
 */
public class MessageRefreshEvent {
}
