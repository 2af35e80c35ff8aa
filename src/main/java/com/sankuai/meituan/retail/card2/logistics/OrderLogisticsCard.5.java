package com.sankuai.meituan.retail.card2.logistics;

import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.retail.ResponsibilityInfo;
import com.sankuai.wme.orderapi.logistics.FourWheelDeliveryButton;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.utils.AppLogger;
import java.util.HashMap;
import java.util.Map;

public class OrderLogisticsCard extends BaseOrderCard implements OrderPressureListener {

    public static final String KEY_BEAN_JSON = "key_bean_json";
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView deliverButton;

    public ConstraintLayout actionGroup;

    public RetailPoiInfo poiInfo;

    /**
     * 配送标识
     */
    public TextView mtptTag;
    public View zrzsTag;

    /**
     * 配送责任说明
     */
    public TextView flashOrderResponsibilityView;

    public TextView bottomText;

    /**
     * 四轮物流描述
     */
    public TextView fourWheelLogisticLabelView;

    /**
     * 更新订单的配送标识信息
     */
    private void updateTagVisibility(OrderLogistics logistics) {
        // Both tags are hidden first so that a reused card never keeps the tags of a previous
        // order. Every early return then leaves them hidden.
        mtptTag.setVisibility(View.GONE);
        zrzsTag.setVisibility(View.GONE);

        if (logistics == null) {
            return;
        }
        // 物流状态在 [10, 40) 区间内才展示配送标识
        if (logistics.status.intValue() >= 10 && logistics.status.intValue() < 40) {
            if (logistics.logisticsTagList == null) {
                return;
            }

            // poiInfo is only read when the tag list contains the matching value, so a card whose
            // tags lack 1 and 2 never touches it.
            if (logistics.logisticsTagList.contains(1) && poiInfo.hasMTPT()) {
                mtptTag.setVisibility(View.VISIBLE);
            } else {
                mtptTag.setVisibility(View.GONE);
            }

            if (logistics.logisticsTagList.contains(2) && poiInfo.hasZRZS()) {
                zrzsTag.setVisibility(View.VISIBLE);
            } else {
                zrzsTag.setVisibility(View.GONE);
            }
        }
    }

    private void updateFourWheelLogistics(final Order order) {
        Object[] args = {order};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the redirect supports this method, the call is dispatched there and none of the
        // body below runs.
        if (PatchProxy.isSupport(args, this, redirect, false, "cd25735e1fa664ec18a9f03eb4c78173",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "cd25735e1fa664ec18a9f03eb4c78173");
            return;
        }
        // Every early return hides both the bottom text and the label, so a reused view shows
        // nothing stale.
        if (order == null || order.orderLogistics == null) {
            bottomText.setVisibility(View.GONE);
            fourWheelLogisticLabelView.setVisibility(View.GONE);
            return;
        }

        if (order.orderLogistics.fourWheelDeliveryButtonVo == null) {
            bottomText.setVisibility(View.GONE);
            fourWheelLogisticLabelView.setVisibility(View.GONE);
            return;
        }

        final FourWheelDeliveryButton fourWheelButton = order.orderLogistics.fourWheelDeliveryButtonVo;

        if (!fourWheelButton.isShow || TextUtils.isEmpty(fourWheelButton.content)) {
            bottomText.setVisibility(View.GONE);
            fourWheelLogisticLabelView.setVisibility(View.GONE);
            return;
        }

        // The deliver button is only ever hidden here, never shown, so its visible state comes
        // from elsewhere.
        if (order.commonExtendAttr != null && order.commonExtendAttr.hideResendDispatch) {
            deliverButton.setVisibility(View.GONE);
        }

        actionGroup.setVisibility(View.VISIBLE);
        bottomText.setVisibility(View.VISIBLE);

        final Map params = new HashMap<>();
        params.put("order_id", order.view_id);

        // Type 1 and all other types report under different exposure ids.
        if (1 == (fourWheelButton.type)) {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_qtqpjnzv", "b_shangou_online_e_e3fca7x1_mv", (Object) params).sendView();
        } else {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_qtqpjnzv", "b_ixvoza_online_e_t3b9120c_mv", (Object) params).sendView();
        }

        bottomText.setText(fourWheelButton.content);
        if (TextUtils.isEmpty(fourWheelButton.subContent)) {
            fourWheelLogisticLabelView.setVisibility(View.GONE);
        } else {
            fourWheelLogisticLabelView.setVisibility(View.VISIBLE);
            fourWheelLogisticLabelView.setText(fourWheelButton.subContent);
        }

        // The click is reported before the link check, so it is logged even when there is no link
        // to open. Any exception is logged rather than thrown out of the listener.
        bottomText.setOnClickListener(view -> {
            try {
                if (1 == (fourWheelButton.type)) {
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_qtqpjnzv", "b_shangou_online_e_e3fca7x1_mc", (Object) params).sendClick();
                } else {
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_qtqpjnzv", "b_ixvoza_online_e_t3b9120c_mc", (Object) params).sendView();
                }

                final String linkUrl = fourWheelButton.linkUrl;
                if (TextUtils.isEmpty(linkUrl)) {
                    return;
                }

                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web").withString("url", linkUrl).navigate(view.getContext());
            } catch (Exception e) {
                AppLogger.logExceptionWithTag("updateFourWheelLogistics", e);
            }
        });
    }

