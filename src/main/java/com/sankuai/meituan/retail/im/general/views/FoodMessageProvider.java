/*
 * Shows a product card in an IM chat, with an image, a name and a price, and makes the card open a
 * web page when tapped. createView inflates the food layout, and createViewHolder builds a
 * FoodViewHolder that finds seven child views. bindMessage gets the bean through getFoodMsg, the
 * same path parseMessage uses, and either hides the card or fills it. After filling, it installs a
 * click listener that routes to "/web" with the message's url. The holder works only on the layout
 * from createView, because it finds its views by id there.
 */
package com.sankuai.meituan.retail.im.general.views;

import android.app.Activity;
import android.content.Context;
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
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.common.widget.RoundedCornersTransform;
import com.sankuai.meituan.retail.im.general.model.GeneralFoodMsgBean;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.FormatUtils;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

public final class FoodMessageProvider extends BaseMessageProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7616138900578426245L);
    }

    private FoodViewHolder newViewHolder(View itemView) {
        Object[] os = {itemView};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "f68d27fe8ba3cfd468cb559b340b3d78",
                4611686018427387904L)) {
            return (FoodViewHolder) PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                    "f68d27fe8ba3cfd468cb559b340b3d78");
        }
        return new FoodViewHolder(itemView);
    }

    /**
     * Unlike the other cards, this decodes with a new Gson instance on each call. A null message
     * or payload, or any exception while decoding, yields null, and any exception is logged.
     */
    private GeneralFoodMsgBean parseFoodMsg(GeneralMessage message) {
        Object[] os = {message};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "c6c2894f736c15f0ca2c130e93ca51b9",
                4611686018427387904L)) {
            return (GeneralFoodMsgBean) PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                    "c6c2894f736c15f0ca2c130e93ca51b9");
        }
        if (message == null || message.getData() == null) {
            return null;
        }
        try {
            String text_string = new String(message.getData(), "utf-8");
            return new Gson().fromJson(text_string, GeneralFoodMsgBean.class);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return null;
    }

    /**
     * The public entry used by both parseMessage and bindMessage. A redirect installed here
     * therefore changes what both of them receive.
     */
    public GeneralFoodMsgBean getFoodMsg(GeneralMessage message) {
        Object[] os = {message};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "6d59f973de3fe78eaf1638e9aa0fb2a9",
                4611686018427387904L)) {
            return (GeneralFoodMsgBean) PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                    "6d59f973de3fe78eaf1638e9aa0fb2a9");
        }
        return parseFoodMsg(message);
    }


    @Override
    public BaseViewHolder2 createViewHolder(View itemView) {
        return newViewHolder(itemView);
    }

    @Override
    public Object parseMessage(GeneralMessage message) {
        return getFoodMsg(message);
    }

    @Override
    public View createView(Context context, UIMessage message, ViewGroup group) {
        Object[] os = {context, message, group};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "572ba979c6ab945d4ad4e0fb099cb3b9",
                4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                    "572ba979c6ab945d4ad4e0fb099cb3b9");
        }
        return LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_order_im_chat_food_layout), group, false);
    }

    public final class FoodViewHolder extends BaseMessageProvider.BaseViewHolder2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ImageView foodImage;
        public TextView foodName;
        public TextView monthSale;
        public TextView icon;
        public TextView price;
        public TextView originPrice;
        public TextView tag;

        public FoodViewHolder(final View itemView) {
            super(itemView);
            Object[] os = {FoodMessageProvider.this, itemView};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "8156c45df96312e110312f3a4d215adc",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false, "8156c45df96312e110312f3a4d215adc");
                return;
            }
            // When the constructor call is redirected, it returns before these lookups and all
            // seven fields stay unset.
            foodImage = (ImageView) itemView.findViewById(R.id.iv_food_pic);
            foodName = (TextView) itemView.findViewById(R.id.tv_food_name);
            monthSale = (TextView) itemView.findViewById(R.id.tv_month_sale);
            icon = (TextView) itemView.findViewById(R.id.tv_icon);
            price = (TextView) itemView.findViewById(R.id.tv_food_price);
            originPrice = (TextView) itemView.findViewById(R.id.tv_origin_price);
            tag = (TextView) itemView.findViewById(R.id.tv_tag);
        }


        @Override
        public void bindMessage(GeneralMessage message) {
            final GeneralFoodMsgBean msgBean = getFoodMsg(message);
            // A null bean or null data hides the card. The click listener below is still installed
            // in that case and does nothing when tapped.
            if (msgBean == null || msgBean.data == null) {
                FoodMessageProvider.this.itemView.setVisibility(View.GONE);
            } else {
                FoodMessageProvider.this.itemView.setVisibility(View.VISIBLE);
                // The image is loaded with both memory and disk caches skipped, so each bind
                // fetches it again. It shows the default placeholder until loaded and has corners
                // rounded by 4 dp.
                ImageLoaderConfig.createConfig().with(foodImage.getContext())
                        .load(msgBean.data.img_url)
                        .skipMemoryCache(true).skipDiskCache(true)
                        .transform(new BitmapTransformation[]{new RoundedCornersTransform(DisplayUtil2.dpToPx(4.0f), 0)})
                        .placeholder(Paladin.trace(R.drawable.retail_icon_im_default_img))
                        .into(foodImage);

                // A null name shows as empty text, so a reused view does not keep an earlier name.
                foodName.setText(msgBean.data.name);

                // Month sales, original price and tag are hidden on every valid bind, so only the
                // image, name, icon and price can appear.
                monthSale.setVisibility(View.GONE);
                // TextUtils.isEmpty is true for both null and "". In that case the price icon is
                // hidden and the price text cleared, so a reused holder keeps no old price.
                if (!TextUtils.isEmpty(msgBean.data.price)) {
                    icon.setVisibility(View.VISIBLE);
                    price.setText(FormatUtils.formatPrice(msgBean.data.price));
                } else {
                    icon.setVisibility(View.GONE);
                    price.setText("");
                }
                originPrice.setVisibility(View.GONE);
                tag.setVisibility(View.GONE);
            }

            // Installed after both branches. A view holds one click listener, so each bind
            // replaces the previous one, and the new one captures this bind's msgBean.
            FoodMessageProvider.this.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    // With no current activity returned there is nothing to start the route from,
                    // so the tap is ignored.
                    Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
                    if (activity == null) {
                        return;
                    }
                    // The same null checks as the bind apply, plus an empty url. In any of these
                    // cases the tap opens nothing.
                    if (msgBean == null || msgBean.data == null || TextUtils.isEmpty(msgBean.data.url)) {
                        return;
                    }
                    // Opens the "/web" route from the current activity, passing the message's url
                    // as the "url" parameter.
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web")
                            .withParam("url", msgBean.data.url).open(activity);
                }
            });
        }


    }
}
