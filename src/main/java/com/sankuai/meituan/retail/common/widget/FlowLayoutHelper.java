/*
 * Fills a FlowLayout with one TextView label per LabelStyle and reuses existing child views by
 * index. For each index that already has a child, populate only updates the text and visibility.
 * For each index past the current children, it builds a new TextView through createTextView and
 * applyStyle, adjusts it, and adds it. Children beyond the list size are removed at the end, so
 * after a successful call the child count equals the list size.
 */
package com.sankuai.meituan.retail.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.baseui.flowlayout.LabelStyle;

import java.util.List;

public final class FlowLayoutHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7438254410387719853L);
    }

    public static void populate(FlowLayout flowLayout, List<LabelStyle> list, Context context) {
        // When PatchProxy reports a registered replacement, the call is handed to it and the loop
        // below does not run.
        if (PatchProxy.isSupport(new Object[]{flowLayout, list, context}, null, changeQuickRedirect, true, "585f9f3afbaa5b485d8ed409b72410dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{flowLayout, list, context}, null, changeQuickRedirect, true, "585f9f3afbaa5b485d8ed409b72410dc");
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            LabelStyle labelStyle = list.get(i);
            // On the reuse path only text and visibility change, so a reused child keeps the
            // background, color and padding it was first built with, even if this LabelStyle
            // differs.
            if (i < flowLayout.getChildCount()) {
                View childAt = flowLayout.getChildAt(i);
                if (childAt instanceof TextView) {
                    // Null or empty text hides the label with GONE so it takes no space in the
                    // flow. Non-empty text makes it VISIBLE again, which undoes an earlier GONE.
                    if (TextUtils.isEmpty(labelStyle.config.text)) {
                        childAt.setVisibility(View.GONE);
                    } else {
                        childAt.setVisibility(View.VISIBLE);
                        ((TextView) childAt).setText(labelStyle.config.text);
                    }
                } else {
                    // Any child that is not a TextView aborts the call, and the views before this
                    // index have already been updated.
                    throw new IllegalArgumentException("we must set only one type to the flowLayout");
                }
            } else {
                TextView createTextView = createTextView(context, labelStyle);
                // These calls override what applyStyle just set. backgroundRes replaces any
                // background drawable, textColorRes replaces any color state list, and the
                // one-argument setTextSize fixes the size at 10 scaled pixels.
                createTextView.setBackgroundResource(labelStyle.config.backgroundRes);
                createTextView.setTextColor(labelStyle.config.textColorRes);
                createTextView.setTextSize(10.0f);
                createTextView.setPadding(labelStyle.config.paddingHorizontal, labelStyle.config.paddingVertical, labelStyle.config.paddingHorizontal, labelStyle.config.paddingVertical);
                flowLayout.addView(createTextView);
            }
        }
        // Example: with 5 children and a 3-item list, removeViews(3, 2) drops children 3 and 4.
        if (list.size() < flowLayout.getChildCount()) {
            flowLayout.removeViews(list.size(), flowLayout.getChildCount() - list.size());
        }
    }

    /**
     * Builds a bare TextView in the given context and styles it through applyStyle; populate then
     * adjusts it further before adding it.
     */
    private static TextView createTextView(Context context, LabelStyle labelStyle) {
        if (PatchProxy.isSupport(new Object[]{context, labelStyle}, null, changeQuickRedirect, true, "61325b017db0b82e0e6386d2dfaa0baf", 4611686018427387904L)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{context, labelStyle}, null, changeQuickRedirect, true, "61325b017db0b82e0e6386d2dfaa0baf");
        }
        TextView textView = new TextView(context);
        applyStyle(textView, labelStyle);
        return textView;
    }

    private static void applyStyle(TextView textView, LabelStyle labelStyle) {
        if (PatchProxy.isSupport(new Object[]{textView, labelStyle}, null, changeQuickRedirect, true, "f130eacadbb4f690569f1f2de7bdb2cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textView, labelStyle}, null, changeQuickRedirect, true, "f130eacadbb4f690569f1f2de7bdb2cf");
            return;
        }
        // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height, with equal margins on opposite
        // sides taken from the config.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -1);
        layoutParams.setMargins(labelStyle.config.marginHorizontal, labelStyle.config.marginVertical, labelStyle.config.marginHorizontal, labelStyle.config.marginVertical);
        layoutParams.gravity = Gravity.CENTER;
        // Null text is skipped, so the view keeps its default empty text.
        if (labelStyle.config.text != null) {
            textView.setText(labelStyle.config.text);
        }
        // textSize is applied as raw pixels and only when positive; zero or a negative value keeps
        // the default size.
        if (labelStyle.config.textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelStyle.config.textSize);
        }
        // A background drawable takes precedence over backgroundRes, and further down a color
        // state list takes precedence over textColorRes.
        if (labelStyle.config.background != null) {
            textView.setBackgroundDrawable(labelStyle.config.background);
        } else {
            textView.setBackgroundResource(labelStyle.config.backgroundRes);
        }
        if (labelStyle.config.textColorStateList != null) {
            textView.setTextColor(labelStyle.config.textColorStateList);
        } else {
            textView.setTextColor(labelStyle.config.textColorRes);
        }
        textView.setLayoutParams(layoutParams);
        textView.setPadding(labelStyle.config.paddingHorizontal, labelStyle.config.paddingVertical, labelStyle.config.paddingHorizontal, labelStyle.config.paddingVertical);
        textView.setGravity(Gravity.CENTER);
    }
}
