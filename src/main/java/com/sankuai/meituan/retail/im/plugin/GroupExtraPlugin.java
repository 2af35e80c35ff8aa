/*
 * Adds no behaviour to FeatureExtraPlugin: each of the three constructors hands its arguments
 * straight to the matching parent constructor, and the static block only calls Paladin.record, so
 * all panel logic is inherited.
 */
package com.sankuai.meituan.retail.im.plugin;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 群聊扩展面板
 */
public class GroupExtraPlugin extends FeatureExtraPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3665425538361398600L);
    }

    public GroupExtraPlugin(final Context context) {
        super(context);
    }

    public GroupExtraPlugin(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupExtraPlugin(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
