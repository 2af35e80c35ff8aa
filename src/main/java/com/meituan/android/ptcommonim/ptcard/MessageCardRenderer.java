/*
 * Defines a card in two calls: createView builds a view from a Context and a ViewGroup, and
 * bindView fills a view for one GeneralMessage, using an extra string-keyed map.
 */
package com.meituan.android.ptcommonim.ptcard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.util.Map;

public interface MessageCardRenderer {
    void bindView(View view, UIMessage<GeneralMessage> message, Map<String, Object> map);

    View createView(Context context, ViewGroup viewGroup);
}
