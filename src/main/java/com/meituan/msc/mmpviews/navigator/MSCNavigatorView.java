/*
 * A hover-capable view group that also marks itself as a clickable container and, when
 * constructed, replaces the inherited hover stay time with 600.
 */
package com.meituan.msc.mmpviews.navigator;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.view.MPBaseHoverViewGroup;
import com.meituan.msc.uimanager.IClickableContainer;

public class MSCNavigatorView extends MPBaseHoverViewGroup implements IClickableContainer {

    public static final int DEFAULT_HOVER_STAY_TIME3 = 600;

    static {
        Paladin.record(-8350223473276718904L);
    }

    public MSCNavigatorView(Context context) {
        super(context);
        setHoverStayTime(DEFAULT_HOVER_STAY_TIME3);
    }
}
