package com.sankuai.xm.ui.session.provider;

import com.sankuai.xm.im.message.bean.FileMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.TextMessage;

/**
 * The built-in view of a long text (a text too long for a text message, sent as a text file):
 * the file's name over the start of the text.
 */
public class TextLongMsgProvider extends CardMsgProvider {

    @Override
    int getTextMaxLines() {
        return 6;
    }

    @Override
    CharSequence getTitle(IMMessage message) {
        return message instanceof FileMessage ? ((FileMessage) message).getName() : null;
    }

    @Override
    CharSequence getText(IMMessage message) {
        return message instanceof TextMessage ? ((TextMessage) message).getText() : null;
    }

    @Override
    String getLink(IMMessage message) {
        return null;
    }
}
