/*
 * Builds label views from LabelStyle objects and keeps a FlowLayout's children in step with a list
 * of styles. createLabelTextView makes a selectable LabelTextView for a ChooseItem, colored by the
 * style for its selected state. createTextView and applyStyle make a plain TextView from the style
 * alone. updateLabels and populateLabels reuse existing children by position, change only their
 * text and visibility, create new TextViews for extra styles and remove surplus children, so the
 * flow layout must hold TextViews only.
 */
package com.sankuai.wme.baseui.flowlayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.customview.LabelTextView;

import java.util.List;

public final class LabelViewFactory {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3152673306869405070L);
    }

    @SuppressWarnings("deprecated")
    public static LabelTextView createLabelTextView(final Context context, final LabelStyle style, final ChooseItem item) {
        // When PatchProxy reports a redirect for this method, the dispatched view is returned
        // instead of the one built below.
        if (PatchProxy.isSupport(new Object[]{context, style, item}, null, changeQuickRedirect, true, "4954c8a0a263407e4803d101bea7dfaf", 4611686018427387904L)) {
            return (LabelTextView) PatchProxy.accessDispatch(new Object[]{context, style, item}, null, changeQuickRedirect, true, "4954c8a0a263407e4803d101bea7dfaf");
        } else {
            // Width wraps the text and height matches the parent; the style's margins go on all
            // four sides.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(style.config.marginHorizontal, style.config.marginVertical, style.config.marginHorizontal, style.config.marginVertical);
            params.gravity = Gravity.CENTER;
            final LabelTextView labelView = new LabelTextView(context);
            labelView.setText(item.text);

            // Text size is taken as raw pixels and applied only when positive, so 0 keeps the
            // view's default size.
            if (style.config.textSize > 0) {
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.config.textSize);
            }
            if (style.config.maxLines > 0) {
                labelView.setMaxLines(style.config.maxLines);
            }
            // The int select flag, and further down the boolean select state, are both set from
            // item.selected; the text color comes from getTextColor for the same state.
            if (!item.selected) {
                labelView.setSelect(0);
                labelView.setTextColor(style.getTextColor(context, false));
            } else {
                labelView.setSelect(1);
                labelView.setTextColor(style.getTextColor(context, true));
            }
            labelView.setLayoutParams(params);
            // The background is always the backgroundRes resource; the style's ShapeDrawable
            // background field is not read here.
            labelView.setBackgroundResource(style.config.backgroundRes);
            if (item.selected) {
                labelView.setSelect(true);
            } else {
                labelView.setSelect(false);
            }
            // The icon goes in as the left compound drawable; setCompoundDrawables uses whatever
            // bounds the drawable already has.
            if (style.config.icon != null) {
                labelView.setCompoundDrawables(style.config.icon, null, null, null);
            }
            // Padding is set after the background resource, because setting a background can
            // replace the view's padding with the drawable's own.
            labelView.setPadding(style.config.paddingHorizontal, style.config.paddingVertical,
                style.config.paddingHorizontal, style.config.paddingVertical);
            labelView.setGravity(Gravity.CENTER);
            return labelView;
        }
    }

    /**
     * 根据定制的标签样式，生成一个标签的view.
     *
     * @param context Context
     * @param style   LabelStyle
     */
    @SuppressWarnings("deprecated")
    public static TextView createTextView(final Context context, final LabelStyle style) {
        TextView tv = new TextView(context);
        applyStyle(tv, style);
        return tv;
    }

    /**
     * Copies the style onto the view. Text is set only when non-null and the pixel text size only
     * when positive. The ShapeDrawable background is used when set, otherwise backgroundRes. The
     * color state list is used when set, otherwise the textColorRes int goes to setTextColor(int)
     * as a color.
     */
    private static void applyStyle(TextView view, LabelStyle style) {
        if (PatchProxy.isSupport(new Object[]{view, style}, null, changeQuickRedirect, true, "9d442c71fece139810b82ba0905c938a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, style}, null, changeQuickRedirect, true, "9d442c71fece139810b82ba0905c938a");
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(style.config.marginHorizontal, style.config.marginVertical, style.config.marginHorizontal, style.config.marginVertical);
        params.gravity = Gravity.CENTER;
        if (style.config.text != null) {
            view.setText(style.config.text);
        }
        if (style.config.textSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.config.textSize);
        }
        if (style.config.background != null) {
            //noinspection deprecation
            view.setBackgroundDrawable(style.config.background);
        } else {
            view.setBackgroundResource(style.config.backgroundRes);
        }
        if (style.config.textColorStateList != null) {
            view.setTextColor(style.config.textColorStateList);
        } else {
            view.setTextColor(style.config.textColorRes);
        }
        view.setLayoutParams(params);
        // Padding comes after the background here too, since applying a background can reset
        // padding.
        view.setPadding(style.config.paddingHorizontal, style.config.paddingVertical,
            style.config.paddingHorizontal, style.config.paddingVertical);
        view.setGravity(Gravity.CENTER);
    }

    /**
     * Builds a centered, unscaled image from a drawable resource, with 4dp side and bottom margins
     * and the given top margin in pixels.
     */
    private static ImageView createImageView(int src, Context context, int topMargin) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(src), context, Integer.valueOf(topMargin)}, null, changeQuickRedirect, true, "c950454857f8cdae137d37fd38d92580", 4611686018427387904L)) {
            return (ImageView) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(src), context, Integer.valueOf(topMargin)}, null, changeQuickRedirect, true, "c950454857f8cdae137d37fd38d92580");
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
            params.setMargins(padding, topMargin, padding, padding);
            params.gravity = Gravity.CENTER;
            ImageView image = new ImageView(context);
            image.setImageResource(src);
            image.setScaleType(ImageView.ScaleType.CENTER);
            image.setLayoutParams(params);
            return image;
        }
    }

    /**
     * Matches flowLayout's children to labels by position. Example: with 3 labels and 5 children,
     * children 0 to 2 get new text or are hidden, and removeViews(3, 2) drops the last two. With 5
     * labels and 3 children, two new views are added.
     */
    public static void updateLabels(final FlowLayout flowLayout, List<LabelStyle> labels, final Context context) {
        if (PatchProxy.isSupport(new Object[]{flowLayout, labels, context}, null, changeQuickRedirect, true, "2e3ff43ebf2639f113939eee7840ae1b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{flowLayout, labels, context}, null, changeQuickRedirect, true, "2e3ff43ebf2639f113939eee7840ae1b");
            return;
        }
        // 1. 更新数据
        for (int i = 0; i < labels.size(); i++) {
            LabelStyle label = labels.get(i);
            // Reused children keep their existing look; only visibility and text follow the new
            // label, and empty or null text hides the child.
            if (i < flowLayout.getChildCount()) {
                View child = flowLayout.getChildAt(i);
                // Any child that is not a TextView stops the update with IllegalArgumentException,
                // and the children before it stay updated.
                if (!(child instanceof TextView)) {
                    throw new IllegalArgumentException("we must set only one type to the flowLayout");
                }
                if (TextUtils.isEmpty(label.config.text)) {
                    child.setVisibility(View.GONE);
                } else {
                    child.setVisibility(View.VISIBLE);
                    ((TextView) child).setText(label.config.text);
                }
            } else {
                // These calls run after createTextView, so they override the style's background,
                // color and size with fixed values. setTextSize(10) uses scaled pixels, and
                // padding is set again because the new background can reset it.
                TextView view = createTextView(context, label);
                view.setBackgroundResource(Paladin.trace(R.drawable.bg_rect_gray_order_label));
                //noinspection deprecation
                view.setTextColor(context.getResources().getColor(R.color.customer_desc_2));
                view.setTextSize(10);
                view.setPadding(label.config.paddingHorizontal, label.config.paddingVertical,
                    label.config.paddingHorizontal, label.config.paddingVertical);
                if (TextUtils.isEmpty(label.config.text)) {
                    // New views start visible, so only empty text needs hiding.
                    view.setVisibility(View.GONE);
                }
                flowLayout.addView(view);
            }
        }
        // 2.移除多余的子view
        if (labels.size() < flowLayout.getChildCount()) {
            flowLayout.removeViews(labels.size(), flowLayout.getChildCount() - labels.size());
        }
    }
    /**
     * Works like updateLabels, but new views keep the style's own look and are tagged with their
     * list position and given the click listener. A null labels list leaves the layout untouched.
     * Reused children keep whatever tag and listener they already had.
     */
    private static void populateLabels(final FlowLayout flowLayout, List<LabelStyle> labels, final Context context, View.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{flowLayout, labels, context, onClickListener}, null, changeQuickRedirect, true, "0ff1666e34160945adb1c9d616956e89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{flowLayout, labels, context, onClickListener}, null, changeQuickRedirect, true, "0ff1666e34160945adb1c9d616956e89");
            return;
        }
        if (labels == null) {
            return;
        }
        // 1. 更新数据
        for (int i = 0; i < labels.size(); i++) {
            LabelStyle label = labels.get(i);
            if (i < flowLayout.getChildCount()) {
                View child = flowLayout.getChildAt(i);
                if (!(child instanceof TextView)) {
                    throw new IllegalArgumentException("we must set only one type to the flowLayout");
                }
                if (TextUtils.isEmpty(label.config.text)) {
                    child.setVisibility(View.GONE);
                } else {
                    child.setVisibility(View.VISIBLE);
                    ((TextView) child).setText(label.config.text);
                }
            } else {
                TextView view = createTextView(context, label);
                view.setTag(i);
                view.setOnClickListener(onClickListener);
                flowLayout.addView(view);
            }
        }
        // 2.移除多余的子view
        if (labels.size() < flowLayout.getChildCount()) {
            flowLayout.removeViews(labels.size(), flowLayout.getChildCount() - labels.size());
        }
    }
}
