/*
 * Adjusts message display for BD sessions: message type 16 is drawn by a BD-specific provider, and
 * GeneralMessages whose inner type is 17 get custom style 1. The long-press menu gets an entry
 * labelled with retail_im_cancel_msg_label. Every other case falls through to BasicMsgViewAdapter.
 */
package com.sankuai.meituan.retail.im.adapter;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.im.providers.BDGeneralMsgProvider;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;

import java.util.Map;

public class BDMsgViewAdapter extends BasicMsgViewAdapter {

    static {
        Paladin.record(7284850946382133035L);
    }

    public BDMsgViewAdapter() {
    }

    @Override
    public IExtraAdapter getExtraAdapter(int msgType) {
        switch (msgType) {
            case 16: {
                return new BDGeneralMsgProvider();
            }
            default:
                break;
        }
        return super.getExtraAdapter(msgType);
    }

    @Override
    public final int getCustomStyle(UIMessage uiMessage) {
        // Only a GeneralMessage carries the inner type checked here. For example, a GeneralMessage
        // of type 17 yields style 1, while one of type 16, or any raw message of another class,
        // gets the base style.
        if (uiMessage.getRawMsg() instanceof GeneralMessage) {
            GeneralMessage message = (GeneralMessage) uiMessage.getRawMsg();
            if (message.getMsgType() == 17) {
                return 1;
            }
        }
        return super.getCustomStyle(uiMessage);
    }

    @Override
    public final Map<Integer, String> addReportMenu(UIMessage message, Map<Integer, String> menu) {
        // The key is 7 for the user's own messages and 12 otherwise. It is put before the super
        // call, so the base adapter can still change the menu.
        menu.put(MsgUtils.isSelfMessage(message) ? 7 : 12, TextResources.getString(R.string.retail_im_cancel_msg_label));
        return super.addReportMenu(message, menu);
    }
}
