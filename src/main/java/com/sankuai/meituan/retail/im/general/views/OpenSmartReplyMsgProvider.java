/*
 * Renders a chat card that invites the merchant to turn on robot auto-reply. createView reports an
 * exposure event each time it inflates the card, and createViewHolder wraps the card in
 * OpenSmartReplyHolder. bindMessage fills the title, the quoted content and the switch label from
 * the UTF-8 JSON payload parsed by parseMessage2. Tapping the switch label opens the robot-reply
 * settings page through the app router and reports a click event.
 */
package com.sankuai.meituan.retail.im.general.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.JsonUtils2;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.im.general.model.GeneraOpenSmartReplyMsgBean;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

/**
 * 开启机器人托管消息
 */
public final class OpenSmartReplyMsgProvider extends BaseMessageProvider {

    @Override
    public final View createView(Context context, UIMessage message, ViewGroup root) {
        // The exposure is reported once per inflated view, not per bind.
        IMOceanHelper.reportSxfbx6m4View();
        return LayoutInflater.from(context).inflate(R.layout.retail_product_im_general_open_smart_reply_msg_layout, root, false);
    }

    @Override
    public final BaseViewHolder2 createViewHolder(View view) {
        return new OpenSmartReplyHolder(view);
    }

    @Override
    public final Object parseMessage(GeneralMessage message) {
        return parseMessage2(message);
    }

    /**
     * A null message, a null payload, or a parsing exception returns null, and the exception is
     * only logged.
     */
    public final GeneraOpenSmartReplyMsgBean parseMessage2(GeneralMessage message) {
        if (!(message == null || message.getData() == null)) {
            try {
                return JsonUtils2.fromJson(new String(message.getData(), "utf-8"), GeneraOpenSmartReplyMsgBean.class);
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
                return null;
            }
        }
        return null;
    }

    private OpenSmartReplyHolder createHolder(View view) {
        return new OpenSmartReplyHolder(view);
    }

    public final class OpenSmartReplyHolder extends BaseViewHolder2 {
        public TextView titleView;
        public TextView contentView;
        public TextView switchView;

        public OpenSmartReplyHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.title);
            contentView = (TextView) view.findViewById(R.id.content);
            switchView = (TextView) view.findViewById(R.id.open_switch);
            // The listener is attached once and does not depend on the bound message, so a rebind
            // needs no new listener.
            switchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Navigation runs only when a context is available, but the click event is
                    // reported either way.
                    if (view.getContext() != null) {
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/im/robot/reply/settings").open(view.getContext());
                    }
                    IMOceanHelper.reportSxfbx6m4Click();
                }
            });
        }

        @Override
        public final void bindMessage(GeneralMessage message) {
            GeneraOpenSmartReplyMsgBean bean = parseMessage2(message);
            // When the bean or its data is absent, nothing is set and the card's visibility is not
            // changed here.
            if (bean != null && bean.data != null) {
                String robotReplyTip = bean.data.robotReplyTip;
                // The content is wrapped in double quotes, so a content of abc shows as "abc".
                String robotReplyContent = "\"" + bean.data.robotReplyContent + "\"";
                String turnOnRobotReplySwitch = bean.data.turnOnRobotReplySwitch;
                titleView.setText(robotReplyTip);
                contentView.setText(robotReplyContent);
                switchView.setText(turnOnRobotReplySwitch);
            }
        }

    }
}
