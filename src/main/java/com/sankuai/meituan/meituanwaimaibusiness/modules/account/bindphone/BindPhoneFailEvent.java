package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

/**
 * EventBus event for a bind-phone request that failed; message is the text shown to the user.
 */
public class BindPhoneFailEvent {
    public String message;
}
