/*
 * Rating bar whose two shorter constructors both route to the three-argument one, which passes
 * R.attr.rooRatingBarStyle as the default style attribute. A theme can therefore style every
 * instance through that attribute.
 */
package com.sankuai.ixvoza.roodesign.widgets.rate;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class BRooRatingBar extends AppCompatRatingBar {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5146313812850510003L);
    }

    public BRooRatingBar(Context context) {
        this(context, null);
    }

    public BRooRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.rooRatingBarStyle);
    }

    public BRooRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
