/*
 * Renders a link-card message with a title, summary and rounded head image, and opens the card's
 * app link when the row is tapped. createView sends a view report each time a row view is
 * inflated, so the report counts inflations rather than binds. bindMessage decodes the body via
 * parseUriMsg, whose payload sits two levels deep under data.data. It also wires a click listener
 * that routes the link and then sends a click report with the message id, group name and chat id.
 */
package com.sankuai.meituan.retail.im.general.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.common.util.JsonUtils2;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.im.general.UrlRouter;
import com.sankuai.meituan.retail.im.general.model.GeneralUriMsgBean;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

public final class UriMsgViewProvider extends com.sankuai.meituan.retail.im.general.views.BaseMessageProvider {
    static {
        com.meituan.android.paladin.Paladin.record(2596158037410000742L);
    }

    @Override
    public View createView(Context context, UIMessage message, ViewGroup parent) {
        com.sankuai.meituan.retail.constant.IMOceanHelper.reportGa6dzaphView();
        return LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_im_general_uri_msg_layout), parent, false);
    }

    @Override
    public com.sankuai.meituan.retail.im.general.views.BaseMessageProvider.BaseViewHolder2 createViewHolder(View itemView) {
        return newViewHolder(itemView);
    }

    private com.sankuai.meituan.retail.im.general.views.UriMsgViewProvider.UriMsgViewHolder newViewHolder(View itemView) {
        return new com.sankuai.meituan.retail.im.general.views.UriMsgViewProvider.UriMsgViewHolder(itemView);
    }

    @Override
    public Object parseMessage(GeneralMessage message) {
        return parseUriMsg(message);
    }

    public final class UriMsgViewHolder extends com.sankuai.meituan.retail.im.general.views.BaseMessageProvider.BaseViewHolder2 {
        public TextView titleView;
        public TextView summaryView;
        public ImageView imageView;

        public UriMsgViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.im_uri_title_view);
            summaryView = itemView.findViewById(R.id.im_uri_summary_view);
            imageView = itemView.findViewById(R.id.im_uri_image_view);
        }

        @Override
        public void bindMessage(final GeneralMessage message) {
            final GeneralUriMsgBean uriMsgBean = parseUriMsg(message);
            // Every field is reset on a missing payload so a reused holder does not keep the
            // previous card's text, image or click target.
            if (uriMsgBean == null || uriMsgBean.data == null || uriMsgBean.data.data == null) {
                titleView.setText("");
                summaryView.setText("");
                imageView.setImageDrawable(null);
                itemView.setOnClickListener(null);
                return;
            }
            // Null fields become empty strings so setText and the image loader never receive null;
            // an empty headImage is still passed to the loader.
            String title = uriMsgBean.data.data.title == null ? "" : uriMsgBean.data.data.title;
            String summary = uriMsgBean.data.data.summary == null ? "" : uriMsgBean.data.data.summary;
            String headImage = uriMsgBean.data.data.headImage == null ? "" : uriMsgBean.data.data.headImage;

            titleView.setText(title);
            summaryView.setText(summary);

            // Corners are rounded by 6 dp, converted to pixels for the current screen density.
            ImageLoaderConfig.createConfig().
                    checkLargePic(headImage).
                    transform(new BitmapTransformation[]{
                            new com.sankuai.meituan.retail.common.widget.RoundedCornersTransform(
                                    DisplayUtil2.dpToPx(6), 0)
                    }).
                    into(imageView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured bean is checked again here, and a null appJumpLink makes the
                    // tap do nothing, with no report sent.
                    if (uriMsgBean==null || uriMsgBean.data==null ||
                            uriMsgBean.data.data==null || uriMsgBean.data.data.appJumpLink==null) {
                        return;
                    }
                    UrlRouter.openUrl(uriMsgBean.data.data.appJumpLink, v.getContext());
                    // The report comes after navigation and is skipped only when message is null.
                    // String concatenation turns each id into text, so a null group name becomes
                    // the text "null".
                    if(message == null) {
                        return;
                    }
                    IMOceanHelper.report0hvsxbjzClick(message.getMsgId() + "", message.getGroupName() + "", message.getChatId() + "");
                }
            });
        }
    }

    /**
     * Decodes the UTF-8 message bytes as JSON. It returns null for a null message or payload, and
     * for any decoding or parsing exception, which is logged.
     */
    public GeneralUriMsgBean parseUriMsg(GeneralMessage message) {
        if (message==null || message.getData()==null) {
            return null;
        }
        try {
            String messageBody = new String(message.getData(), "utf-8");
            GeneralUriMsgBean uriMsgBean = JsonUtils2.fromJson(messageBody, GeneralUriMsgBean.class);
            return uriMsgBean;
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
            return null;
        }
    }
}