    /**
     * 更新订单的配送责任说明
     */
    private void updateResponsibilityInfo(final Order order) {
        Object[] args = {order};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6b9c7816b387099b88bd8119e1d017d0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6b9c7816b387099b88bd8119e1d017d0");
            return;
        }
        if (order == null || order.orderLogistics == null || order.orderLogistics.responsibilityInfo == null) {
            flashOrderResponsibilityView.setVisibility(View.GONE);
            return;
        }

        final ResponsibilityInfo responsibilityInfo = order.orderLogistics.responsibilityInfo;
        if (TextUtils.isEmpty(responsibilityInfo.description)) {
            flashOrderResponsibilityView.setVisibility(View.GONE);
            return;
        }

        // The link text, when present, is joined to the description with one space.
        StringBuilder stringBuilder = new StringBuilder(responsibilityInfo.description);
        if (!TextUtils.isEmpty(responsibilityInfo.linkText)) {
            stringBuilder.append(" ");
            stringBuilder.append(responsibilityInfo.linkText);
        }
        String content = stringBuilder.toString();

        flashOrderResponsibilityView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(responsibilityInfo.linkUrl)) {
            flashOrderResponsibilityView.setOnClickListener(view -> {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web").withString("url", responsibilityInfo.linkUrl).withInt("exit_type", 0)
                        .navigate(getFlashOrderResponsibilityView(OrderLogisticsCard.this).getContext());
            });

            // Two spaces are appended so the last one can be replaced by the arrow icon while the
            // first stays as a gap. For example, content "abc" (length 3) becomes length 5, and
            // the icon spans [4, 5).
            SpannableString spannable = new SpannableString(content + "  ");
            Drawable drawable = ContextCompat.getDrawable(getContext(),
                    Paladin.trace(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.retail_order_basic_right_icon));
            // If the drawable is missing, the text still ends with the two spaces but has no icon.
            if (drawable != null) {
                // The icon is drawn 12 px wider and taller than its intrinsic size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth() + 12, drawable.getIntrinsicHeight()+ 12);
                ImageSpan imageSpan = new ImageSpan(drawable);
                int maxSize = spannable.length();
                spannable.setSpan(imageSpan, maxSize - 1, maxSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            flashOrderResponsibilityView.setText(spannable);
        } else {
            flashOrderResponsibilityView.setText(content);
            // The listener is cleared so that a reused view does not open a previous order's link.
            flashOrderResponsibilityView.setOnClickListener(null);
        }
    }
}
