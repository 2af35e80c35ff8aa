package com.sankuai.xm.ui.session.provider;

import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.LinkMessage;

/**
 * The built-in view of a link message: its title and text in a card; a click opens the link.
 */
public class LinkMsgProvider extends CardMsgProvider {

    @Override
    CharSequence getTitle(IMMessage message) {
        return message instanceof LinkMessage ? ((LinkMessage) message).getTitle() : null;
    }

    @Override
    CharSequence getText(IMMessage message) {
        return message instanceof LinkMessage ? ((LinkMessage) message).getContent() : null;
    }

    @Override
    String getLink(IMMessage message) {
        return message instanceof LinkMessage ? ((LinkMessage) message).getLink() : null;
    }
}
