/*
 * Declares ICallMsgAdapter on top of BaseMsgAdapter without overriding anything, keeping only a
 * patch-redirect field.
 */
package com.sankuai.xm.imui.session.view.adapter.impl;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.imui.session.view.adapter.ICallMsgAdapter;

public class CallMsgAdapter extends BaseMsgAdapter implements ICallMsgAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
}
