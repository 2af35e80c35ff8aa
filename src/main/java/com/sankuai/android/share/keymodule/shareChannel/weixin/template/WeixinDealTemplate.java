/*
 * Builds a deal card image from a MiniProgramBaseBean. initView inflates the deal layout and keeps
 * its views, loadImage starts a Picasso load with a BackListCallback, and bindContent fills the
 * views and passes a rendered bitmap to orderResourceIds.onBitmapReady. The card is used only when
 * at least two of the three content groups (name, location, price) have text; otherwise the given
 * bitmap is passed on unchanged. bindContent writes into the views that initView assigns, so
 * initView must run first.
 */
package com.sankuai.android.share.keymodule.shareChannel.weixin.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.android.share.bean.MiniProgramBaseBean;
import com.sankuai.android.share.common.util.DisplayUtils;
import com.sankuai.android.share.util.AppSettingsLauncher;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.squareup.picasso.Picasso;

public final class WeixinDealTemplate extends Callback2 {

    static {
        Paladin.record(605205275815258925L);
    }

    /**
     * These fields, like rootView, are set by initView and stay null until it runs.
     */
    public ImageView backImage;
    public TextView poiNameView;
    public TextView groupNameView;
    public TextView addressNameView;
    public TextView landMarkNameView;
    public TextView groupPriceView;
    public TextView marketPriceView;
    public View rootView;

    public WeixinDealTemplate(Context context) {
        super(context);
    }

    @Override
    public final void initView() {
        // The layout is inflated with no parent, so it is only ever drawn to a bitmap and never
        // attached to a screen.
        rootView = View.inflate(context, Paladin.trace(R.layout.share_deal_template_layout), null);
        backImage = (ImageView) rootView.findViewById(R.id.img_back);
        poiNameView = (TextView) rootView.findViewById(R.id.poi_name);
        groupNameView = (TextView) rootView.findViewById(R.id.group_name);
        addressNameView = (TextView) rootView.findViewById(R.id.address_name);
        landMarkNameView = (TextView) rootView.findViewById(R.id.land_market_name);
        groupPriceView = (TextView) rootView.findViewById(R.id.group_price);
        marketPriceView = (TextView) rootView.findViewById(R.id.market_price);
    }

    @Override
    public final void bindContent(MiniProgramBaseBean shareBaseBean, Bitmap bitmap, OrderResourceIds orderResourceIds) {
        // Each group counts once if either of its fields has text; e.g. a poi name and a group
        // price give 2 and the card is used, while a group name alone gives 1 and the plain bitmap
        // is passed on.
        int titleCount = 0;
        if (!TextUtils.isEmpty(shareBaseBean.dealPoiName)
                || !TextUtils.isEmpty(shareBaseBean.dealGroupName)) {
            titleCount++;
        }
        if (!TextUtils.isEmpty(shareBaseBean.addressName) || !TextUtils.isEmpty(shareBaseBean.landMarkName)) {
            titleCount++;
        }
        if (!TextUtils.isEmpty(shareBaseBean.dealGroupPrice) || !TextUtils.isEmpty(shareBaseBean.dealMarketPrice)) {
            titleCount++;
        }
        if (titleCount < 2) {
            if (orderResourceIds != null) {
                orderResourceIds.onBitmapReady(bitmap);
            }
            return;
        }
        // groupNameView is set directly, unlike the other text views, which go through
        // AppSettingsLauncher.setTextIfPresent.
        backImage.setImageBitmap(bitmap);
        AppSettingsLauncher.setTextIfPresent(poiNameView, shareBaseBean.dealPoiName);
        groupNameView.setText(shareBaseBean.dealGroupName);
        AppSettingsLauncher.setTextIfPresent(addressNameView, shareBaseBean.addressName);
        AppSettingsLauncher.setTextIfPresent(landMarkNameView, shareBaseBean.landMarkName);
        AppSettingsLauncher.setTextIfPresent(groupPriceView, shareBaseBean.dealGroupPrice);
        AppSettingsLauncher.setTextIfPresent(marketPriceView, shareBaseBean.dealMarketPrice);
        if (orderResourceIds != null) {
            // Here the rendered card, not the bitmap that was passed in, goes to onBitmapReady.
            orderResourceIds.onBitmapReady(renderToBitmap(rootView));
        }
    }

    @Override
    public final void loadImage(MiniProgramBaseBean shareBaseBean, OrderResourceIds orderResourceIds) {
        // The image URL goes through DisplayUtils.getSizedUrl, and the BackListCallback is built
        // with the same bean and orderResourceIds this method receives.
        Picasso.k(context)
                .d(DisplayUtils.getSizedUrl(shareBaseBean.imageUrl))
                .a(new BackListCallback(shareBaseBean, orderResourceIds));
    }

    // 不足两组内容时不使用模板
    private boolean isContentInsufficient(MiniProgramBaseBean shareBaseBean) {
        // Counts the same three groups as bindContent, so the count is between 0 and 3 before the
        // comparison with 2.
        int titleCount = 0;
        if (!TextUtils.isEmpty(shareBaseBean.dealPoiName)
                || !TextUtils.isEmpty(shareBaseBean.dealGroupName)) {
            titleCount++;
        }
        if (!TextUtils.isEmpty(shareBaseBean.addressName) || !TextUtils.isEmpty(shareBaseBean.landMarkName)) {
            titleCount++;
        }
        if (!TextUtils.isEmpty(shareBaseBean.dealGroupPrice) || !TextUtils.isEmpty(shareBaseBean.dealMarketPrice)) {
            titleCount++;
        }
        return titleCount < 2;
    }

}
