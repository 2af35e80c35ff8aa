package com.sankuai.xm.imui.session.view.adapter;

/**
 * Gives the conversation screen the adapter for each kind of message view.
 */
public interface IMsgViewAdapter {

    /**
     * The adapter for messages of the type ({@link com.sankuai.xm.im.IMConstant.Message}
     * TYPE_*), or null for the default view.
     */
    IExtraAdapter getExtraAdapter(int msgType);
}
