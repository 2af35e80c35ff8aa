/*
 * Renders a product-card chat message whose payload is UTF-8 JSON decoded into a
 * GeneralProductsInfoMsgBean. The provider inflates a layout 70% of the screen wide and wraps it
 * in a ProductInfoViewHolder. On bind the holder parses the message again and picks one of two
 * modes in the same layout: a single card when the SPU list has one entry, or a rebuilt list of
 * rows when it has more. Each shown product loads its picture with an error drawable and opens its
 * jumpLink through RetailRouter when tapped. Missing data or an empty SPU list hides the message.
 */
package com.sankuai.meituan.retail.im.general.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.im.general.model.GeneralProductsInfoMsgBean;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.nio.charset.StandardCharsets;

/**
 * @Description: 商品卡片消息
 */
public final class ProductInfoMsgProvider extends BaseMessageProvider {

    static {
        Paladin.record(3142277882738713138L);
    }

    @Override
    public final BaseMessageProvider.BaseViewHolder2 createViewHolder(View view) {
        return createHolder(view);
    }

    @Override
    public final Object parseMessage(final GeneralMessage message) {
        return parseProductsInfo(message);
    }

    @Override
    public final View createView(final Context context, final UIMessage uiMessage, final ViewGroup parent) {
        // 动态化父容器尺寸, 将其宽度设为屏幕宽度的7/10
        View ret = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_im_general_product_info_msg), parent, false);
        ViewGroup.LayoutParams layoutParams = ret.getLayoutParams();
        // Width is 70% of the screen, truncated to int; a 1080-pixel-wide screen gives 756.
        // getLayoutParams is only non-null because inflate was given parent; with a null parent
        // there would be no params to change.
        layoutParams.width = (int) (DisplayUtil2.getScreenWidth(context) * 0.7);
        ret.setLayoutParams(layoutParams);
        return ret;
    }

    private ProductInfoViewHolder createHolder(View view) {
        return new ProductInfoViewHolder(view);
    }

    /**
     * Same contract as the coupon parser: null for a null message or payload and for any decode or
     * parse failure, which is logged.
     */
    public final GeneralProductsInfoMsgBean parseProductsInfo(final GeneralMessage message) {
        // 解析商品消息
        if (message == null || message.getData() == null) {
            return null;
        }
        try {
            // 解析内容
            return JsonUtils2.fromJson(new String(message.getData(), StandardCharsets.UTF_8), GeneralProductsInfoMsgBean.class);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return null;
    }

    /**
     * Both modes live in one layout. productListView holds the multi-item rows and singleItemView
     * the one-item card. Each bind path sets the visibility of both, so a holder last bound in the
     * other mode shows only the right one.
     */
    public final class ProductInfoViewHolder extends BaseMessageProvider.BaseViewHolder2 {

        public LinearLayout productListView; // 列表
        public View singleItemView;          // 单个item

        public ProductInfoViewHolder(View itemView) {
            super(itemView);
            productListView = itemView.findViewById(R.id.product_list);
            singleItemView = itemView.findViewById(R.id.product_single_item);
        }

        @Override
        public final void bindMessage(GeneralMessage message) {
            GeneralProductsInfoMsgBean generalProductsInfoMsgBean = parseProductsInfo(message);
            if (generalProductsInfoMsgBean == null
                    || generalProductsInfoMsgBean.data == null
                    || generalProductsInfoMsgBean.data.products == null) {
                itemView.setVisibility(View.GONE);
                return;
            }

            final GeneralProductsInfoMsgBean.GeneralProductsInfo productsInfo = generalProductsInfoMsgBean.data.products;
            // A null or empty list hides the message entirely rather than showing an empty card.
            if (productsInfo.spuList == null || productsInfo.spuList.size() == 0) {
                // 没有spuList, 不允许渲染本消息
                itemView.setVisibility(View.GONE);
                return;
            }

            // Exactly one SPU uses the single card; two or more go through the list path, e.g. a
            // size of 3 yields three rows.
            if (productsInfo.spuList.size() == 1) {
                // 单列展示

                // 获取spu item
                final GeneralProductsInfoMsgBean.SPUModel spuModel = productsInfo.spuList.get(0);

                // This path leaves any old rows in productListView in place but hidden.
                bindSingleProduct(spuModel);
                itemView.setVisibility(View.VISIBLE);
                return;
            }
            // 多列展示
            // 清空, 然后重新构建列表
            productListView.removeAllViews();
            boolean isFirst = true;
            for (final GeneralProductsInfoMsgBean.SPUModel spuModel : productsInfo.spuList) {
                // 页面赋值
                View itemView = createProductItemView(spuModel);

                if (isFirst) {
                    // 第一项不留顶部间距
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
                    layoutParams.topMargin = 0;
                    itemView.setLayoutParams(layoutParams);
                    isFirst = false;
                }
                productListView.addView(itemView);
            }
            productListView.setVisibility(View.VISIBLE);
            singleItemView.setVisibility(View.GONE);
            // Here itemView is the holder's root again, since the loop's local of the same name is
            // out of scope.
            itemView.setVisibility(View.VISIBLE);
        }

        /**
         * Fills the fixed single-item views in place, looking up the children on every call, then
         * hides the list and shows the card.
         */
        private void bindSingleProduct(final GeneralProductsInfoMsgBean.SPUModel spuModel) {
            // 获取模板view
            ImageView singleImageView = singleItemView.findViewById(R.id.product_single_item_pic);
            TextView singleTitle = singleItemView.findViewById(R.id.product_single_item_title);
            TextView singlePrice = singleItemView.findViewById(R.id.product_single_item_price);
            TextView singleCount = singleItemView.findViewById(R.id.product_single_item_count);

            // 图片
            ImageConfig.Builder imageBuilder = ImageLoaderConfig.createConfig().load(spuModel.spuPic);
            imageBuilder.isCrop = true;
            imageBuilder.errorRes = Paladin.trace(R.drawable.img_defalut);
            // Crop is on, and the error drawable replaces a picture that fails to load; list rows
            // repeat the same image setup.
            imageBuilder.transforms(new BitmapTransformation[]{new RoundAndCenterCropTransform(4)}).into(singleImageView);

            //标题
            singleTitle.setText(spuModel.spuName);

            // 月销量
            singleCount.setText(spuModel.monthlySale);

            // 价格
            singlePrice.setText(spuModel.spuAmount);

            // 视图修改
            productListView.setVisibility(View.GONE);
            singleItemView.setVisibility(View.VISIBLE);

            // 跳转事件
            singleItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RetailRouter.openWebPage(v.getContext(), spuModel.jumpLink);
                }
            });
        }

        /**
         * Inflates a row against productListView without attaching it, so the row carries
         * LinearLayout params that bindMessage can adjust before addView.
         */
        private View createProductItemView(final GeneralProductsInfoMsgBean.SPUModel spuModel) {
            // 拉取item
            View itemView = LayoutInflater.from(productListView.getContext()).inflate(Paladin.trace(R.layout.retail_product_im_general_product_item), productListView, false);

            // 获取子视图
            TextView itemTitle = itemView.findViewById(R.id.product_item_title);
            ImageView itemPic = itemView.findViewById(R.id.product_item_pic);
            TextView itemPrice = itemView.findViewById(R.id.product_item_price);
            TextView itemCount = itemView.findViewById(R.id.product_item_count);

            // 页面赋值
            itemTitle.setText(spuModel.spuName);
            ImageConfig.Builder imageBuilder = ImageLoaderConfig.createConfig().load(spuModel.spuPic);
            imageBuilder.isCrop = true;
            imageBuilder.errorRes = Paladin.trace(R.drawable.img_defalut);
            imageBuilder.transforms(new BitmapTransformation[]{new RoundAndCenterCropTransform(4)}).into(itemPic);
            itemPrice.setText(spuModel.spuAmount);
            itemCount.setText(spuModel.monthlySale);

            // 设置点击跳转
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RetailRouter.openWebPage(v.getContext(), spuModel.jumpLink);
                }
            });
            return itemView;
        }
    }
}
