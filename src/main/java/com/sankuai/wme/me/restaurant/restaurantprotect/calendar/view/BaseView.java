/*
 * Base custom View for the calendar widgets, holding the shared CalendarConfig and three paints
 * that subclasses create and use. cellWidth, one seventh of the view width, is refreshed at the
 * start of each draw, so subclasses that override onDraw call super first and read it afterwards.
 * Each constructor stores the config unless PatchProxy reports a replacement, in which case
 * accessDispatch runs instead.
 */
package com.sankuai.wme.me.restaurant.restaurantprotect.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.me.restaurant.restaurantprotect.calendar.modle.CalendarConfig;

public abstract class BaseView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int MAX_ROWS = 6;
    public static final int WEEK_DAYS = 7;
    /**
     * Zero until the first onDraw; touch code that divides by it depends on a prior draw.
     */
    public int cellWidth;
    public CalendarConfig config;
    public Paint datePaint;
    public Paint fillPaint;
    public Paint titlePaint;

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division drops the remainder: a width of 1080 gives 154, leaving 2 px unused at
        // the right edge.
        this.cellWidth = getWidth() / 7;
    }

    public BaseView(Context context, CalendarConfig calendarConfig) {
        super(context);
        Object[] objArr = {context, calendarConfig};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a replacement is dispatched, this body's assignment is skipped, yet subclass
        // constructors read config as soon as this returns.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c5da593ab2b682bb18a5b6f77dcd5ec8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c5da593ab2b682bb18a5b6f77dcd5ec8");
        } else {
            this.config = calendarConfig;
        }
    }

    public BaseView(Context context, @Nullable AttributeSet attributeSet, CalendarConfig calendarConfig) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet, calendarConfig};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3b9197353c0af89a4424c56178f3f2a3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3b9197353c0af89a4424c56178f3f2a3");
        } else {
            this.config = calendarConfig;
        }
    }

    public BaseView(Context context, @Nullable AttributeSet attributeSet, int i, CalendarConfig calendarConfig) {
        super(context, attributeSet, i);
        Object[] objArr = {context, attributeSet, Integer.valueOf(i), calendarConfig};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "06d643c9c6eeb3db0f8c8f71be5d07ee", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "06d643c9c6eeb3db0f8c8f71be5d07ee");
        } else {
            this.config = calendarConfig;
        }
    }

    @Override // android.view.View
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
    }

    /**
     * Only swaps the reference; paints already built from the previous config keep its colors and
     * sizes until they are rebuilt.
     */
    public void setConfig(CalendarConfig calendarConfig) {
        this.config = calendarConfig;
    }
}
