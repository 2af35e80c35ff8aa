/*
 * Map step of handleNewOrderMessage: parses the channel 1016 extension string into an Extension
 * through JsonUtils2.fromJson20, on the computation scheduler.
 */
package com.sankuai.wme.im.manager;

import com.sankuai.wme.im.bean.Extension;
import com.sankuai.wme.json.JsonUtils2;

import rx.functions.Func1;

final class StringToExtensionMapper implements Func1<String, Extension> {

    private final MessageReceiveHandler messageHandler;

    StringToExtensionMapper(MessageReceiveHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    @Override
    public Extension call(String s) {
        // NonNullExtensionFilter drops a null result; exceptions end the stream in
        // OrderRemindSubscriber.onError.
        return JsonUtils2.fromJson20(s, Extension.class);
    }
}
