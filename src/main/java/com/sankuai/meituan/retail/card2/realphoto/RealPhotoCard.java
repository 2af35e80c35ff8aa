/*
 * Shows an entry card for photographing the real goods of a retail order, driven by the order's
 * productRealPic data. bindView looks up the views. bindOrderWithFlags then fills the text, sets
 * the button's enabled state, and wires clicks that log an analytics event and open either the
 * shooting page or the FAQ page with the order's ids. A first-use intro block stays visible until
 * the user closes it, which writes false under TIPS_SHOWN_KEY through SpManager so later binds
 * keep it hidden. The card hides itself when the tips text or the button data is missing.
 */
package com.sankuai.meituan.retail.card2.realphoto;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.sp.SpManager;

/**
 * 零售商品实物图拍摄入口卡片
 */
public final class RealPhotoCard extends BaseOrderCard {
    /**
     * The preference is read with a default of true, so the intro shows while the key is absent
     * and stops once the close button stores false.
     */
    public static final String TIPS_SHOWN_KEY = "retail_first_real_photo_tips";

    // 实物图拍摄页面
    public static final String REAL_SHOT_URL = "itakeawaybiz://routes.example/mtf?mtf_page=flap&flap_id=retail_order_realshot&flap_entry=RetailRealShotPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false";

    // 拍摄场景说明页面
    public static final String FAQ_URL = "itakeawaybiz://routes.example/mtf?mtf_page=flap&flap_id=retail_order_realshot&flap_entry=RetailRealShotFAQPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false";

    public View divider;
    public View introBlock;
    public TextView descText;
    public TextView actionButton;
    public ImageView tipImage;
    public ImageView closeButton;

    static {
        Paladin.record(4658644848693992684L);
    }

    @Override
    public final int getType2() {
        return Paladin.trace(R.layout.retail_order_real_photo);
    }

    @Override
    public final void onBind() {
        super.onBind();
        divider.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        divider.setVisibility(View.GONE);
    }

    @Override
    public final void bindOrderWithFlags(@NonNull final Context context, @NonNull final Order order, boolean isPreparing, boolean isNewPlan, int offset) {
        // Any one of three gaps hides the card: no productRealPic, empty tips text, or no button.
        if (order.productRealPic == null || TextUtils.isEmpty(order.productRealPic.realPicTips) || order.productRealPic.realPicButton == null) {
            view.setVisibility(View.GONE);
            return;
        }

        descText.setText(order.productRealPic.realPicTips);
        actionButton.setText(order.productRealPic.realPicButton.name);

        // showType 0 is the only value that enables the button. Any other value disables it and
        // greys its text.
        boolean enable = order.productRealPic.realPicButton.showType == 0;                  // 按钮是否可点
        actionButton.setEnabled(enable);
        actionButton.setTextColor(ContextCompat.getColor(context, enable ? R.color.color_222222 : R.color.color_CCCCCC));

        // Listeners are replaced on every bind and capture the final order and context, so a
        // reused card acts on the order it was last bound to. The shooting page receives both the
        // order view id and the user id as route parameters.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 实物图入口click埋点
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_u03oghtz_mc").sendClick();

                // 跳转MTF拍摄页面
                MemoryGcHook.createRoute(PageContext.getInstance(), REAL_SHOT_URL)
                        .appendParam("wmOrderViewId", String.valueOf(order.view_id))
                        .appendParam("wmUserId", order.wmUserId)
                        .open(context);
            }
        });

        // The FAQ page gets only the order view id, unlike the shooting page, which also gets the
        // user id.
        tipImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拍摄说明页面click埋点
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_18j3arko_mc").sendClick();

                // 跳转MTF拍摄说明页面
                MemoryGcHook.createRoute(PageContext.getInstance(), FAQ_URL)
                        .appendParam("wmOrderViewId", String.valueOf(order.view_id))
                        .open(context);
            }
        });

        // 如果首次进入本页面显示引导tips
        if (SpManager.clearObservers().getBoolean(TIPS_SHOWN_KEY, true)) {
            // The close handler hides the block at once and writes false, so later binds take the
            // else branch.
            introBlock.setVisibility(View.VISIBLE);

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    introBlock.setVisibility(View.GONE);
                    SpManager.clearObservers().putBoolean(TIPS_SHOWN_KEY, false);
                }
            });
        } else {
            introBlock.setVisibility(View.GONE);
        }
        // The card is made visible only after all its content is set. The early return above
        // covers the hidden case.
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void bindView(View view) {
        super.bindView(view);

        // Reuses the divider_replace id from this layout. onBind and onUnbind toggle the divider,
        // so bindView must run before either of them.
        divider = view.findViewById(R.id.divider_replace);
        introBlock = view.findViewById(R.id.retail_order_real_intro_block);
        descText = (TextView) view.findViewById(R.id.retail_real_photo_desc);
        actionButton = (TextView) view.findViewById(R.id.retail_real_photo_button);
        tipImage = (ImageView) view.findViewById(R.id.retail_real_photo_tip);
        closeButton = (ImageView) view.findViewById(R.id.retail_order_real_intro_close);
    }
}
