package com.sankuai.xm.imui.session.view.adapter;

/**
 * Shows call messages; they ask nothing beyond the common adapter.
 */
public interface ICallMsgAdapter extends IExtraAdapter {
}
