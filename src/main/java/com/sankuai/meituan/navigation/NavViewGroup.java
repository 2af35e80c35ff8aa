/*
 * FrameLayout subclass that adds the three standard view constructors and no behaviour of its own.
 */
package com.sankuai.meituan.navigation;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class NavViewGroup extends FrameLayout{
    static {
        Paladin.record(8930119179518843438L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public NavViewGroup(@NonNull Context context) {
        // The shorter constructors chain down to the three-argument one, passing null attributes
        // and a default style attribute of 0, so only that one calls super.
        this(context, null);
    }

    public NavViewGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavViewGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
