/*
 * Renders a fans-group guide chat message as three clickable entries. createView2 inflates the
 * layout through a new FansGroupGuideHolder, which stores itself as the root view's tag. bindView2
 * later reads that tag back, decodes the message's raw bytes as UTF-8 JSON into an
 * IMFansGroupGuideItem and passes it to the holder. The holder then gives each entry its own
 * listener object holding the holder and the parsed item, so createView2 must run on a view before
 * bindView2 is called with it.
 */
package com.sankuai.wme.im.view.generalMsg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.im.view.IMFansGroupGuideItemView;
import com.sankuai.wme.im.view.generalMsg.bean.IMFansGroupGuideItem;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

public final class FansGroupGuideFactory implements MessageViewFactory {
    static {
        Paladin.record(-8486066993310617799L);
    }

    @Override
    public View createView2(Context context, UIMessage<GeneralMessage> uiMessage, ViewGroup parent) {
        FansGroupGuideHolder holder = new FansGroupGuideHolder();
        holder.initViews(context, parent);
        return holder.rootView;
    }

    @Override
    public void bindView2(View view, UIMessage<GeneralMessage> uiMessage) {
        IMFansGroupGuideItem item = parseItem(uiMessage);
        // The cast relies on the tag set in initViews; a view that createView2 did not make
        // carries no such holder.
        FansGroupGuideHolder holder = (FansGroupGuideHolder) view.getTag();
        holder.bindItem(item);
    }

    private IMFansGroupGuideItem parseItem(UIMessage<GeneralMessage> uiMessage) {
        // A null message, or a raw message that is not a GeneralMessage (null included), yields
        // null, and bindItem then leaves the entries as they are.
        if (uiMessage == null || !(uiMessage.getRawMsg() instanceof GeneralMessage)) {
            return null;
        }
        GeneralMessage generalMessage = uiMessage.getRawMsg();
        if (generalMessage.getData() == null) {
            return null;
        }
        // Failures in UTF-8 decoding and in Gson parsing are both caught and logged, so malformed
        // data also ends in null rather than an exception.
        try {
            String message = new String(generalMessage.getData(), "utf-8");
            Gson gson = new Gson();
            return gson.fromJson(message, IMFansGroupGuideItem.class);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return null;
    }

    static final class FansGroupGuideHolder {
        public View              rootView;
        public IMFansGroupGuideItemView announceItem;
        public IMFansGroupGuideItemView couponItem;
        public IMFansGroupGuideItemView tutorialItem;

        private FansGroupGuideHolder initViews(Context context, ViewGroup parent) {
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_im_chat_fans_group_guide,
                    parent, false);
            announceItem = rootView.findViewById(R.id.item_guide_announce);
            couponItem = rootView.findViewById(R.id.item_guide_coupon);
            tutorialItem = rootView.findViewById(R.id.item_guide_tutorial);
            // bindView2 finds this holder through the tag; without it the cast there would get
            // null.
            rootView.setTag(this);
            // Fires once for each created view, not once for each bind.
            OceanEventTracker.trackViewGroupIdEvent(context);
            return this;
        }

        private void bindItem(IMFansGroupGuideItem item) {
            if (item == null) {
                return;
            }
            announceItem.setOnClickListener(new GroupAnnounceClickListener(this,item));
            couponItem.setOnClickListener(new GroupQrCodeClickListener(this,item));
            // The coupon entry carries a second listener, set through setOnClick2Listener, next to
            // the one that opens the QR-code page.
            couponItem.setOnClick2Listener(new FansGroupCouponClickListener(this,item));
            tutorialItem.setOnClickListener(new GroupOperaClickListener(this,item));
        }
    }
}
