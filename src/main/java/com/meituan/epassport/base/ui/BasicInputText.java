/*
 * An abstract text input, built on the AppCompat auto-complete text view, that paints a left icon,
 * a right action icon and an optional bottom divider itself, and turns taps in a right-hand strip
 * into calls to the subclass's onRightBitmapClick or to a registered listener. The constructors
 * that take attributes read custom styled attributes into sizes, bitmaps and colours, then set up
 * padding, paints, the right compound drawable and the IME action, in that order. onDraw paints
 * icons and divider before the text, and once after the first draw moves the left padding so the
 * cursor starts past the left icon. onTouchEvent rebuilds the right click rectangle on each event
 * and carries two flags across the down, move and up of one gesture.
 */
package com.meituan.epassport.base.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BasicInputText extends AppCompatAutoCompleteTextView {
    /**
     * Callback for an up that completes a tap on the right compound drawable.
     */
    public interface OnRightCompoundDrawableListen {
        void onClick(View view);
    }

    //左侧icon尺寸
    public int leftMaxIconSize;
    //右侧icon尺寸
    public int rightMaxIconSize;
    //左侧图标左右边距
    public int leftIconPadding;
    //左侧图标照片
    public Bitmap leftIconBitmap;
    //右侧图标左右边距
    public int rightIconPadding;
    //右侧图标左右边距配置值，图标重新显示时恢复
    private int configuredRightIconPadding;
    //右侧图标
    public Bitmap rightIconBitmap;
    //右侧区域点击范围
    public float[] rightClickArea;
    //是否显示底部分割线
    public boolean hasBottomLine;
    //底部分割线颜色
    @ColorInt
    public int bottomLineColor;
    //底部分割线起始点X轴边距
    public int bottomLineLeftPadding;

    /**
     * Set on a down inside the right strip and cleared on up or cancel, so the rest of that
     * gesture is consumed here and never reaches the text view.
     */
    public boolean clickAreaTouched;
    /**
     * Cleared as soon as the finger moves out of the strip, so a later up fires no click.
     */
    public boolean clickAreaClicking;

    /**
     * The drawable currently shown on the right, null while hidden; originDrawable keeps the one
     * to restore.
     */
    public Drawable rightCompoundDrawable;
    public boolean drawableVisibility = true;
    public Drawable originDrawable;
    public int rightIconResourceId;

    public Paint bitmapPaint;
    public Paint bottomLinePaint;
    public int bottomLineHeight;

    public OnRightCompoundDrawableListen onRightCompoundDrawableListen;

    /**
     * Paddings from the android padding attributes, reapplied when the left padding is shifted for
     * the cursor.
     */
    public int innerPaddingLeft;
    public int innerPaddingTop;
    public int innerPaddingBottom;
    public int innerPaddingRight;
    public int cursorLeftPadding;


    public boolean isDrawableVisibility() {
        return drawableVisibility;
    }

    /**
     * Skips init, so no icons or paints are set up and hasBottomLine stays false, which makes
     * every drawing branch in onDraw skip.
     */
    public BasicInputText(Context context) {
        super(context);
    }

    public BasicInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BasicInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Called on an up only when the gesture began in the strip, stayed there, the view has focus
     * and the point lies in the insideRightBitmap rectangle.
     */
    public abstract void onRightBitmapClick();

    /**
     * Taken from ep_clear_content_first_time, false when absent.
     */
    public boolean cleanContentFirstTime;

    private void init(Context context, AttributeSet attrs) {
        // The indexes read below are positions in this array, so index 5 is
        // ep_input_left_max_icon_size; adding or reordering attributes shifts every index.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                        R.attr.ep_bottom_line_color,
                        R.attr.ep_bottom_line_left_padding,
                        R.attr.ep_bottom_line_width,
                        R.attr.ep_clear_content_first_time,
                        R.attr.ep_has_bottom_line,
                        R.attr.ep_input_left_max_icon_size,
                        R.attr.ep_input_right_max_icon_size,
                        R.attr.ep_left_icon_padding,
                        R.attr.ep_left_icon_resource_id,
                        R.attr.ep_right_icon_padding,
                        R.attr.ep_right_icon_resource_id}
        );
        // Each size falls back to a dimension resource when its attribute is missing.
        leftMaxIconSize = typedArray.getDimensionPixelSize(5,
                getResources().getDimensionPixelSize(R.dimen.dp_24));
        rightMaxIconSize = typedArray.getDimensionPixelSize(6,
                getResources().getDimensionPixelSize(R.dimen.dp_24));
        leftIconPadding = typedArray.getDimensionPixelSize(7,
                getResources().getDimensionPixelSize(R.dimen.dp_24));
        rightIconPadding = typedArray.getDimensionPixelSize(9,
                getResources().getDimensionPixelSize(R.dimen.dp_12));
        // Kept so inflateDrawable can restore the padding after hiding the drawable sets it to 0.
        configuredRightIconPadding = rightIconPadding;
        bottomLineLeftPadding = typedArray.getDimensionPixelSize(1,
                getResources().getDimensionPixelSize(R.dimen.dp_12));
        // Default is half a dp converted to pixels.
        bottomLineHeight = typedArray.getDimensionPixelSize(2,
                com.meituan.epassport.base.utils.ViewUtils.dp2px(getContext(), 0.5F));
        hasBottomLine = typedArray.getBoolean(4, true);
        bottomLineColor = typedArray.getColor(0, getResources().getColor(R.color.epassport_divider_color));
        // -1 when no left icon attribute is given; that id is passed on to generateBitmapFromId as
        // is.
        int leftIconResourceId = typedArray.getResourceId(8, -1);
        rightIconResourceId = typedArray.getResourceId(10, Paladin.trace(R.drawable.epassport_account_ic_clear_enabled));
        leftIconBitmap = com.meituan.epassport.base.utils.ViewUtils.generateBitmapFromId(getContext(), leftMaxIconSize, leftIconResourceId);
        rightIconBitmap = com.meituan.epassport.base.utils.ViewUtils.generateBitmapFromId(getContext(), rightMaxIconSize, rightIconResourceId);
        cleanContentFirstTime = typedArray.getBoolean(3, false);
        typedArray.recycle();

        // Index 2 is the right compound drawable from XML; it must be read here, because
        // inflateDrawable then sets only a right drawable and drops the others.
        originDrawable = getCompoundDrawables()[2];
        // Order matters: initTextPadding needs leftIconPadding and leftIconBitmap from above,
        // initPaint needs the line colour and height, inflateDrawable needs originDrawable.
        initTextPadding(context, attrs);
        initPaint();
        inflateDrawable();
        initImeAction();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setImportantForAutofill(IMPORTANT_FOR_AUTOFILL_NO);
        }
    }

    private void initImeAction() {
        setOnEditorActionListener((v, actionId, event) -> {
            // For GO with a forward-focus id set, clicks that view, looked up from the root view,
            // and consumes the action; otherwise returns false so default handling runs.
            if (actionId == EditorInfo.IME_ACTION_GO && getNextFocusForwardId() != -1) {
                getRootView().findViewById(getNextFocusForwardId()).performClick();
                return true;
            }
            return false;
        });
    }

    public void inflateDrawable() {
        // Hiding also zeroes the right icon padding, so the painted icon moves out to the edge.
        rightCompoundDrawable = drawableVisibility ? originDrawable : null;
        rightIconPadding = drawableVisibility ? configuredRightIconPadding : 0;
        setCompoundDrawablesWithIntrinsicBounds(null, null, rightCompoundDrawable, null);
    }


    /**
     * Flips from false to true on the first draw with a left icon, so the padding shift in onDraw
     * happens only once.
     */
    public AtomicBoolean firstSetCursor = new AtomicBoolean(false);

    private void initPaint() {
        bitmapPaint = new Paint();
        bitmapPaint.setStyle(Paint.Style.FILL);

        bottomLinePaint = new Paint();
        bottomLinePaint.setStyle(Paint.Style.FILL);
        bottomLinePaint.setColor(bottomLineColor);
        // Stroke width is at least half a dp: at density 2 that is 1 px, so a configured 0 becomes
        // 1 and a configured 3 stays 3.
        int lineHeight = bottomLineHeight > com.meituan.epassport.base.utils.ViewUtils.dp2px(getContext(), 0.5F)
                ? bottomLineHeight : com.meituan.epassport.base.utils.ViewUtils.dp2px(getContext(), 0.5F);
        bottomLinePaint.setStrokeWidth(lineHeight);
    }

    /***
     * 重置Padding / Cursor左Padding
     */
    private void initTextPadding(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.padding, android.R.attr.paddingLeft, android.R.attr.paddingTop, android.R.attr.paddingRight, android.R.attr.paddingBottom
        });
        // The general padding is the fallback for each side: padding 8 with paddingLeft 4 gives
        // left 4 and the other sides 8.
        final int padding = typedArray.getDimensionPixelSize(0, 0);
        innerPaddingLeft = typedArray.getDimensionPixelSize(1, padding);
        innerPaddingTop = typedArray.getDimensionPixelSize(2, padding);
        innerPaddingRight = typedArray.getDimensionPixelSize(3, padding);
        innerPaddingBottom = typedArray.getDimensionPixelSize(4, padding);
        // Text starts past the icon, e.g. icon padding 24 + left padding 4 + bitmap width 48 = 76
        // px.
        cursorLeftPadding = leftIconPadding + innerPaddingLeft + (leftIconBitmap != null ? leftIconBitmap.getWidth() : 0);
        typedArray.recycle();
    }

    /**
     * 绘制BitMap的上下边距
     */
    private int computeTopPadding(Bitmap bitmap) {
        // Centres vertically: a view height of 120 and a bitmap 48 high give 36.
        return (getHeight() - bitmap.getHeight()) / 2;
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Adding scrollX keeps the icons and divider fixed while the text scrolls sideways.
        int scrollX = getScrollX();
        if (leftIconBitmap != null) {
            canvas.drawBitmap(leftIconBitmap, innerPaddingLeft + scrollX, computeTopPadding(leftIconBitmap), bitmapPaint);
        }
        // The right icon is painted only while the field has focus and holds text.
        if (rightIconBitmap != null && !TextUtils.isEmpty(getText()) && hasFocus()) {
            // With width 600, padding 24, bitmap 48 and compound padding 20, the icon's left edge
            // is 508.
            float left = getWidth() - rightIconPadding - rightIconBitmap.getWidth() - getCompoundPaddingRight();
            canvas.drawBitmap(rightIconBitmap, left + scrollX, computeTopPadding(rightIconBitmap), bitmapPaint);
        }
        if (hasBottomLine) {
            float startX = bottomLineLeftPadding;
            float stopY = getHeight() - bottomLineHeight;
            float stopX = getRight();
            canvas.drawLine(scrollX + startX, stopY, scrollX + stopX, stopY, bottomLinePaint);
        }
        // Called after the custom painting so the text draws on top of it.
        super.onDraw(canvas);

        if (leftIconBitmap != null && firstSetCursor.compareAndSet(false, true)) {
            // setPadding runs after the first draw, so that first frame is laid out with the XML
            // padding.
            setPadding(cursorLeftPadding, innerPaddingTop, innerPaddingRight, innerPaddingBottom);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Rebuilt on every event because width, padding and icon visibility can change between
        // gestures.
        computeClickArea();
        boolean inside = isEnabled()
                && event.getY() > 0
                && event.getY() < getHeight()
                && event.getX() < getWidth();

        if (inside) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Consuming the down keeps the text view from moving the cursor or opening the
                    // keyboard for a tap on the icon.
                    if (isInClickArea(event)) {
                        clickAreaClicking = true;
                        clickAreaTouched = true;
                        return true;
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Leaving the strip cancels the click, but the gesture stays consumed.
                    if (clickAreaClicking && !isInClickArea(event)) {
                        clickAreaClicking = false;
                    }
                    if (clickAreaTouched) {
                        return true;
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                    clickAreaTouched = false;
                    clickAreaClicking = false;
                    break;
                case MotionEvent.ACTION_UP:
                    // If the bitmap and drawable rectangles overlap, one up can fire both
                    // callbacks.
                    if (clickAreaClicking) {
                        if (hasFocus() && insideRightBitmap(event)) {
                            onRightBitmapClick();
                        }
                        if (insideRightCompoundDrawable(event)) {
                            if (onRightCompoundDrawableListen != null) {
                                onRightCompoundDrawableListen.onClick(this);
                            }
                        }
                        clickAreaClicking = false;
                    }
                    if (clickAreaTouched) {
                        clickAreaTouched = false;
                        return true;
                    }
                default:
                    break;
            }
        }

        // getOffsetForPosition returns -1 while there is no text layout, and the event is then
        // reported as not handled.
        if (getOffsetForPosition(event.getX(), event.getY()) < 0) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    public boolean insideRightBitmap(MotionEvent event) {
        float eventX = event.getX();
        float eventY = event.getY();
        float left = rightClickArea[0];
        // When a compound drawable widens the right padding, the area ends half the icon padding
        // past the icon, so it does not reach the drawable; otherwise it runs to the view's width.
        float right = getCompoundPaddingRight() != getPaddingRight() ? getRightIconWidth() + rightClickArea[0] + rightIconPadding / 2f : getWidth();
        RectF rect = new RectF(left, 0, right, rightClickArea[3]);
        return rect.contains(eventX, eventY);
    }

    private boolean insideRightCompoundDrawable(MotionEvent event) {
        if (rightCompoundDrawable == null) {
            return false;
        }
        float right = rightClickArea[2];
        // Starts half the icon padding, in integer division, plus 2 px left of the compound
        // padding area: width 600, compound padding 60 and padding 24 give 526.
        float left = getWidth() - getCompoundPaddingRight() - rightIconPadding / 2 - 2;
        RectF rect = new RectF(left, 0, right, rightClickArea[3]);
        return rect.contains(event.getX(), event.getY());
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void computeClickArea() {
        rightClickArea = new float[4];
        // The 4 px of slack make the strip a little wider than the icon plus its padding.
        float left = getWidth() - rightIconPadding - getCompoundPaddingRight() - getRightIconWidth() - 4;
        float rightPadding = getWidth();
        float bottomPadding = getHeight();
        rightClickArea[0] = left;
        rightClickArea[1] = 0;
        rightClickArea[2] = rightPadding;
        rightClickArea[3] = bottomPadding;
    }

    private boolean isInClickArea(MotionEvent event) {
        // Null only before the first touch event has run computeClickArea.
        if (rightClickArea == null) {
            return false;
        }
        RectF rect = new RectF(rightClickArea[0], rightClickArea[1], rightClickArea[2], rightClickArea[3]);
        return rect.contains(event.getX(), event.getY());
    }

    private int getRightIconWidth() {
        if (rightIconBitmap == null) {
            return 0;
        }
        return rightIconBitmap.getWidth();
    }

    /**
     * Also restores or zeroes rightIconPadding through inflateDrawable.
     */
    public void setRightCompoundDrawableVisibility(boolean visibility) {
        drawableVisibility = visibility;
        inflateDrawable();
    }

    /**
     * The new drawable is shown right away unless the right drawable is hidden.
     */
    public void setToggleDrawable(Drawable originDrawable) {
        this.originDrawable = originDrawable;
        inflateDrawable();
    }

    public void setOnRightCompoundDrawableListen(OnRightCompoundDrawableListen onRightCompoundDrawableListen) {
        this.onRightCompoundDrawableListen = onRightCompoundDrawableListen;
    }
}
