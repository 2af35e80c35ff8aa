/*
 * Predicate in the chain built by handleGroupMessage; it drops a null GroupExtension and any whose
 * imRole is 3, so GroupMessageSubscriber gets neither.
 */
package com.sankuai.wme.im.manager;

import com.sankuai.wme.im.bean.GroupExtension;

import rx.functions.Func1;

final class GroupRoleFilter implements Func1<GroupExtension, Boolean> {

    private final MessageReceiveHandler messageHandler;

    GroupRoleFilter(MessageReceiveHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    @Override
    public Boolean call(GroupExtension extension) {
        // Both a failed parse returning null and role 3 end the stream without sound or alert.
        return extension != null && extension.imRole != 3;
    }

}
