package com.sankuai.xm.imui.session.view.adapter;

/**
 * Shows notice messages.
 */
public interface INoticeMsgAdapter extends IExtraAdapter {
    /**
     * How many lines of the notice are shown.
     */
    int getNoticeMaxLines();
}
