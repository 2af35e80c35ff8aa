/*
 * A rating bar that differs from AppCompatRatingBar only in its default style: the shorter
 * constructors chain down to the three-argument one and pass R.attr.rooRatingBarStyle, so the
 * theme's value for that attribute styles every instance.
 */
package com.ixvoza.roodesign.widgets.rate;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.AttributeSet;

import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 自定义评分条
 */
public class BRooRatingBar extends AppCompatRatingBar {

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
