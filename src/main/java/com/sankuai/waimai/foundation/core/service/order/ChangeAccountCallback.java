package com.sankuai.waimai.foundation.core.service.order;

/**
 * Callback handed to OrderSubmitService.submit. Written from that one use; no caller in the
 * sources calls a member of it, so it declares none.
 */
public interface ChangeAccountCallback {
}
