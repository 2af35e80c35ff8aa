/*
 * Predicate in the chain built by handleRemindMessage: a null Extension coming out of the mapper
 * is dropped here, so PushReminderSubscriber.onNext is not called with null.
 */
package com.sankuai.wme.im.manager;

import com.sankuai.wme.im.bean.Extension;

import rx.functions.Func1;

final class ExtensionFilter implements Func1<Extension, Boolean> {

    private final MessageReceiveHandler messageHandler;

    ExtensionFilter(MessageReceiveHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    @Override
    public Boolean call(Extension extension) {
        return extension != null;
    }
}
