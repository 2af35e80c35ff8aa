package com.sankuai.wme.im.view.generalMsg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

/**
 * 自定义消息UI工厂。
 */
public interface MessageViewFactory {

    /**
     * 自定义消息创建UI。
     * @param context 上下文
     * @param uiMessage UI层的消息类
     * @param parent Item父Layout
     * @return 自定义Message UI
     */
    View createView2(Context context, UIMessage<GeneralMessage> uiMessage, ViewGroup parent);

    /**
     * 自定义消息绑定数据。
     * @param view createView2返回的View
     * @param uiMessage UI层的消息类
     */
    void bindView2(View view, UIMessage<GeneralMessage> uiMessage);

}
