/*
 * Renders a general IM message carrying a video preview and an optional linked product.
 * bindMessage decodes the payload as UTF-8 JSON through parseVideoBean and hides the row when
 * there is no video. It then sizes the cover by the video's orientation, loads or clears the cover
 * image, sets the duration text and toggles a product marker. parseMessage uses the same parser,
 * so both paths accept and reject the same payloads.
 */
package com.sankuai.meituan.retail.im.general.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.common.widget.RoundedCornersTransform;
import com.sankuai.meituan.retail.im.general.model.GeneralIMVideoWithGoodsMsgBean;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.nio.charset.StandardCharsets;

import javax.annotation.Nullable;

public final class VideoWithGoodsMessageProvider
        extends BaseMessageProvider<VideoWithGoodsMessageProvider.VideoWithGoodsViewHolder, GeneralIMVideoWithGoodsMsgBean> {

    @Nullable
    public GeneralIMVideoWithGoodsMsgBean parseVideoBean(GeneralMessage message) {
        GeneralIMVideoWithGoodsMsgBean bean = null;
        if (message != null && message.getData() != null) {
            String json = new String(message.getData(), StandardCharsets.UTF_8);
            try {
                bean = JsonUtils2.fromJson(json, GeneralIMVideoWithGoodsMsgBean.class);
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
        }
        return bean;
    }

    public final class VideoWithGoodsViewHolder extends BaseViewHolder2 {
        public ImageView coverImage;
        public TextView durationText;
        public TextView productIcon;

        /**
         * The three views are looked up once here. bindMessage uses them without null checks, so
         * the layout has to contain these ids.
         */
        public VideoWithGoodsViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.product_video_item_pic);
            durationText = itemView.findViewById(R.id.product_video_duration);
            productIcon = itemView.findViewById(R.id.icon_product);
        }

        @Override
        public void bindMessage(GeneralMessage data) {
            GeneralIMVideoWithGoodsMsgBean bean = parseVideoBean(data);
            if (bean == null || bean.data == null || bean.data.video == null) {
                itemView.setVisibility(View.GONE);
                return;
            }

            ViewGroup.LayoutParams params = coverImage.getLayoutParams();
            // The cover size follows orientation. An unknown size (either side 0) and portrait
            // videos get 130x200dp, and landscape gets 190x132dp. For example, 1920x1080 gives
            // 190x132dp and 720x1280 gives 130x200dp.
            if (bean.data.video.width == 0 || bean.data.video.height == 0) {
                params.width = ViewUtils2.dpToPx(130f);
                params.height = ViewUtils2.dpToPx(200f);
            } else if (bean.data.video.width > bean.data.video.height) {
                params.width = ViewUtils2.dpToPx(190f);
                params.height = ViewUtils2.dpToPx(132f);
            } else if (bean.data.video.width >= bean.data.video.height) {
                params.width = ViewUtils2.dpToPx(190f);
                params.height = ViewUtils2.dpToPx(190f);
            } else {
                params.width = ViewUtils2.dpToPx(130f);
                params.height = ViewUtils2.dpToPx(200f);
            }
            // Params are reapplied on every bind because the holder may still carry the size set
            // for a different video.
            coverImage.setLayoutParams(params);
            // With a cover URL, the product background is set and the cover loads as a bitmap with
            // 9dp rounded corners. A gray placeholder shows while it loads, and the default video
            // background shows if loading fails.
            if (!TextUtils.isEmpty(bean.data.video.cover_url)) {
                coverImage.setBackground(TextResources.getDrawable3(R.drawable.retail_im_general_product_bg));
                ImageConfig.Builder coverBuilder = ImageLoaderConfig.createConfig()
                        .load(bean.data.video.cover_url);
                coverBuilder.asBitmap = true;
                ImageConfig.Builder roundedBuilder = coverBuilder.transform(new BitmapTransformation[]{
                        new RoundedCornersTransform(DisplayUtil2.dpToPx(9f), 0)});
                roundedBuilder.placeholder = R.color.retail_filter_gray_bg;
                roundedBuilder.errorPlaceholder = R.drawable.retail_im_default_video_bg;
                roundedBuilder.into(coverImage);
            } else {
                // Without a URL the image is cleared and the default video background is shown, so
                // no earlier cover stays visible.
                coverImage.setImageDrawable(null);
                coverImage.setBackground(TextResources.getDrawable3(R.drawable.retail_im_default_video_bg));
            }
            // A null or empty duration shows as empty text, so a reused view does not keep an
            // earlier duration.
            durationText.setText(bean.data.video.duration);
            // The product marker is shown only for a product whose spuId is positive. A missing
            // product, or a spuId of 0 or below, hides it.
            if (bean.data.product != null && bean.data.product.spuId > 0) {
                productIcon.setVisibility(View.VISIBLE);
            } else {
                productIcon.setVisibility(View.GONE);
            }
            // Restores visibility in case an earlier bind hid this row.
            itemView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View createView(Context context, UIMessage<GeneralMessage> message, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.retail_product_im_general_video_with_goods_item, parent, false);
    }

    @Override
    public VideoWithGoodsViewHolder createViewHolder(View view) {
        return new VideoWithGoodsViewHolder(view);
    }

    @Nullable
    @Override
    public GeneralIMVideoWithGoodsMsgBean parseMessage(GeneralMessage data) {
        return parseVideoBean(data);
    }
}
