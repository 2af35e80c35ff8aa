package com.sankuai.xm.imui.session.view;

import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;
import com.sankuai.xm.imui.session.view.adapter.IMsgViewAdapter;

/**
 * The conversation's message view adapter over a default one: the given adapter's answer for a
 * message type, else the default's.
 */
public class MsgViewAdapterDecorator implements IMsgViewAdapter {
    private final IMsgViewAdapter mAdapter;
    private final IMsgViewAdapter mDefaultAdapter;

    public MsgViewAdapterDecorator(IMsgViewAdapter adapter, IMsgViewAdapter defaultAdapter) {
        mAdapter = adapter;
        mDefaultAdapter = defaultAdapter;
    }

    @Override
    public IExtraAdapter getExtraAdapter(int msgType) {
        IExtraAdapter extraAdapter = mAdapter == null ? null : mAdapter.getExtraAdapter(msgType);
        if (extraAdapter == null && mDefaultAdapter != null) {
            extraAdapter = mDefaultAdapter.getExtraAdapter(msgType);
        }
        return extraAdapter;
    }
}
