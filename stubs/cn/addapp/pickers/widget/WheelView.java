// Stand-in for cn.addapp.pickers.widget.WheelView of the android-pickers library: a plain vertical wheel of text items (not the original).
package cn.addapp.pickers.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import cn.addapp.pickers.adapter.a;
import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.b;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private a adapter;
    private b onItemPickListener;
    private LineConfig lineConfig = new LineConfig();
    private LineConfig.DividerType dividerType = LineConfig.DividerType.FILL;
    private boolean canLoop;
    private int currentItem;
    private int selectedTextColor = 0xFF0288CE;
    private int unSelectedTextColor = 0xFFBBBBBB;
    private float textSizeSp = 16f;
    private float lineSpacingMultiplier = 2f;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastY;
    private float scrollOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(a adapter) {
        this.adapter = adapter;
        currentItem = 0;
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public a getAdapter() {
        return adapter;
    }

    public void setOnItemPickListener(b listener) {
        this.onItemPickListener = listener;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        invalidate();
    }

    public void setDividerType(LineConfig.DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setLineConfig(LineConfig config) {
        if (config != null) {
            this.lineConfig = config;
            invalidate();
        }
    }

    public void setDividerColor(int color) {
        lineConfig.a(color);
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
        invalidate();
    }

    public void setUnSelectedTextColor(int color) {
        this.unSelectedTextColor = color;
        invalidate();
    }

    public void setTextSize(float sizeSp) {
        this.textSizeSp = sizeSp;
        requestLayout();
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int index) {
        int count = count();
        if (count == 0 || index < 0) {
            return;
        }
        currentItem = Math.min(index, count - 1);
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, getResources().getDisplayMetrics());
        return px * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, getResources().getDisplayMetrics()));
        if (count > 0) {
            int half = VISIBLE_ITEMS / 2 + 1;
            for (int i = -half; i <= half; i++) {
                int index = currentItem + i;
                if (canLoop) {
                    index = ((index % count) + count) % count;
                } else if (index < 0 || index >= count) {
                    continue;
                }
                float y = centerY + i * h + scrollOffset;
                textPaint.setColor(i == 0 ? selectedTextColor : unSelectedTextColor);
                Object item = adapter.getItem(index);
                float baseline = y - (textPaint.descent() + textPaint.ascent()) / 2f;
                canvas.drawText(String.valueOf(item), getWidth() / 2f, baseline, textPaint);
            }
        }
        if (lineConfig.visible) {
            linePaint.setColor(lineConfig.color);
            linePaint.setStrokeWidth(lineConfig.thick);
            float left = 0;
            float right = getWidth();
            if (dividerType == LineConfig.DividerType.WRAP || (lineConfig.ratio > 0 && lineConfig.ratio < 1)) {
                float ratio = lineConfig.ratio > 0 && lineConfig.ratio < 1 ? lineConfig.ratio : 0.5f;
                float inset = getWidth() * (1 - ratio) / 2f;
                left = inset;
                right = getWidth() - inset;
            }
            canvas.drawLine(left, centerY - h / 2f, right, centerY - h / 2f, linePaint);
            canvas.drawLine(left, centerY + h / 2f, right, centerY + h / 2f, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = count();
        if (count == 0) {
            return super.onTouchEvent(event);
        }
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                while (scrollOffset > h / 2f && (canLoop || currentItem > 0)) {
                    scrollOffset -= h;
                    currentItem = canLoop ? (currentItem - 1 + count) % count : currentItem - 1;
                }
                while (scrollOffset < -h / 2f && (canLoop || currentItem < count - 1)) {
                    scrollOffset += h;
                    currentItem = canLoop ? (currentItem + 1) % count : currentItem + 1;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrollOffset = 0;
                invalidate();
                if (onItemPickListener != null) {
                    onItemPickListener.a(currentItem, adapter.getItem(currentItem));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
