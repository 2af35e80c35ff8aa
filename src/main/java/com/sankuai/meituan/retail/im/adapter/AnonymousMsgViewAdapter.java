/*
 * Adjusts message display for anonymous sessions: message type 16 is drawn by an
 * anonymous-specific provider, and every other type goes to BasicMsgViewAdapter. The long-press
 * menu gets an entry labelled with retail_im_cancel_msg_label before the base adapter adds its own
 * items.
 */
package com.sankuai.meituan.retail.im.adapter;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.im.providers.AnonymousGeneralMsgProvider;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;

import java.util.Map;

public class AnonymousMsgViewAdapter extends BasicMsgViewAdapter {

    static {
        Paladin.record(6737343984730564884L);
    }

    public AnonymousMsgViewAdapter() {
    }

    @Override
    public IExtraAdapter getExtraAdapter(int msgType) {
        switch (msgType) {
            case 16: {
                return new AnonymousGeneralMsgProvider();
            }
            default:
                break;
        }
        return super.getExtraAdapter(msgType);
    }

    @Override
    public final Map<Integer, String> addReportMenu(UIMessage message, Map<Integer, String> menu) {
        // The key is 7 for the user's own messages and 12 for others, and both use the same label.
        // Because this entry is put first, the base adapter can still add to it or replace it.
        menu.put(MsgUtils.isSelfMessage(message) ? 7 : 12, TextResources.getString(R.string.retail_im_cancel_msg_label));
        return super.addReportMenu(message, menu);
    }
}
