/*
 * Map step of handleFansGroupMessage: converts the channel 1036 extension string into a
 * FansGroupExtension via JsonUtils2.fromJson20, on the computation scheduler.
 */
package com.sankuai.wme.im.manager;

import com.sankuai.wme.im.bean.FansGroupExtension;
import com.sankuai.wme.json.JsonUtils2;

import rx.functions.Func1;

final class FansGroupJsonMapper implements Func1<String, FansGroupExtension> {

    private final MessageReceiveHandler messageHandler;

    FansGroupJsonMapper(MessageReceiveHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    @Override
    public FansGroupExtension call(String s) {
        // A null result is removed by FansGroupFilter; an exception ends the stream in
        // FansGroupSubscriber.onError, which does nothing.
        return JsonUtils2.fromJson20(s, FansGroupExtension.class);
    }
}
