/*
 * Row view that inflates a two-text item layout into itself and exposes its left and right
 * TextViews for callers to fill.
 */
package com.sankuai.wme.me.restaurant.myrestaurant.deliverytime;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SpecialView extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    static {
        com.meituan.android.paladin.b.a("1795a05546c0b4a19588ed073f5b7169");
    }
    public TextView leftText;
    public TextView rightText;

    public SpecialView(Context context) {
        // Creating the view in code delegates with null attributes, so it inflates the same way as
        // one built from XML.
        this(context, null);
    }

    public SpecialView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With this view as the root, the layout is attached as its children and the view itself
        // is returned, so the lookups search the new children.
        View contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                com.meituan.android.paladin.b.a(R.layout.me_set_delivery_time_item_activity), this);
        // findViewById returns null instead of throwing, so these public fields are null if the
        // layout lacks tv_left or tv_right.
        leftText = (TextView) contentView.findViewById(R.id.tv_left);
        rightText = (TextView) contentView.findViewById(R.id.tv_right);
    }

}
