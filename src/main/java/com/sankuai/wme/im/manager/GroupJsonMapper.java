/*
 * Map step of handleGroupMessage: parses the channel 1025 extension string into a GroupExtension
 * via JsonUtils2.fromJson20, on the computation scheduler.
 */
package com.sankuai.wme.im.manager;

import com.sankuai.wme.im.bean.GroupExtension;
import com.sankuai.wme.json.JsonUtils2;

import rx.functions.Func1;

final class GroupJsonMapper implements Func1<String, GroupExtension> {

    private final MessageReceiveHandler messageHandler;

    GroupJsonMapper(MessageReceiveHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    @Override
    public GroupExtension call(String s) {
        // GroupRoleFilter then drops a null result before GroupMessageSubscriber sees it.
        return JsonUtils2.fromJson20(s, GroupExtension.class);
    }
}
