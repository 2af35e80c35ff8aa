/*
 * Renders a promotion badge: a framed container holding a festival label and an optional detail
 * text, styled from a PromotionInfo. The constructor sets a shape background and inflates the
 * child layout into this view. The two show methods look up those children, recolor mutated copies
 * of their GradientDrawable backgrounds with PromotionInfo.color, and set their visibility. Each
 * show method first checks the static redirect hook and, when the hook applies, hands the call
 * over and returns.
 */
package com.meituan.android.base.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.base.ui.DimensionUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SalesPromotionView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Inflating with this as root attaches the layout and returns this view, so lookups through
     * this field search this view's own children.
     */
    public View promotionView;

    static {
        Paladin.record(-6648999290172058179L);
    }

    public SalesPromotionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    private void initView() {
        // The background must be set before any show call, since showPromotion casts it to
        // GradientDrawable.
        setBackgroundResource(Paladin.trace(R.drawable.commonui_sale_promotion_background));
        this.promotionView = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.commonui_sales_promotion_layout), this);
    }

    private void showPromotion(PromotionInfo promotionInfo) {
        Object[] args = {promotionInfo};
        ChangeQuickRedirect changeQuickRedirect = SalesPromotionView.changeQuickRedirect;
        // When the hook reports support for this call, the dispatched version runs instead and the
        // body below is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4d4b80e38c08f66b9ea47df91eea0099",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4d4b80e38c08f66b9ea47df91eea0099");
            return;
        }
        // Input missing festival or detail leaves the view untouched. Color has no fallback here:
        // a null or malformed value makes parseColor throw, and the catch leaves any styling
        // already applied in place.
        if (promotionInfo != null && !TextUtils.isEmpty(promotionInfo.festival) && !TextUtils.isEmpty(promotionInfo.detail)) {
            try {
                // mutate() gives this view its own drawable state, so recoloring does not spread
                // to other views built from the same resource.
                GradientDrawable gradientDrawable = (GradientDrawable) getBackground().mutate();
                gradientDrawable.setStroke(DimensionUtils.dpToPx(getContext(), 1.0f), Color.parseColor(promotionInfo.color));
                gradientDrawable.setColor(getResources().getColor(R.color.commonui_white));
                TextView textView = (TextView) this.promotionView.findViewById(R.id.promotion_festival);
                textView.setText(promotionInfo.festival);
                GradientDrawable gradientDrawable2 = (GradientDrawable) textView.getBackground().mutate();
                gradientDrawable2.setColor(Color.parseColor(promotionInfo.color));
                // Radii go in x/y pairs clockwise from top-left, so only the first and last pairs
                // get the 1dp value.
                int dpToPx = DimensionUtils.dpToPx(getContext(), 1.0f);
                // Round only the left corners of the festival label.
                gradientDrawable2.setCornerRadii(new float[]{(float) dpToPx, (float) dpToPx, 0.0f, 0.0f, 0.0f, 0.0f, (float) dpToPx, (float) dpToPx});
                TextView textView2 = (TextView) this.promotionView.findViewById(R.id.promotion_detail_text);
                textView2.setText(promotionInfo.detail);
                textView2.setTextColor(Color.parseColor(promotionInfo.color));
                textView.setVisibility(View.VISIBLE);
                textView2.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showFestivalOnly(PromotionInfo promotionInfo) {
        Object[] args = {promotionInfo};
        ChangeQuickRedirect changeQuickRedirect = SalesPromotionView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f60adde82c816567267ed9cf8ea56198",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f60adde82c816567267ed9cf8ea56198");
            return;
        }
        // Only festival is required here; detail is ignored.
        if (promotionInfo != null && !TextUtils.isEmpty(promotionInfo.festival)) {
            try {
                TextView textView = (TextView) this.promotionView.findViewById(R.id.promotion_festival);
                TextView textView2 = (TextView) this.promotionView.findViewById(R.id.promotion_detail_text);
                GradientDrawable gradientDrawable = (GradientDrawable) textView.getBackground().mutate();
                gradientDrawable.setCornerRadius(DimensionUtils.dpToPx(getContext(), 2.0f));
                // An empty color falls back to light green, so a festival with an empty color
                // gives a green label with 2dp corners.
                if (!TextUtils.isEmpty(promotionInfo.color)) {
                    gradientDrawable.setColor(Color.parseColor(promotionInfo.color));
                } else {
                    gradientDrawable.setColor(getResources().getColor(R.color.commonui_light_green));
                }
                textView.setText(promotionInfo.festival);
                textView.setVisibility(View.VISIBLE);
                // GONE rather than INVISIBLE, so the hidden detail text takes no layout space.
                textView2.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the badge data; color must be a string Color.parseColor accepts, such as the #RRGGBB
     * form.
     */
    public static final class PromotionInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String color;
        public String detail;
        public String extraText;
        public String festival;
    }
}
