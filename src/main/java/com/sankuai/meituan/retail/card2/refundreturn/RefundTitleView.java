/*
 * Compound FrameLayout for the refund header: it inflates its own layout, then bindRefundInfo
 * fills it from an order. The title text is set by the caller, and tapping the prompt icon reports
 * an event and opens the shop's refund rule page. If the order carries an after-sale description,
 * it is shown as a second line, and tapping it opens a dialog with its FAQ text. An empty title
 * hides the whole view.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.retail.OrderInsureInfo;

public class RefundTitleView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView refundTitleText;
    public TextView buyRuleText;

    static {
        Paladin.record(-6261852488922046973L);
    }

    public RefundTitleView(Context context) {
        this(context, null);
    }

    public RefundTitleView(Context context, @Nullable AttributeSet attrs) {
        // Each shorter constructor passes -1 for the missing defaults down to the four-argument
        // form, the only one that inflates the views; that FrameLayout constructor exists only
        // from API level 21.
        this(context, attrs, -1);
    }

    public RefundTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public RefundTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        // Passing this as the root attaches the inflated children to this view, so findViewById
        // works right after.
        inflate(context, Paladin.trace(R.layout.retail_order_refund_title_layout), this);
        refundTitleText = findViewById(R.id.tv_refund_title);
        buyRuleText = findViewById(R.id.tv_refund_buy_rule);
    }

    public final void bindRefundInfo(@NonNull final Context context, @NonNull final Order order, String title1) {
        // When PatchProxy supports this call, accessDispatch takes it over and none of the binding
        // below runs.
        if (PatchProxy.isSupport(new Object[]{context, order, title1}, this, changeQuickRedirect, false, "0fdcaa3c99da38b23c783e953e1b88b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, title1}, this, changeQuickRedirect, false, "0fdcaa3c99da38b23c783e953e1b88b9");
            return;
        }
        // A null or empty title hides the view and sets no listeners.
        if (TextStyleUtils.isEmptyOrNull(title1)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        refundTitleText.setText(title1);
        findViewById(R.id.iv_refund_prompt).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The event is reported before the URL check, so a tap is counted even when no
                // page opens.
                OrderTrackReporter.reportOrderPageView("b_shangou_online_e_3ptfp5a2_mc", order);
                // The rule URL comes from the shop info held by RestaurantManager, not from the
                // order.
                final RetailPoiInfo retailPoiInfo = RestaurantManager.getRetailPoiInfo();
                // Navigation to the "/web" route happens only for a non-empty URL; otherwise the
                // tap does nothing more.
                if (!TextStyleUtils.isEmptyOrNull(retailPoiInfo.refundRuleUrl)) {
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web")
                            .addParam("url", retailPoiInfo.refundRuleUrl)
                            .navigate(getContext());
                }
            }
        });

        final OrderInsureInfo orderInsureInfo = order.orderInsureInfo;
        // The view is reused, so the else branch has to hide the line again when this order has no
        // description.
        if (orderInsureInfo != null && !TextStyleUtils.isEmptyOrNull(orderInsureInfo.afterSaleModuleDesc)) {
            buyRuleText.setVisibility(VISIBLE);
            buyRuleText.setText(orderInsureInfo.afterSaleModuleDesc);
            buyRuleText.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The dialog needs both a non-empty FAQ and description; the description is
                    // its title and the FAQ its message.
                    if (context != null && !TextStyleUtils.isEmptyOrNull(orderInsureInfo.afterSaleModuleDescFaq)
                            && !TextStyleUtils.isEmptyOrNull(orderInsureInfo.afterSaleModuleDesc)) {
                        WmAlertDialog insureRuleAlertDialog = new WmAlertDialog.Builder(context)
                                .setTitle(orderInsureInfo.afterSaleModuleDesc)
                                .setMessage(orderInsureInfo.afterSaleModuleDescFaq)
                                .setNegativeButton(context.getString(R.string.retail_order_alert_i_know), null)
                                .create();
                        // Not cancelable, so back or an outside touch will not close it; only the
                        // button, which has no listener, dismisses it.
                        insureRuleAlertDialog.setCancelable(false);
                        insureRuleAlertDialog.show();
                    }
                }
            });
        } else {
            buyRuleText.setVisibility(GONE);
        }
    }
}
