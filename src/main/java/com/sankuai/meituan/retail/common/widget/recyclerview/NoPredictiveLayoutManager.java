/*
 * LinearLayoutManager with predictive item animations turned off; the constructors only pass their
 * arguments to the matching LinearLayoutManager constructors.
 */
package com.sankuai.meituan.retail.common.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class NoPredictiveLayoutManager extends LinearLayoutManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3136787589085462892L);
    }

    public NoPredictiveLayoutManager(Context context) {
        super(context);
    }

    public NoPredictiveLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public NoPredictiveLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returning false tells RecyclerView to skip the pre-layout pass used for predictive
     * animations, so items that enter or leave the visible area during an adapter change are not
     * animated from or to their off-screen positions.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
