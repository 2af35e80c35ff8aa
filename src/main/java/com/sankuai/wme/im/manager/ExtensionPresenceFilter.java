/*
 * Predicate in the chain built by handleFansMessage; it passes only non-null Extension values, so
 * FansOrderRemindSubscriber.onNext receives no null from the mapper.
 */
package com.sankuai.wme.im.manager;

import com.sankuai.wme.im.bean.Extension;

import rx.functions.Func1;

final class ExtensionPresenceFilter implements Func1<Extension, Boolean> {

    private final MessageReceiveHandler messageHandler;

    ExtensionPresenceFilter(MessageReceiveHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    @Override
    public Boolean call(Extension extension) {
        return extension != null;
    }
}
