package com.sankuai.xm.ui.session.provider;

import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.NoticeMessage;

/**
 * The built-in view of a pub account's notice message: its title and text in a card; a click
 * opens the notice's link.
 */
public class PubNoticeMsgProvider extends CardMsgProvider {

    @Override
    CharSequence getTitle(IMMessage message) {
        return message instanceof NoticeMessage ? ((NoticeMessage) message).getTitle() : null;
    }

    @Override
    CharSequence getText(IMMessage message) {
        return message instanceof NoticeMessage ? ((NoticeMessage) message).getContent() : null;
    }

    @Override
    String getLink(IMMessage message) {
        return message instanceof NoticeMessage ? ((NoticeMessage) message).getLink() : null;
    }
}
