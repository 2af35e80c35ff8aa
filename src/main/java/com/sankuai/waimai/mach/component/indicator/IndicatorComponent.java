package com.sankuai.waimai.mach.component.indicator;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.LinearLayout;

import com.sankuai.waimai.mach.component.base.BaseComponent;

/**
 * The "indicator" tag: the row of page-indicator dots.
 */
public class IndicatorComponent extends BaseComponent<LinearLayout> {

    @NonNull
    @Override
    public LinearLayout createView(Context context) {
        return new LinearLayout(context);
    }
}
