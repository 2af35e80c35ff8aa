/*
 * Predicate in the channel 1016 chain built by handleNewOrderMessage; only a non-null Extension
 * reaches OrderRemindSubscriber.
 */
package com.sankuai.wme.im.manager;

import com.sankuai.wme.im.bean.Extension;

import rx.functions.Func1;

final class NonNullExtensionFilter implements Func1<Extension, Boolean> {

    private final MessageReceiveHandler messageHandler;

    NonNullExtensionFilter(MessageReceiveHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    @Override
    public Boolean call(Extension extension) {
        return extension != null;
    }

}
