/*
 * Subclass of FeatureExtraPlugin with no added behavior, giving a separate type that acts the
 * same. The constructors forward to the parent, which inflates the icon layout and manages the red
 * dot.
 */
package com.sankuai.meituan.retail.im.plugin;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;

public class FansGroupExtraPlugin extends FeatureExtraPlugin {
    static {
        Paladin.record(3852517003310403130L);
    }

    public FansGroupExtraPlugin(Context context) {
        super(context);
    }

    public FansGroupExtraPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FansGroupExtraPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
