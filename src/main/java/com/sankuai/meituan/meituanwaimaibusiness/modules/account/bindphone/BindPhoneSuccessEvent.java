package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

/**
 * EventBus event for a bind-phone request that succeeded.
 */
public class BindPhoneSuccessEvent {
}
