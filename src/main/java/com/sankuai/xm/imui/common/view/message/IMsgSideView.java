package com.sankuai.xm.imui.common.view.message;

import com.sankuai.xm.imui.session.entity.UIMessage;

/**
 * A view beside a message's content (status, nickname, ...), told when the message is bound and
 * when its status, file status or read status changes.
 */
public interface IMsgSideView {

    void onBindMsg(UIMessage message);

    void onUpdateMsgStatus(UIMessage message);

    void onUpdateFileStatus(UIMessage message);

    void onUpdateOppositeStatus(UIMessage message);
}
