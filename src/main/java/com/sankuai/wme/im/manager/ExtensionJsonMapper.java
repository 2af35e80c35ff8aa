/*
 * Parses the raw extension string of a channel 1001 message into an Extension with the shared Gson
 * instance, as the map step of handleRemindMessage on the computation scheduler.
 */
package com.sankuai.wme.im.manager;

import com.sankuai.wme.im.bean.Extension;
import com.sankuai.wme.json.GsonProvider2;

import rx.functions.Func1;

// subscribeOn Schedulers.computation(),
final class ExtensionJsonMapper implements Func1<String, Extension> {

    private final MessageReceiveHandler messageHandler;

    ExtensionJsonMapper(MessageReceiveHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    @Override
    public Extension call(String s) {
        // A parse exception thrown here ends the stream and reaches
        // PushReminderSubscriber.onError, which reports it; a null result is removed by
        // ExtensionFilter.
        return GsonProvider2.getGson().fromJson(s, Extension.class);
    }
}
