/*
 * Map step of handleFansMessage: parses the channel 1059 extension string into an Extension
 * through JsonUtils2.fromJson20, on the computation scheduler.
 */
package com.sankuai.wme.im.manager;

import com.sankuai.wme.im.bean.Extension;
import com.sankuai.wme.json.JsonUtils2;

import rx.functions.Func1;

final class ExtensionMapper implements Func1<String, Extension> {

    private final MessageReceiveHandler messageHandler;

    ExtensionMapper(MessageReceiveHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    @Override
    public Extension call(String s) {
        // Whatever this returns goes to ExtensionPresenceFilter, which drops null before
        // FansOrderRemindSubscriber.
        return JsonUtils2.fromJson20(s, Extension.class);
    }
}
