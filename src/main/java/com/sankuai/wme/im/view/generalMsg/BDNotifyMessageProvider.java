/*
 * Shows an IM general message as a share card with a title, image, name and description, decoded
 * from the message's UTF-8 JSON payload. createView2 inflates the card through a ShareViewHolder,
 * and the holder stores itself as the root view's tag. bindView2 reads that holder back from the
 * tag, parses the payload with Gson into a ReportItem and fills the views. When parsing yields no
 * item the card is hidden. Otherwise a ShareClickListener holding the parsed item is attached to
 * the card.
 */
package com.sankuai.wme.im.view.generalMsg;

import android.content.Context;
import android.support.annotation.Keep;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

/**
 * IM 分享链接卡片消息
 */
public final class BDNotifyMessageProvider implements MessageViewFactory {

    @Keep
    static class ReportItem {
        public String shareTitle;
        public String shareImgUrl;
        public String shareName;
        public String shareDesc;
        /**
         * Not shown on the card; ShareTokenCallback opens it after a tap.
         */
        public String linkUrl;
    }

    /**
     * The message is not read here; the content is filled only when bindView2 later gets this same
     * view.
     */
    @Override
    public final View createView2(Context context, UIMessage<GeneralMessage> data, ViewGroup parent) {
        ShareViewHolder holder = new ShareViewHolder();
        return holder.createView(context, parent);
    }

    @Override
    public final void bindView2(View view, UIMessage<GeneralMessage> data) {
        if(data == null || !(data.getRawMsg() instanceof GeneralMessage)){return;}

        final ReportItem item = parseReportItem(data.getRawMsg());
        // Expects a view made by createView2, since the holder is read from the tag set there.
        ShareViewHolder holder = (ShareViewHolder) view.getTag();
        holder.bindData(item);
    }

    /**
     * Returns null when the payload is null or when decoding or parsing throws; the exception is
     * logged and not rethrown.
     */
    private ReportItem parseReportItem(GeneralMessage msg){
        if(msg.getData() != null){
            try {
                String jsonStr = new String(msg.getData(), "utf-8");
                Gson gson = new Gson();
                return gson.fromJson(jsonStr, ReportItem.class);
            }catch (Exception e){
                AppLogger.logThrowableWithTag(e);
            }
        }
        return null;
    }

    static final class ShareViewHolder {

        public View rootView;
        public TextView titleView;
        public ImageView iconView;
        public TextView nameView;
        public TextView descView;

        private View createView(Context context, ViewGroup parent) {
            // attachToRoot is false, so the parent supplies layout params but the caller adds the
            // view itself.
            rootView = LayoutInflater.from(context).
                    inflate(R.layout.im_layout_chat_report, parent, false);
            titleView = (TextView) rootView.findViewById(R.id.tv_chat_share_title);
            iconView = (ImageView) rootView.findViewById(R.id.iv_chat_share_icon);
            nameView = (TextView) rootView.findViewById(R.id.tv_chat_share_name);
            descView = (TextView) rootView.findViewById(R.id.tv_chat_share_desc);
            // Keeps the holder on the view so bindView2 can reach the child views without looking
            // them up again.
            rootView.setTag(this);
            return rootView;
        }

        private void bindData(final ReportItem item){
            if(item == null){
                // Hides a reused view so an earlier message's content does not show when this
                // payload cannot be parsed.
                rootView.setVisibility(View.GONE);
                return;
            }

            titleView.setText(item.shareTitle);
            // The image loads asynchronously and the placeholder shows until it arrives.
            ImageLoaderConfig.createConfig().context(iconView.getContext()).load(item.shareImgUrl).applyDisplayOptions().
                    placeholder(R.drawable.icon_im_default_img).into(iconView);
            nameView.setText(item.shareName);
            descView.setText(item.shareDesc);
            // Needed because an earlier bind of the same view may have set it to GONE.
            rootView.setVisibility(View.VISIBLE);
            // A new listener on each bind replaces the old one, so a tap always acts on the
            // current item.
            rootView.setOnClickListener(new ShareClickListener(this, item));
        }
    }
}
