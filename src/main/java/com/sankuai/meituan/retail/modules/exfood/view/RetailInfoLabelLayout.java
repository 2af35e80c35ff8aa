/*
 * A RelativeLayout that shows a labelled picture slot: an icon, a background frame, an optional
 * cover overlay and a text, all taken from XML attributes. The two-argument constructor reads the
 * attributes, inflates the label layout, adds it as a child and fills each piece. The one-argument
 * constructor adds no child, so an instance built only from code stays empty. initView repeats the
 * constructor's steps line for line.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.view.MonitorCoverView;

public class RetailInfoLabelLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4141487246225787888L);
    }

    public RetailInfoLabelLayout(Context context) {
        super(context);
    }

    public RetailInfoLabelLayout(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        // The array order fixes the TypedArray indexes used below: 0 is the background, 1 the
        // cover, 2 the label text and 3 the src. Reordering the array means updating every index.
        int[] attrs = {R.attr.retail_image_background, R.attr.retail_image_cover, R.attr.retail_label_text, R.attr.retail_src};
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, attrs);
        // getString returns null when the attribute is missing, and the TextView then shows
        // nothing.
        String string = obtainStyledAttributes.getString(2);
        // A missing background attribute falls back to retail_bg_prior_picture.
        int resourceId = obtainStyledAttributes.getResourceId(0, Paladin.trace(R.drawable.retail_bg_prior_picture));
        // A missing src attribute falls back to retail_icon_info_no_picture_0.
        int resourceId2 = obtainStyledAttributes.getResourceId(3, Paladin.trace(R.drawable.retail_icon_info_no_picture_0));
        // The cover defaults to hidden unless the XML sets it to true.
        boolean showCover = obtainStyledAttributes.getBoolean(1, false);
        // Every read happens before recycle, because the TypedArray must not be used after it is
        // recycled.
        obtainStyledAttributes.recycle();
        // Passing this as root with attachToRoot false gives the child layout params from this
        // parent, and the explicit addView then attaches it once.
        View inflate = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_view_info_label), this, false);
        addView(inflate);
        ((ImageView) inflate.findViewById(R.id.imageView)).setImageResource(resourceId2);
        ((RelativeLayout) inflate.findViewById(R.id.frameLayout)).setBackgroundResource(resourceId);
        MonitorCoverView monitorCoverView = (MonitorCoverView) inflate.findViewById(R.id.imageCover);
        // GONE removes the cover from layout as well as from sight.
        if (!showCover) {
            monitorCoverView.setVisibility(View.GONE);
        }
        ((TextView) inflate.findViewById(R.id.textView)).setText(string);
    }

    /**
     * Performs the same steps as the two-argument constructor, with the same attribute indexes and
     * defaults; calling it there as well would add a second child.
     */
    @SuppressLint({"InflateParams"})
    private void initView(Context context, AttributeSet attributeSet) {
        int[] attrs = {R.attr.retail_image_background, R.attr.retail_image_cover, R.attr.retail_label_text, R.attr.retail_src};
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, attrs);
        String string = obtainStyledAttributes.getString(2);
        int resourceId = obtainStyledAttributes.getResourceId(0, Paladin.trace(R.drawable.retail_bg_prior_picture));
        int resourceId2 = obtainStyledAttributes.getResourceId(3, Paladin.trace(R.drawable.retail_icon_info_no_picture_0));
        boolean showCover = obtainStyledAttributes.getBoolean(1, false);
        obtainStyledAttributes.recycle();
        View inflate = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_view_info_label), this, false);
        addView(inflate);
        ((ImageView) inflate.findViewById(R.id.imageView)).setImageResource(resourceId2);
        ((RelativeLayout) inflate.findViewById(R.id.frameLayout)).setBackgroundResource(resourceId);
        MonitorCoverView monitorCoverView = (MonitorCoverView) inflate.findViewById(R.id.imageCover);
        if (!showCover) {
            monitorCoverView.setVisibility(View.GONE);
        }
        ((TextView) inflate.findViewById(R.id.textView)).setText(string);
    }
}
