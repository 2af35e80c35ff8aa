package com.sankuai.xm.imui.session.view.adapter.impl;

import com.sankuai.xm.im.IMConstant;
import com.sankuai.xm.imui.session.view.adapter.ICommonAdapter;
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;
import com.sankuai.xm.imui.session.view.adapter.IMsgViewAdapter;

/**
 * The adapters of the conversation's message views: one common adapter for what all messages
 * share and one adapter by message type. Businesses override {@link #getCommonAdapter} and
 * {@link #getExtraAdapter} for what they show differently.
 */
public class MsgViewAdapter implements IMsgViewAdapter {

    private ICommonAdapter mCommonAdapter;
    private TextMsgAdapter mTextMsgAdapter;
    private EventMsgAdapter mEventMsgAdapter;

    public ICommonAdapter getCommonAdapter() {
        if (mCommonAdapter == null) {
            mCommonAdapter = new CommonAdapter();
        }
        return mCommonAdapter;
    }

    @Override
    public IExtraAdapter getExtraAdapter(int msgType) {
        switch (msgType) {
            case IMConstant.Message.TYPE_TEXT:
                if (mTextMsgAdapter == null) {
                    mTextMsgAdapter = new TextMsgAdapter();
                }
                return mTextMsgAdapter;
            case IMConstant.Message.TYPE_EVENT:
                if (mEventMsgAdapter == null) {
                    mEventMsgAdapter = new EventMsgAdapter();
                }
                return mEventMsgAdapter;
            default:
                return null;
        }
    }
}
