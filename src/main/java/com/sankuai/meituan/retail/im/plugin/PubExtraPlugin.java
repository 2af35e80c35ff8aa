/*
 * Another FeatureExtraPlugin subclass with no logic of its own; its constructors forward context,
 * attributes and style to the parent, so everything it shows or does comes from
 * FeatureExtraPlugin.
 */
package com.sankuai.meituan.retail.im.plugin;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class PubExtraPlugin extends FeatureExtraPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2940914626961312482L);
    }

    public PubExtraPlugin(Context context) {
        super(context);
    }

    public PubExtraPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PubExtraPlugin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
