/*
 * Extends the base notice bar with three colour schemes (red, yellow, green) and a line limit for
 * the message text. The constructor runs after the base constructor has inflated and cached the
 * child views. It reads the type and maxLine XML attributes, then applies them through
 * updateStyle. updateStyle sets the line limit and picks one apply method. Each apply method
 * recolours the background, message and detail text and swaps the icon, close and arrow drawables.
 * setType and setMaxLine change the same two fields at runtime.
 */
package com.sankuai.meituan.retail.common.widget.notify;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.text.TextResources;

public class RetailNotifyView extends BaseNotifyView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-364395132210997407L);
    }

    /**
     * Values for the type attribute and for setType; updateStyle handles only these three.
     */
    public static final int TYPE_RED = 0;
    public static final int TYPE_YELLOW = 1;
    public static final int TYPE_GREEN = 2;

    /**
     * Defaults for views built from code; readAttributes falls back to the same values when the
     * XML omits an attribute.
     */
    public int type = TYPE_RED;
    public int maxLine = 1;

    public RetailNotifyView(Context context) {
        this(context, null);
    }

    public RetailNotifyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RetailNotifyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        updateStyle();
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        // Index 0 of the result is maxLine and index 1 is type, following the order of this array,
        // which the two reads below rely on.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,new int[]{R.attr.maxLine, R.attr.type});
        // With attrs null, as from the one-argument constructor, no value is found, so type stays
        // TYPE_RED and maxLine stays 1.
        type = typedArray.getInt(1,TYPE_RED);
        maxLine = typedArray.getInt(0,1);
        // Returns the TypedArray to the framework; it must not be read after this.
        typedArray.recycle();
    }

    public void setMaxLine(int maxline) {
        if (PatchProxy.isSupport(new Object[]{new Integer(maxline)}, this, changeQuickRedirect, false, "f54f0fe88164c5ba600f72deb668b183", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(maxline)}, this, changeQuickRedirect, false, "f54f0fe88164c5ba600f72deb668b183");
            return;
        }
        // The field is stored as well as applied, so a later updateStyle call from setType keeps
        // this limit rather than the XML value.
        this.maxLine = maxline;
        contentView.setMaxLines(maxLine);
    }

    public void setType(int type) {
        // Any value other than the three constants leaves the current type unchanged, and
        // updateStyle just reapplies the current scheme; for example, setType(5) on a green bar
        // keeps it green.
        switch (type) {
            case TYPE_GREEN:
                this.type = TYPE_GREEN;
                break;
            case TYPE_YELLOW:
                this.type = TYPE_YELLOW;
                break;
            case TYPE_RED:
                this.type = TYPE_RED;
                break;
        }
        updateStyle();
    }

    private void updateStyle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c3ff199fe2384e6137731bc7e5861d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c3ff199fe2384e6137731bc7e5861d3");
            return;
        }
        // A type outside 0 to 2 from XML matches no case below, so the bar keeps the base yellow
        // background and whatever drawables the layout set.
        contentView.setMaxLines(maxLine);
        switch (type) {
            case TYPE_RED:
                applyRedStyle();
                break;
            case TYPE_YELLOW:
                applyYellowStyle();
                break;
            case TYPE_GREEN:
                applyGreenStyle();
                break;
        }
    }


    private void applyRedStyle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22b1a644d501fea1d77db0ed223fe40c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22b1a644d501fea1d77db0ed223fe40c");
            return;
        }
        // rootView is this view, so this replaces the yellow background set in
        // BaseNotifyView.initView.
        rootView.setBackgroundColor(TextResources.getColor4(R.color.retail_common_notify_bg_red));
        iconView.setBackgroundResource(Paladin.trace(R.drawable.retail_common_ic_notify_red));
        contentView.setTextColor(TextResources.getColor4(R.color.retail_common_notify_text_red));
        closeIcon.setBackgroundResource(Paladin.trace(R.drawable.retail_common_ic_close_red));
        detailView.setTextColor(TextResources.getColor4(R.color.retail_common_notify_text_red));
        Drawable drawable = TextResources.getDrawable3(Paladin.trace(R.drawable.retail_common_ic_arrow_right_red));
        // setCompoundDrawables draws at the drawable's current bounds, so they are set to its
        // intrinsic size first; without this the arrow could have empty bounds and not show.
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
        // Only the right slot gets the arrow; the left, top and bottom slots are cleared.
        detailView.setCompoundDrawables(null, null,drawable, null);
    }

    private void applyYellowStyle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55b4196e24cd65f0ae9fbede88180739", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55b4196e24cd65f0ae9fbede88180739");
            return;
        }
        // Same steps as applyRedStyle with the yellow resources; setting the background again
        // restores yellow when switching back from another type.
        rootView.setBackgroundColor(TextResources.getColor4(R.color.retail_common_notify_bg_yellow));
        iconView.setBackgroundResource(Paladin.trace(R.drawable.retail_common_ic_notify_yellow));
        contentView.setTextColor(TextResources.getColor4(R.color.retail_common_notify_text_yellow));
        closeIcon.setBackgroundResource(Paladin.trace(R.drawable.retail_common_ic_close_yellow));
        detailView.setTextColor(TextResources.getColor4(R.color.retail_common_notify_text_yellow));
        Drawable drawable = TextResources.getDrawable3(Paladin.trace(R.drawable.retail_common_ic_arrow_right_yellow));
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
        detailView.setCompoundDrawables(null,null,drawable,null);
    }


    private void applyGreenStyle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80f2986bd657ee8a090a533f6f498c90", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80f2986bd657ee8a090a533f6f498c90");
            return;
        }
        // Same steps as applyRedStyle with the green resources.
        rootView.setBackgroundColor(TextResources.getColor4(R.color.retail_common_notify_bg_green));
        iconView.setBackgroundResource(Paladin.trace(R.drawable.retail_common_ic_notify_green));
        contentView.setTextColor(TextResources.getColor4(R.color.retail_common_notify_text_green));
        closeIcon.setBackgroundResource(Paladin.trace(R.drawable.retail_common_ic_close_green));
        detailView.setTextColor(TextResources.getColor4(R.color.retail_common_notify_text_green));
        Drawable drawable = TextResources.getDrawable3(Paladin.trace(R.drawable.retail_common_ic_arrow_right_green));
        // Right slot only, as in the other two schemes.
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
        detailView.setCompoundDrawables(null,null,drawable,null);
    }
}
