/*
 * Renders a recommended-goods chat message as a card showing an image, a name and a price.
 * createView2 inflates the layout through a new RecommendGoodHolder that stores itself as the root
 * view's tag. bindView2 decodes the GeneralMessage's raw bytes as UTF-8 JSON into an IMFoodItem,
 * reads the holder back from the tag and fills the card. Parsing failures are logged and give
 * null, which hides the card instead of throwing.
 */
package com.sankuai.wme.im.view.generalMsg;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.im.view.generalMsg.bean.IMFoodItem;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.FormatUtils;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

public final class RecommendGoodFactory implements MessageViewFactory {
    static {
        Paladin.record(-3843507968456699467L);
    }

    @Override
    public View createView2(Context context, UIMessage<GeneralMessage> uiMessage, ViewGroup parent) {
        RecommendGoodHolder holder = new RecommendGoodHolder();
        holder.initViews(context, parent);
        return holder.rootView;
    }

    @Override
    public void bindView2(View view, UIMessage<GeneralMessage> uiMessage) {
        // A null message, or a raw message that is not a GeneralMessage, returns before touching
        // the view, so its earlier contents and visibility stay as they were.
        if (uiMessage == null || !(uiMessage.getRawMsg() instanceof GeneralMessage)) {
            return;
        }
        GeneralMessage message = uiMessage.getRawMsg();
        IMFoodItem item = parseItem(message);
        RecommendGoodHolder holder = (RecommendGoodHolder) view.getTag();
        holder.bindItem(item);
    }

    private IMFoodItem parseItem(GeneralMessage message) {
        if (message == null || message.getData() == null) {
            return null;
        }
        try {
            String json = new String(message.getData(), "utf-8");
            Gson gson = new Gson();
            return gson.fromJson(json, IMFoodItem.class);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return null;
    }

    static final class RecommendGoodHolder {
        public ImageView goodsImage;
        public TextView  goodsName;
        public TextView  goodsPrice;
        public View      rootView;

        private RecommendGoodHolder initViews(Context context, ViewGroup parent) {
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_im_chat_recommend_good,
                    parent, false);
            goodsImage = rootView.findViewById(R.id.goods_image);
            goodsName = rootView.findViewById(R.id.goods_name);
            goodsPrice = rootView.findViewById(R.id.goods_price);
            // bindView2 depends on this tag to find the holder again.
            rootView.setTag(this);
            return this;
        }

        private void bindItem(IMFoodItem item) {
            // Views are reused, so visibility is set on both paths: hidden when the item or its
            // data is missing, and shown again otherwise.
            if (item == null || item.data == null) {
                rootView.setVisibility(View.GONE);
                return;
            }
            rootView.setVisibility(View.VISIBLE);
            // The image starts from the default placeholder drawable, cross-fades in and passes
            // through RoundAndCenterCropTransform(4) before going into goodsImage.
            ImageConfig.Builder builder = ImageLoaderConfig.createConfig().load(item.data.img_url);
            builder.placeholderResId = R.drawable.img_defalut;
            builder.crossFade = true;
            builder.transform(new BitmapTransformation[]{new RoundAndCenterCropTransform(4)})
                    .into(goodsImage);
            // An empty name or price clears that view's text.
            if (!TextUtils.isEmpty(item.data.name)) {
                goodsName.setText(item.data.name);
            } else {
                goodsName.setText("");
            }
            if (!TextUtils.isEmpty(item.data.price)) {
                // A non-empty price is shown through FormatUtils.prefixYuan rather than as raw
                // text.
                goodsPrice.setText(FormatUtils.prefixYuan(item.data.price));
            } else {
                goodsPrice.setText("");
            }
            // Each bind replaces the click listener, so a tap uses the item from the latest bind.
            // The listener reads item.data, which the check above has already ensured is not null.
            rootView.setOnClickListener(new RecommendGoodClickListener(this,item));
        }
    }
}
