/*
 * Abstract month grid that lays out a list of CalendarData days in rows of seven, shifted by
 * config.monthStartOffset blank leading cells. Painting each cell and reacting to taps are left to
 * subclasses through drawDay and onClickDay. setData copies the days and requests a layout,
 * onMeasure derives the height from the row count, and onDraw walks the grid and hands each cell
 * to drawDay. Touch handling records touchX and touchY, which getDataIndex and getCalendar later
 * map back to a day, using the cellWidth computed by BaseView.onDraw. Selection state lives here
 * for subclasses and is cleared by resetSelection.
 */
package com.sankuai.wme.me.restaurant.restaurantprotect.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.me.restaurant.restaurantprotect.calendar.modle.CalendarConfig;
import com.sankuai.wme.me.restaurant.restaurantprotect.calendar.modle.CalendarData;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;

public abstract class BaseMonthView extends BaseView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CalendarData endData;
    public long endTime;
    /**
     * Snapped tap position, set on each finger-up tap just before onClickDay is called.
     */
    public float selectedX;
    public float selectedY;
    public CalendarData startData;
    /**
     * Holds Long.MIN_VALUE until set, as it does after construction and after resetSelection,
     * alongside a null startData.
     */
    public long startTime;
    public float titleTextY;
    public ArrayList<CalendarData> dataList;
    public SelectDateListener selectDateListener;
    /**
     * True from ACTION_DOWN until the finger drifts more than 50 px vertically; only a release
     * while it is still true counts as a tap.
     */
    public boolean isClick;
    public float touchX;
    public float touchY;
    /**
     * This and titleTextY are baselines recomputed on every onDraw from the current paints' font
     * metrics, for drawDay to use.
     */
    public float dateTextY;

    /**
     * Called on a tap after selectedX/selectedY and touchX/touchY are updated, so getCalendar can
     * resolve the tapped day.
     */
    public abstract void onClickDay();

    /**
     * Arguments are the column, the row, the day's data and its index in dataList, in the order
     * onDraw passes them.
     */
    public abstract void drawDay(Canvas canvas, int i, int i2, CalendarData calendarData, int i3);

    public interface SelectDateListener {
        boolean onDayClicked(CalendarData calendarData, float f, float f2);

        boolean onRangeClicked(CalendarData calendarData, CalendarData calendarData2, int i, float f, float f2);

        void onSelectionChanged(long j, long j2, int i);
    }

    @Override // android.view.View
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
    }

    /**
     * initMonthPaints reads config, so this needs the non-null CalendarConfig stored by the
     * BaseView constructor; it also replaces any titlePaint set earlier.
     */
    public BaseMonthView(Context context, CalendarConfig calendarConfig) {
        super(context, calendarConfig);
        this.startTime = Long.MIN_VALUE;
        this.endTime = Long.MIN_VALUE;
        this.dataList = new ArrayList<>();
        initMonthPaints();
    }

    public BaseMonthView(Context context, @Nullable AttributeSet attributeSet, CalendarConfig calendarConfig) {
        super(context, attributeSet, calendarConfig);
        this.startTime = Long.MIN_VALUE;
        this.endTime = Long.MIN_VALUE;
        this.dataList = new ArrayList<>();
        initMonthPaints();
    }

    public BaseMonthView(Context context, @Nullable AttributeSet attributeSet, int i, CalendarConfig calendarConfig) {
        super(context, attributeSet, i, calendarConfig);
        this.startTime = Long.MIN_VALUE;
        this.endTime = Long.MIN_VALUE;
        this.dataList = new ArrayList<>();
        initMonthPaints();
    }

    @Override // android.view.View
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        ArrayList<CalendarData> arrayList = this.dataList;
        if (arrayList == null) {
            return;
        }
        // Adds 6 before dividing by 7 to round up: 30 days with offset 5 gives (30 + 5 + 6) / 7 =
        // 5 rows.
        int cells = ((arrayList.size() + this.config.monthStartOffset) + 7) - 1;
        int i3 = (cells / 7) * this.config.dayItemHeight;
        // The width follows the parent's spec. A zero height, from an empty list or a zero
        // dayItemHeight, falls back to the default measured height.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), i), i3 == 0 ? getDefaultSize(getSuggestedMinimumHeight(), i2) : i3);
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fontMetrics = this.titlePaint.getFontMetrics();
        Paint.FontMetrics fontMetrics2 = this.datePaint.getFontMetrics();
        this.titleTextY = ((this.config.dayItemHeight * 11) / 20) - fontMetrics.bottom;
        this.dateTextY = ((this.config.dayItemHeight * 11) / 20) - fontMetrics2.top;
        int i = 0;
        // Visits at most 6 rows of 7 cells. Row 0 skips the columns before monthStartOffset, and
        // the counter i advances only when a day is drawn. With offset 3 the first day lands in
        // column 3, and any days past the 42 - offset cells are not drawn.
        for (int i2 = 0; i2 < 6; i2++) {
            for (int i3 = 0; i3 < 7 && !CollectionUtil.isEmpty(this.dataList); i3++) {
                if ((i2 != 0 || i3 >= this.config.monthStartOffset) && i < this.dataList.size()) {
                    drawDay(canvas, i3, i2, this.dataList.get(i), i);
                    i++;
                }
            }
        }
    }

    private void initMonthPaints() {
        this.titlePaint = new Paint();
        this.titlePaint.setTextAlign(Paint.Align.CENTER);
        this.titlePaint.setColor(this.config.titleTextColor);
        this.titlePaint.setAntiAlias(true);
        this.titlePaint.setTextSize(this.config.dayNumSize);
        this.titlePaint.setStyle(Paint.Style.FILL);
        this.datePaint = new Paint();
        this.datePaint.setTextAlign(Paint.Align.CENTER);
        this.datePaint.setColor(this.config.dateTextColor);
        this.datePaint.setAntiAlias(true);
        this.datePaint.setTextSize(this.config.dayTextSize);
        this.datePaint.setStyle(Paint.Style.FILL);
        this.fillPaint = new Paint();
        this.fillPaint.setAntiAlias(true);
    }

    public void setData(ArrayList<CalendarData> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3d3606b9a1d9a06f94b158a2e159a62d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3d3606b9a1d9a06f94b158a2e159a62d");
            return;
        }
        // A null or empty list is ignored, and the previous days stay shown.
        if (CollectionUtil.isEmpty(arrayList)) {
            return;
        }
        // The elements are copied into this view's own list, so later changes to the caller's list
        // do not reach it.
        this.dataList.clear();
        this.dataList.addAll(arrayList);
        // Triggers onMeasure so the view can resize when the row count changes.
        requestLayout();
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        TouchMoveAspect.onTouchMove(this, motionEvent);
        int pointerCount = motionEvent.getPointerCount();
        // Multi-touch gestures are declined and never count as taps.
        if (pointerCount > 1) {
            return false;
        }
        switch (motionEvent.getAction()) {
            // Action 0 is ACTION_DOWN; returning true keeps the following move and up events
            // coming to this view.
            case 0:
                this.touchX = motionEvent.getX();
                this.touchY = motionEvent.getY();
                this.isClick = true;
                return true;
            // Action 1 is ACTION_UP. A release that is still a tap snaps the selection and calls
            // onClickDay; otherwise the event falls through to super.
            case 1:
                this.touchX = motionEvent.getX();
                this.touchY = motionEvent.getY();
                if (this.isClick) {
                    // Snap the touch point to the center of its column and the top of its row
                    this.selectedX = (this.touchX - (this.touchX % this.cellWidth)) + (this.cellWidth / 2);
                    this.selectedY = this.touchY - (this.touchY % this.config.dayItemHeight);
                    onClickDay();
                    return true;
                }
                break;
            // Action 2 is ACTION_MOVE. Only vertical drift is checked, and once isClick turns
            // false it stays false until the next down event.
            case 2:
                if (this.isClick) {
                    this.isClick = Math.abs(motionEvent.getY() - this.touchY) <= 50.0f;
                    break;
                }
                break;
        }
        return super.onTouchEvent(motionEvent);
    }

    public CalendarData getCalendar() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8b66f15bf66e2a14854be20eeccbc9e0", 4611686018427387904L)) {
            return (CalendarData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8b66f15bf66e2a14854be20eeccbc9e0");
        }
        // Returns null when the touch maps outside the list, for example a blank leading cell,
        // which gives a negative index.
        int dataIndex = getDataIndex();
        if (dataIndex < 0 || this.dataList == null || dataIndex >= this.dataList.size()) {
            return null;
        }
        return this.dataList.get(dataIndex);
    }

    public int getDataIndex() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "afb942ff365c19719018ceeb86d92603", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "afb942ff365c19719018ceeb86d92603")).intValue();
        }
        // Divides by the cellWidth set in BaseView.onDraw, so the view must already have been
        // drawn. The column is capped at 6 for touches at the right edge.
        int i = ((int) this.touchX) / this.cellWidth;
        if (i > 6) {
            i = 6;
        }
        int i2 = ((int) this.touchY) / this.config.dayItemHeight;
        // A row above weekCount is pulled back to weekCount - 1.
        if (i2 > this.config.weekCount) {
            i2 = this.config.weekCount - 1;
        }
        // Row-major cell index minus the blank leading cells. With cellWidth 100, dayItemHeight
        // 120 and offset 3, a touch at (250, 130) gives column 2 and row 1, so 2 + 7 - 3 = 6, the
        // seventh day.
        return (i + (i2 * 7)) - this.config.monthStartOffset;
    }

    public final void resetSelection() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "324cf8450b892d439ff5851c288e6ef5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "324cf8450b892d439ff5851c288e6ef5");
            return;
        }
        // Only clears the fields and does not invalidate, so callers must redraw if the highlight
        // has to disappear.
        this.startTime = Long.MIN_VALUE;
        this.endTime = Long.MIN_VALUE;
        this.startData = null;
        this.endData = null;
    }

    public void setmSelectDateListener(SelectDateListener selectDateListener) {
        this.selectDateListener = selectDateListener;
    }
}
