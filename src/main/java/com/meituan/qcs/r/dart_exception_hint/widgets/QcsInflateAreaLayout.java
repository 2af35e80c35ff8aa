/*
 * A ScrollView whose measured height is capped at 68 percent of the screen height, so tall content
 * scrolls inside it instead of growing past that limit.
 */
package com.meituan.qcs.r.dart_exception_hint.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.meituan.android.paladin.Paladin;
import com.meituan.qcs.r.dart_exception_hint.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;

public class QcsInflateAreaLayout extends ScrollView {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so the cap is shared by all instances and rewritten by each constructor call.
     */
    public static int maxHeight = 0;

    static {
        Paladin.record(7876464877594435668L);
    }

    public QcsInflateAreaLayout(@NonNull Context context) {
        this(context, null);
    }


    public QcsInflateAreaLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QcsInflateAreaLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // On a 2000 px tall screen this gives 2000 * 0.68 = 1360 px.
        maxHeight = (int) (DisplayUtils.getScreenHeight(getContext()) * 0.68);
        setScrollBarStyle(ScrollView.SCROLLBARS_INSIDE_OVERLAY);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);

        if (height > maxHeight) {
            height = maxHeight;
        }
        // Only the size is clamped and the original mode is kept, so an EXACTLY spec of 1800
        // becomes EXACTLY 1360.
        int newHeightSpec = MeasureSpec.makeMeasureSpec(height, mode);
        super.onMeasure(widthMeasureSpec, newHeightSpec);
    }
}
