/*
 * Reuses FeatureExtraPlugin unchanged as a separate type. Its three constructors pass their
 * arguments straight through, so the icon view and red-dot handling come from the parent.
 */
package com.sankuai.meituan.retail.im.plugin;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;

public class BDExtraPlugin extends FeatureExtraPlugin {
    static {
        Paladin.record(7797041023855248274L);
    }

    public BDExtraPlugin(Context context) {
        super(context);
    }

    public BDExtraPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BDExtraPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
