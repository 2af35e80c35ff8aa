/*
 * Builds and fills the chat view for a general IM message whose JSON payload carries its text at
 * data.message. createView2 inflates the layout through a RiderReqLocViewHolder that stores itself
 * as the view's tag. bindView2 parses the payload into an IMRiderReqLocItem and hands it to the
 * holder read back from that tag, so every view it binds must come from createView2.
 */
package com.sankuai.wme.im.view.generalMsg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.im.view.generalMsg.bean.IMRiderReqLocItem;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

public final class RiderReqLocViewFactory implements MessageViewFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2829462599058101534L);
    }

    /**
     * The message argument is not read; each call makes a new holder and returns that holder's
     * root view.
     */
    @Override
    public View createView2(Context context, UIMessage<GeneralMessage> message, ViewGroup parent) {
        RiderReqLocViewHolder holder = new RiderReqLocViewHolder();
        holder.createView(context, parent);
        return holder.view;
    }

    @Override
    public void bindView2(View view, UIMessage<GeneralMessage> message) {
        if (message == null) {
            return;
        }
        GeneralMessage rawMsg = message.getRawMsg();
        // rawMsg is already typed GeneralMessage, so this test fails only when it is null.
        if (!(rawMsg instanceof GeneralMessage)) {
            return;
        }

        IMRiderReqLocItem item = parseItem(rawMsg);
        // A view not made by createView2 has a different tag or none, and then this cast or the
        // bindMessage call fails.
        RiderReqLocViewHolder holder = (RiderReqLocViewHolder) view.getTag();
        holder.bindMessage(item);
    }

    /**
     * Decodes the payload bytes as UTF-8 and maps them with Gson, e.g. {"data":{"message":"hi"}}
     * gives item.data.message "hi". A null message, null bytes or any exception (which is logged)
     * gives null.
     */
    private IMRiderReqLocItem parseItem(GeneralMessage generalMessage) {
        // When PatchProxy reports support, its dispatched result is returned instead of running
        // the body below.
        if (PatchProxy.isSupport(new Object[]{generalMessage}, this, changeQuickRedirect, false, "363398b61e648c65ae1f706d3a0ea857", 4611686018427387904L)) {
            return (IMRiderReqLocItem) PatchProxy.accessDispatch(new Object[]{generalMessage}, this, changeQuickRedirect, false, "363398b61e648c65ae1f706d3a0ea857");
        }
        if (generalMessage == null || generalMessage.getData() == null) {
            return null;
        }
        try {
            String dataResponse = new String(generalMessage.getData(), "utf-8");
            Gson gson = new Gson();
            IMRiderReqLocItem imRiderReqLocItem = gson.fromJson(dataResponse, IMRiderReqLocItem.class);
            return imRiderReqLocItem;
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
            return null;
        }
    }

    static final class RiderReqLocViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View view;
        public TextView messageText;

        private View createView(Context context, ViewGroup parent) {
            // attachToRoot is false, so parent only supplies layout parameters and the caller adds
            // the view itself.
            view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.layout_im_chat_rider_req_loc), parent, false);
            messageText = (TextView) view.findViewById(R.id.tv_im_chat_rider_req_loc);
            view.setTag(this);
            return view;
        }

        private void bindMessage(IMRiderReqLocItem item) {
            if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "3635fc345c0393e6a643797dc8283953", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "3635fc345c0393e6a643797dc8283953");
                return;
            }
            // Returns early on a null item or a null data object, leaving messageText as it was.
            if (item == null || item.data == null) {
                return;
            }
            String msg = item.data.message;
            // The text is set only when TextHighlightUtils.isEmptyOrNullText returns false for
            // msg.
            if (!TextHighlightUtils.isEmptyOrNullText(msg)) {
                messageText.setText(msg);
            }
        }
    }
}
