/*
 * Renders a general chat message that recommends a goods item as a card. createView2 inflates the
 * card and tags its root with a RecommendGoodViewHolder. bindView2 parses the whole message
 * payload as UTF-8 JSON into an IMRecommendGoodItem, reads the holder back from the tag and lets
 * the holder bind the item. A null or unparseable payload yields null, which the holder turns into
 * a hidden card. Otherwise the holder loads the image, fills the texts, shows a struck-through
 * original price and a discount only when an original price is present, and attaches a click
 * listener.
 */
package com.sankuai.wme.im.view.generalMsg;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.im.view.generalMsg.bean.IMRecommendGoodItem;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

public final class RecommendGoodViewProvider implements MessageViewFactory {

    static {
        Paladin.record(-7616524027604494331L);
    }

    @Override
    public View createView2(Context context, UIMessage<GeneralMessage> msg, ViewGroup parent) {
        final RecommendGoodViewHolder holder = new RecommendGoodViewHolder();
        holder.rootView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.layout_im_chat_recommend_good), parent, false);
        holder.goodsImage = (ImageView) holder.rootView.findViewById(R.id.goods_image);
        holder.goodsName = (TextView) holder.rootView.findViewById(R.id.goods_name);
        holder.goodsDesc = (TextView) holder.rootView.findViewById(R.id.goods_desc);
        holder.goodsPrice = (TextView) holder.rootView.findViewById(R.id.goods_price);
        holder.originalPriceView = (TextView) holder.rootView.findViewById(R.id.tv_goods_origin_price);
        holder.discountView = (TextView) holder.rootView.findViewById(R.id.tv_goods_discount);
        // bindView2 casts this tag back to RecommendGoodViewHolder, so only views created here can
        // be bound.
        holder.rootView.setTag(holder);

        return holder.rootView;
    }

    @Override
    public void bindView2(View convertView, UIMessage<GeneralMessage> rawMsg) {
        if (rawMsg == null) {
            return;
        }

        GeneralMessage message = rawMsg.getRawMsg();
        // Only a non-null raw message passes this check; otherwise the view is left as it was.
        if (message instanceof GeneralMessage) {
            IMRecommendGoodItem item = parseItem(message);
            // Parsing happens before this lookup, so a failed parse still reaches bindItem as null
            // and hides the card.
            RecommendGoodViewHolder holder = (RecommendGoodViewHolder) convertView.getTag();
            holder.bindItem(item);
        }
    }

    private IMRecommendGoodItem parseItem(GeneralMessage msg) {
        // Null data is rejected up front, so the String constructor is never given a null array.
        if (msg == null || msg.getData() == null) {
            return null;
        }
        String dataStr;
        try {
            dataStr = new String(msg.getData(), "utf-8");
            Gson gson = new Gson();

            // The whole payload is mapped to IMRecommendGoodItem, unlike the order card, which
            // reads only its "order" field.
            IMRecommendGoodItem item = gson.fromJson(dataStr, IMRecommendGoodItem.class);
            return item;
        } catch (Exception e) {
            // Any decoding or mapping failure is logged and falls through to a null result.
            AppLogger.logThrowableWithTag(e);
        }
        return null;
    }

    static final class RecommendGoodViewHolder {
        /**
         * Used only by the PatchProxy check in bindItem to decide whether the bind runs here or is
         * dispatched.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public View rootView;

        public ImageView goodsImage;

        public TextView goodsName;

        public TextView goodsDesc;

        public TextView goodsPrice;

        public TextView originalPriceView;

        public TextView discountView;

        /**
         * Inflates the same layout and looks up the same views as createView2, tagging the root
         * with this holder.
         */
        private View createView(Context context, ViewGroup parent) {
            rootView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.layout_im_chat_recommend_good), parent, false);
            goodsImage = (ImageView) rootView.findViewById(R.id.goods_image);
            goodsName = (TextView) rootView.findViewById(R.id.goods_name);
            goodsDesc = (TextView) rootView.findViewById(R.id.goods_desc);
            goodsPrice = (TextView) rootView.findViewById(R.id.goods_price);
            originalPriceView = (TextView) rootView.findViewById(R.id.tv_goods_origin_price);
            discountView = (TextView) rootView.findViewById(R.id.tv_goods_discount);
            rootView.setTag(this);

            return rootView;
        }

        private void bindItem(IMRecommendGoodItem item) {
            if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false,
                    "dc5d49082edc976385e1af04b00bcc84", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{item},
                        this, changeQuickRedirect, false, "dc5d49082edc976385e1af04b00bcc84");
            } else {
                // Both the item and its data are required; a missing one hides the whole card and
                // skips the click listener.
                if (item == null || item.data == null) {
                    rootView.setVisibility(View.GONE);
                    return;
                }
                rootView.setVisibility(View.VISIBLE);

                IMRecommendGoodItem.Data goodItem = item.data;
                // img_url is loaded into goodsImage through a RoundAndCenterCropTransform, and
                // transformEnabled is switched on before the transform is added.
                ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig()
                        .load(goodItem.img_url);
                builder.transformEnabled = true;
                builder.transform(new BitmapTransformation[]{new RoundAndCenterCropTransform(4)}).into(goodsImage);

                goodsName.setText(goodItem.name);
                // month_sale is placed in the description view.
                goodsDesc.setText(goodItem.month_sale);
                goodsPrice.setText(goodItem.price);

                // An empty or null original_price hides both the original price and the discount,
                // so a discount is never shown on its own.
                if (TextUtils.isEmpty(goodItem.original_price)) {
                    originalPriceView.setVisibility(View.GONE);
                    discountView.setVisibility(View.GONE);
                } else {
                    originalPriceView.setText(goodItem.original_price);
                    // The strike flag is ORed into the existing paint flags so other flags on the
                    // paint are kept.
                    originalPriceView.getPaint().setFlags(originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    originalPriceView.setVisibility(View.VISIBLE);

                    discountView.setText(goodItem.discount);
                    discountView.setVisibility(View.VISIBLE);
                }

                // A new listener per bind carries this holder and the current item, so a reused
                // view acts on the goods it now shows.
                rootView.setOnClickListener(new RecommendGoodViewClickListener(this, item));
            }
        }
    }
}
