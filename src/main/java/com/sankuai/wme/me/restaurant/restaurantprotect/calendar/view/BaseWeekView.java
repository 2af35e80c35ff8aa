/*
 * Abstract header row that draws the weekday titles from the R.array.week_title string array,
 * making one drawWeekTitle call per entry and leaving placement to subclasses. Its constructor
 * replaces titlePaint with one sized by config.weekTitleSize. Each draw recomputes weekTitleY, the
 * baseline the subclass uses.
 */
package com.sankuai.wme.me.restaurant.restaurantprotect.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.me.restaurant.restaurantprotect.calendar.modle.CalendarConfig;

public abstract class BaseWeekView extends BaseView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public float weekTitleY;
    public String[] weekTitles;

    /**
     * Receives the column index and the title text for that column.
     */
    public abstract void drawWeekTitle(Canvas canvas, int i, String str);

    public BaseWeekView(Context context, CalendarConfig calendarConfig) {
        super(context, calendarConfig);
        initWeekPaint();
    }

    public BaseWeekView(Context context, @Nullable AttributeSet attributeSet, CalendarConfig calendarConfig) {
        super(context, attributeSet, calendarConfig);
        initWeekPaint();
    }

    public BaseWeekView(Context context, @Nullable AttributeSet attributeSet, int i, CalendarConfig calendarConfig) {
        super(context, attributeSet, i, calendarConfig);
        initWeekPaint();
    }

    /**
     * Reads config, so the BaseView constructor must already have stored a non-null
     * CalendarConfig.
     */
    private void initWeekPaint() {
        this.titlePaint = new Paint();
        this.titlePaint.setTextAlign(Paint.Align.CENTER);
        this.titlePaint.setColor(this.config.titleTextColor);
        this.titlePaint.setAntiAlias(true);
        this.titlePaint.setTextSize(this.config.weekTitleSize);
        this.titlePaint.setStyle(Paint.Style.FILL);
        this.weekTitles = getResources().getStringArray(R.array.week_title);
    }

    @Override // com.sankuai.wme.me.restaurant.restaurantprotect.calendar.view.BaseView
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: with weekTitleItemHeight 80, a top of -30 and a bottom of 8, the baseline is 40
        // + 19 - 8 = 51.
        Paint.FontMetrics fontMetrics = this.titlePaint.getFontMetrics();
        // Baseline that centers the text vertically in the week bar
        this.weekTitleY = (this.config.weekTitleItemHeight / 2) + ((fontMetrics.bottom - fontMetrics.top) / 2.0f) + (0.0f - fontMetrics.bottom);
        // The number of calls follows the resource array's length, not WEEK_DAYS.
        for (int i = 0; i < this.weekTitles.length; i++) {
            drawWeekTitle(canvas, i, this.weekTitles[i]);
        }
    }
}
