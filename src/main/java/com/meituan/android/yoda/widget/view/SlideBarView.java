package com.meituan.android.yoda.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.yoda.interfaces.ValueListener;

import java.util.ArrayList;
import java.util.List;

/** A column of section titles beside a list; touching one tells the listener its title. */
public class SlideBarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> data = new ArrayList<>();
    private ValueListener<String> listener;
    private int selected = -1;

    public SlideBarView(Context context) {
        this(context, null);
    }

    public SlideBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setData(List<String> titles) {
        data.clear();
        data.addAll(titles);
        requestLayout();
        invalidate();
    }

    public void setOnIndexSelectedListener(ValueListener<String> listener) {
        this.listener = listener;
    }

    private float rowHeight() {
        return paint.getFontSpacing() * 1.5f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String title : data) {
            widest = Math.max(widest, paint.measureText(title));
        }
        int width = (int) (widest + paint.getFontSpacing()) + getPaddingLeft() + getPaddingRight();
        int height = (int) (rowHeight() * data.size()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float row = rowHeight();
        for (int i = 0; i < data.size(); i++) {
            paint.setFakeBoldText(i == selected);
            canvas.drawText(data.get(i), x, getPaddingTop() + row * i + row / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = (int) ((event.getY() - getPaddingTop()) / rowHeight());
                index = Math.max(0, Math.min(data.size() - 1, index));
                if (index != selected) {
                    selected = index;
                    invalidate();
                    if (listener != null) {
                        listener.onEvent(data.get(index));
                    }
                }
                return true;
            default:
                selected = -1;
                invalidate();
                return true;
        }
    }
}
