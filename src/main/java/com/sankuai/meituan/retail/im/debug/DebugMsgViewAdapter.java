/*
 * Supplies the message views for the debug session screen: it keeps the basic adapter's behaviour
 * but hands one extra message type to a debug provider and uses a common adapter whose bottom-side
 * layout is the debug one.
 */
package com.sankuai.meituan.retail.im.debug;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.adapter.BasicMsgViewAdapter;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.ICommonAdapter;
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;

public class DebugMsgViewAdapter extends BasicMsgViewAdapter {

    static {
        Paladin.record(-26956689645673434L);
    }

    @Override
    public IExtraAdapter getExtraAdapter(int i) {
        switch (i) {
            // type 16 is rendered by the debug provider
            case 16:
                return new DebugGeneralMsgProvider();
            default:
                // Any other type gets whatever the base adapter returns.
                return super.getExtraAdapter(i);
        }
    }

    @Override
    public ICommonAdapter getCommonAdapter() {
        // A new adapter object is returned on every call.
        return new DebugCommonAdapter();
    }

    class DebugCommonAdapter extends BasicMsgViewAdapter.DefaultCommonAdapter {
        /**
         * 获取消息底部的layout
         *
         * @param context   Context对象
         * @param uiMessage 消息数据
         * @return int 消息底部的layout
         */
        @Override
        public int getBottomSideLayout(Context context, UIMessage uiMessage) {
            // The same debug bottom layout is used for every message; context and uiMessage are
            // not read.
            return Paladin.trace(R.layout.retail_im_session_message_bottom_debug);
        }
    }

}
