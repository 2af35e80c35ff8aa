package com.meituan.sankuai.cep.component.zygotekit;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * Tab host of the tab activities (android.R.id.tabhost in their layout): one fragment per tab,
 * set up with the activity's fragment manager and the realtabcontent container.
 */
public class SimpleFragmentTabHost extends FragmentTabHost {

    public SimpleFragmentTabHost(Context context) {
        super(context);
    }

    public SimpleFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
