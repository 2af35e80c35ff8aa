package com.sankuai.xm.imui.session.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.util.Set;

/**
 * Shows general (business-defined) messages: each kind of them has a view type, a view made for
 * it and the binding of a message to that view.
 */
public interface IGeneralMsgAdapter extends IExtraAdapter {

    void init(Context context);

    /**
     * The view types this adapter makes.
     */
    Set<Integer> getViewTypes();

    int getViewType(GeneralMessage message);

    View createView(Context context, UIMessage<GeneralMessage> message, ViewGroup parent);

    void bindView(View view, UIMessage<GeneralMessage> message);

    void release();
}
