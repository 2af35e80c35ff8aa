/*
 * Builds a TextView for a tag from a TagStyleHolder: createTagView creates the view and
 * applyTagStyle copies the builder's values onto it. The text is centered, and the layout params
 * are LinearLayout params with wrap-content width and match-parent height, so the view is meant to
 * be added to a LinearLayout.
 */
package com.sankuai.meituan.retail.product.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TagViewFactory {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3428222279915103925L);
    }

    /**
     * tagStyle must come from TagStyleBuilder.build(), since its builder is dereferenced without a
     * null check.
     */
    public static TextView createTagView(Context context, TagStyleHolder tagStyle) {
        Object[] args = {context, tagStyle};
        ChangeQuickRedirect redirect = TagViewFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ccc64b5d362fafa9cc862abe18184ddf",
                4611686018427387904L)) {
            return (TextView) PatchProxy.accessDispatch(args, null, redirect, true,
                    "ccc64b5d362fafa9cc862abe18184ddf");
        }
        TextView tagView = new TextView(context);
        applyTagStyle(tagView, tagStyle);
        return tagView;
    }

    private static void applyTagStyle(TextView tagView, TagStyleHolder tagStyle) {
        Object[] args = {tagView, tagStyle};
        ChangeQuickRedirect redirect = TagViewFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "e8e24388e50909096618e37b88035b93",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "e8e24388e50909096618e37b88035b93");
            return;
        }
        // -1 is MATCH_PARENT, so the tag fills the parent's height while its width wraps the text.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, -1);
        layoutParams.setMargins(tagStyle.builder.marginLeft, tagStyle.builder.marginTop, tagStyle.builder.marginRight, tagStyle.builder.marginBottom);
        // Centers the view within its LinearLayout slot; setGravity below centers the text inside
        // the view.
        layoutParams.gravity = Gravity.CENTER;
        if (tagStyle.builder.text != null) {
            tagView.setText(tagStyle.builder.text);
        }
        // Zero or negative sizes are skipped so the TextView keeps its default; positive values
        // are pixels, not sp.
        if (tagStyle.builder.textSize > 0) {
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagStyle.builder.textSize);
        }
        // Called even when background is 0, in which case the view ends up with no background.
        tagView.setBackgroundResource(tagStyle.builder.background);
        tagView.setTextColor(tagStyle.builder.textColor);
        tagView.setLayoutParams(layoutParams);
        // Horizontal padding goes to left and right, vertical padding to top and bottom.
        tagView.setPadding(tagStyle.builder.paddingHorizontal, tagStyle.builder.paddingVertical, tagStyle.builder.paddingHorizontal, tagStyle.builder.paddingVertical);
        tagView.setGravity(Gravity.CENTER);
    }

}
