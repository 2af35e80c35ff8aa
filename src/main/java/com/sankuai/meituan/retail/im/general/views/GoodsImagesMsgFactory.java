/*
 * Shows a chat message made of a picture plus an optional product, with the message's raw bytes
 * decoded as UTF-8 JSON into a GeneralIMImagesWithGoodsMsgBean. createView inflates the item
 * layout, createViewHolder wraps it in a GoodsImagesHolder that looks up the picture,
 * default-image and product-icon views, and bindMessage parses the message again and fills those
 * views. Only the first picture in the list is used, for both the frame size and the URL. A parse
 * failure yields a null bean, which hides the item.
 */
package com.sankuai.meituan.retail.im.general.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig.ImageRequestBuilder;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.common.widget.RoundedCornersTransform;
import com.sankuai.meituan.retail.im.general.model.GeneralIMImagesWithGoodsMsgBean;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.nio.charset.StandardCharsets;

import javax.annotation.Nullable;

/**
 * Message provider for a picture sent together with a product.
 */
public final class GoodsImagesMsgFactory extends BaseMessageProvider {

    static {
        Paladin.record(1896834492057315892L);
    }

    @Override
    public final BaseViewHolder2 createViewHolder(View itemView) {
        return createHolder(itemView);
    }

    @Nullable
    @Override
    public final Object parseMessage(GeneralMessage originalMessage) {
        return parseMessageBean(originalMessage);
    }

    @Override
    public final View createView(Context context, UIMessage uiMessage, ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only supplies layout parameters and the returned
        // view is not yet added to it.
        return LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_im_general_images_with_goods_item), viewGroup, false);
    }

    private GoodsImagesHolder createHolder(View itemView) {
        return new GoodsImagesHolder(itemView);
    }

    public final class GoodsImagesHolder extends BaseViewHolder2 {
        public ImageView pictureView;
        public ImageView defaultImageView;
        public TextView productIconView;

        public GoodsImagesHolder(View itemView) {
            super(itemView);
            pictureView = itemView.findViewById(R.id.product_item_pic);
            defaultImageView = itemView.findViewById(R.id.product_images_default_img);
            productIconView = itemView.findViewById(R.id.icon_product);
        }

        @Override
        public final void bindMessage(GeneralMessage originalMessage) {
            // A missing bean, data or picture list, or an empty list, hides the item; the VISIBLE
            // at the end of this method undoes that when a reused view later binds a valid
            // message.
            GeneralIMImagesWithGoodsMsgBean bean = parseMessageBean(originalMessage);
            if (bean == null || bean.data == null
                    || bean.data.pictures == null || bean.data.pictures.size() == 0) {
                itemView.setVisibility(View.GONE);
                return;
            }

            ViewGroup.LayoutParams params = pictureView.getLayoutParams();

            // A zero width or height gives no aspect ratio to judge, so the portrait frame of 130
            // by 200 dp is used.
            if (bean.data.pictures.get(0).width == 0 || bean.data.pictures.get(0).height == 0) {
                //Picture size is invalid, set it as default.
                params.width = ViewUtils2.dpToPx(130.0F);
                params.height = ViewUtils2.dpToPx(200.0F);
            } else {
                //进行图片尺寸判断的逻辑是：
                // 横图：图片宽 > 图片高；
                // 方图：图片宽 = 图片高；
                // 竖图：图片宽 < 图片高
                if (bean.data.pictures.get(0).width > bean.data.pictures.get(0).height) {
                    // Example: an 800 by 600 picture is wider than tall and gets 190 by 132 dp.
                    // The next branch is reached only when width equals height, so 500 by 500 gets
                    // 190 by 190 dp, and 600 by 900 falls through to 130 by 200 dp.
                    params.width = ViewUtils2.dpToPx(190.0F);
                    params.height = ViewUtils2.dpToPx(132.0F);
                } else if (bean.data.pictures.get(0).width >= bean.data.pictures.get(0).height) {
                    //width >= height
                    params.width = ViewUtils2.dpToPx(190.0F);
                    params.height = ViewUtils2.dpToPx(190.0F);
                } else {
                    //width < height
                    params.width = ViewUtils2.dpToPx(130.0F);
                    params.height = ViewUtils2.dpToPx(200.0F);
                }
            }
            // Assigning the mutated params back makes the view lay out again with the new size.
            pictureView.setLayoutParams(params);

            // With a URL the default overlay is hidden and the picture is loaded with 9 dp rounded
            // corners, a placeholder drawable while loading and a gray color if loading fails.
            if (!TextUtils.isEmpty(bean.data.pictures.get(0).url)) {
                //load pictureview
                pictureView.setBackground(TextResources.getDrawable(Paladin.trace(R.drawable.retail_im_general_product_bg)));
                defaultImageView.setVisibility(View.GONE);
                ImageRequestBuilder builder = ImageLoaderConfig.createConfig()
                        .url(bean.data.pictures.get(0).url);
                builder.load = true;
                ImageRequestBuilder transformed = builder.transform(new BitmapTransformation[]{new RoundedCornersTransform(DisplayUtil2.dpToPx(9.0F), 0)});
                transformed.failedResId = R.color.retail_filter_gray_bg;
                transformed.placeHolderResId = Paladin.trace(R.drawable.retail_im_default_images_bg);
                transformed.into(pictureView);
            } else {
                // Picture url is empty, show default.
                pictureView.setImageDrawable(null);
                // The drawable was cleared just above because a reused view may still hold the
                // previous message's picture; the default background and overlay stand in for it.
                pictureView.setBackground(TextResources.getDrawable(Paladin.trace(R.drawable.retail_im_default_images_bg)));
                defaultImageView.setVisibility(View.VISIBLE);
            }

            // The product icon shows only for an attached product whose spuId is positive.
            if (bean.data.product == null || bean.data.product.spuId <= 0L) {
                productIconView.setVisibility(View.GONE);
            } else {
                productIconView.setVisibility(View.VISIBLE);
            }
            itemView.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    public final GeneralIMImagesWithGoodsMsgBean parseMessageBean(GeneralMessage originalMessage) {
        // Null comes back for a missing message or payload and for any exception while decoding or
        // parsing, which is logged, not thrown.
        if (originalMessage == null || originalMessage.getData() == null) {
            return null;
        }

        try {
            String text = new String(originalMessage.getData(), StandardCharsets.UTF_8);
            GeneralIMImagesWithGoodsMsgBean msg = JsonUtils2.fromJson(text, GeneralIMImagesWithGoodsMsgBean.class);
            return msg;
        } catch (Exception ignore) {
            AppLogger.logThrowableWithTag(ignore);
        }

        return null;
    }
}
