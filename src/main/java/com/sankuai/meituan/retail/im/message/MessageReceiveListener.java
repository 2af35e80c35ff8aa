/*
 * Receives IM message batches for channel 1029 once RetailMessageDispatcher.onPrepare registers
 * it, drops them under one gray and permission combination, and otherwise passes them to the
 * dispatcher.
 */
package com.sankuai.meituan.retail.im.message;

import com.sankuai.wme.im.manager.AccountPermissionManager;
import com.sankuai.wme.im.manager.GrayStrategyManager;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;

import java.util.List;

/**
 * Message Receive listener
 */
public final class MessageReceiveListener implements IMClient.ReceiveMessageListener {
    @Override
    public void onReceived(List<IMMessage> imMessages, boolean lost) {
        // The batch is discarded only when gray is enabled and fans permission is off; in every
        // other combination it is dispatched.
        if (GrayStrategyManager.getInstance().isGrayEnabled()
                && !AccountPermissionManager.getInstance().isFansPermissionEnabled()) {
            return;
        }

        // withDelegate runs first, so a fresh group delegate for 1029 is in place before
        // dispatchMessages uses it.
        RetailMessageDispatcher
                .getInstance()
                .withDelegate((short) 1029)
                .dispatchMessages((short) 1029, imMessages, lost);
    }
}
