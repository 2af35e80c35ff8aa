/*
 * Draws one weekday title per column of the calendar header. Each title is centered in its column
 * at the shared baseline weekTitleY, using the inherited cellWidth and titlePaint.
 */
package com.sankuai.wme.me.restaurant.restaurantprotect.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.me.restaurant.restaurantprotect.calendar.modle.CalendarConfig;

/**
 * Desc : 日历顶部周显示
 */
public class WeekView extends BaseWeekView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7154885497867479718L);
    }

    public WeekView(Context context, CalendarConfig config) {
        super(context, config);
    }

    private WeekView(Context context, @Nullable AttributeSet attrs, CalendarConfig config) {
        super(context, attrs, config);
    }

    private WeekView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, CalendarConfig config) {
        super(context, attrs, defStyleAttr, config);
    }

    @Override
    public final void drawWeekTitle(Canvas canvas, int col, String title) {
        if (!PatchProxy.isSupport(new Object[]{canvas, new Integer(col), title}, this, changeQuickRedirect, false, "71c95412eb1e89719780bf28ac24eaa2", 4611686018427387904L)) {
            // Uses the same column centering as the day cells in MonthView. For example, cellWidth
            // 100 and col 0 anchor the title at x = 50, and col 6 at x = 650.
            float startX = col * cellWidth + cellWidth / 2;
            canvas.drawText(title, startX, weekTitleY, titlePaint);
        } else {
            PatchProxy.accessDispatch(new Object[]{canvas, new Integer(col), title}, this, changeQuickRedirect, false, "71c95412eb1e89719780bf28ac24eaa2");
        }
    }
}
