/*
 * Predicate for the channel 1036 chain built by handleFansGroupMessage: it lets through only a
 * non-null FansGroupExtension, so FansGroupSubscriber.onNext gets no null from the mapper.
 */
package com.sankuai.wme.im.manager;

import com.sankuai.wme.im.bean.FansGroupExtension;

import rx.functions.Func1;

/**
 * 过滤为空的FansGroupExtension消息
 */
final class FansGroupFilter implements Func1<FansGroupExtension, Boolean> {

    private final MessageReceiveHandler messageHandler;

    FansGroupFilter(MessageReceiveHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    @Override
    public Boolean call(FansGroupExtension extension) {
        return extension != null;
    }

}
