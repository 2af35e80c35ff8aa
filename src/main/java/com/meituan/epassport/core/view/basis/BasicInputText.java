/*
 * An autocomplete text field that paints its own left icon, a right icon and an optional bottom
 * line, and turns taps near its right edge into callbacks. The attribute-taking constructors read
 * sizes, paddings, resource ids and a color, decode both icons, then set up padding, paints and
 * the right compound drawable, in that order. onDraw paints icons and line under the text and, on
 * the first draw with a left icon, moves the text's left padding past that icon. onTouchEvent
 * rebuilds the right click area on each event and tracks one press from down to up. A press ending
 * there calls the subclass's onRightBitmapClick or the compound-drawable listener.
 */
package com.meituan.epassport.core.view.basis;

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

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 带左右图标和底部线的输入框基类
 */

public abstract class BasicInputText extends AppCompatAutoCompleteTextView {
    /**
     * Passed to PatchProxy at the top of every method: when PatchProxy reports support for the
     * call, it is dispatched there and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 输入框内容左侧图标
     */
    protected Bitmap leftIconBitmap;
    /**
     * 输入框右侧图标
     */
    protected Bitmap rightIconBitmap;
    /**
     * 是否在首次清空显示内容
     */
    protected boolean cleanContentFirstTime;
    private int leftIconPadding; // 左侧图标距离文字距离
    /**
     * Sum of the left bitmap width, leftIconPadding and innerPaddingLeft, e.g. 24 + 24 + 0 = 48
     * px; applied as the left padding once, on the first draw.
     */
    private int cursorLeftPadding; // 左侧图标加上文字距离
    private int rightIconPadding; // 右侧图标距离文字距离
    /**
     * Kept so inflateDrawable can restore rightIconPadding after hiding the drawable has set it to
     * 0.
     */
    private int originRightIconPadding; // 原右侧图标距离文字距离
    private int leftMaxIconSize; // 左侧最大图标尺寸
    private int rightMaxIconSize; // 右侧图标尺寸
    /**
     * Kept so setRightIconHalfWidth can decode the right icon again at a new size.
     */
    private int rightIconResourceId;
    private int bottomLineHeight; // 底部线宽
    public Paint bitmapPaint; // 位图画笔
    public Paint bottomLinePaint; // 下划线画笔
    private Drawable originDrawable; // 原Drawable
    private Drawable rightCompoundDrawable; // 右侧复合Drawable
    /**
     * Makes setRightIconHalfWidth resize the icon at most once.
     */
    private boolean rightSizeComputed; // 右侧图标大小是否计算
    /**
     * Set to true in every constructor before init, because inflateDrawable reads it to choose
     * between originDrawable and null.
     */
    private boolean drawableVisibility; // Drawable显示隐藏判定
    private int innerPaddingLeft, innerPaddingTop, innerPaddingRight, innerPaddingBottom; // 内边距
    private int bottomLineLeftPadding; // 底部线左侧Padding
    /**
     * Holds left, top, right, bottom of the tappable right strip; rebuilt on each touch event and
     * null until the first one.
     */
    private float[] rightClickArea; // 右侧点击区域
    /**
     * Stays true for the whole gesture that began in the click area, so its move and up events are
     * consumed too.
     */
    private boolean clickAreaTouched; // 是否点击区触摸
    /**
     * Cleared once the finger leaves the click area, which cancels the click while the gesture
     * stays consumed.
     */
    private boolean clickAreaClicking; // 是否点击区在点击
    private OnRightCompoundDrawableListen onRightCompoundDrawableListen;
    private boolean hasBottomLine; // 是否显示底部线
    @ColorInt
    private int bottomLineColor; // 底部线颜色
    /**
     * compareAndSet on this flag makes the cursor padding change in onDraw happen only once.
     */
    private AtomicBoolean firstSetCursor; // 第一次设置cursor

    /**
     * Unlike the other constructors this one skips init, so no attributes are read: both bitmaps
     * stay null, hasBottomLine stays false and no paint is created, leaving onDraw to draw only
     * the text.
     */
    public BasicInputText(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b2ae133511d04c9fe6c87d34cf5432d3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b2ae133511d04c9fe6c87d34cf5432d3");
            return;
        }
        drawableVisibility = true;
        firstSetCursor = new AtomicBoolean(false);
    }

    public BasicInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "36c347eb1a4ca29ca5c2d3c2281740bc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "36c347eb1a4ca29ca5c2d3c2281740bc");
            return;
        }
        drawableVisibility = true;
        firstSetCursor = new AtomicBoolean(false);
        init(context, attrs);
    }

    public BasicInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Object[] objArr = {context, attrs, Integer.valueOf(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "87ffbeac13b93ed4ea56573def5fee40", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "87ffbeac13b93ed4ea56573def5fee40");
            return;
        }
        drawableVisibility = true;
        firstSetCursor = new AtomicBoolean(false);
        init(context, attrs);
    }

    public boolean isDrawableVisibility() {
        return drawableVisibility;
    }

    /**
     * The index passed to each TypedArray getter is the position of that attribute in the array
     * built below, e.g. 0 is the left max icon size and 10 the clear-first-time flag.
     */
    private void init(Context context, AttributeSet attrs) {
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a56be471935853909d3f43e712e75a88", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a56be471935853909d3f43e712e75a88");
            return;
        }
        // 获取 attr
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{R.attr.input_left_max_icon_size, R.attr.input_right_max_icon_size, R.attr.left_icon_padding, R.attr.right_icon_padding, R.attr.left_icon_resource_id, R.attr.right_icon_resource_id, R.attr.bottom_line_width, R.attr.bottom_line_left_padding, R.attr.has_bottom_line, R.attr.bottom_line_color, R.attr.clear_content_first_time});
        leftMaxIconSize = attributes.getDimensionPixelSize(0, getResources().getDimensionPixelSize(R.dimen.dp_24));
        rightMaxIconSize = attributes.getDimensionPixelSize(1, getResources().getDimensionPixelSize(R.dimen.dp_24));
        leftIconPadding = attributes.getDimensionPixelSize(2, getResources().getDimensionPixelSize(R.dimen.dp_24));
        rightIconPadding = attributes.getDimensionPixelSize(3, getResources().getDimensionPixelSize(R.dimen.dp_12));
        originRightIconPadding = rightIconPadding;
        bottomLineLeftPadding = attributes.getDimensionPixelSize(7, getResources().getDimensionPixelSize(R.dimen.dp_12));
        // Falls back to a half-dp line when no bottom line width is given.
        bottomLineHeight = attributes.getDimensionPixelSize(6, ViewUtils.dp2px(getContext(), 0.5f));
        hasBottomLine = attributes.getBoolean(8, true);
        bottomLineColor = attributes.getColor(9, getResources().getColor(R.color.biz_divider_color));
        // -1 when the attribute is absent; what generateBitmapFromId then returns is up to
        // ViewUtils.
        final int leftIconResourceId = attributes.getResourceId(4, -1);
        // Without an explicit right icon, the id resolved by PaladinResolver for the clear icon is
        // used.
        rightIconResourceId = attributes.getResourceId(5, PaladinResolver.resolve(R.drawable.biz_account_ic_clear_enabled));
        leftIconBitmap = ViewUtils.generateBitmapFromId(getContext(), leftMaxIconSize, leftIconResourceId);
        rightIconBitmap = ViewUtils.generateBitmapFromId(getContext(), rightMaxIconSize, rightIconResourceId);
        cleanContentFirstTime = attributes.getBoolean(10, false);
        attributes.recycle();
        // Index 2 of getCompoundDrawables is the right drawable; it is captured here before
        // inflateDrawable replaces the compound drawables.
        originDrawable = getCompoundDrawables()[2];
        // 初始化
        initTextPadding(context, attrs);
        initPaint();
        inflateDrawable();
        // On Android Q and later the field opts out of autofill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }
    }

    /**
     * 设置右侧图标icon 为一半
     */
    private void setRightIconHalfWidth() {
        // Uses half the current view width, e.g. 300 for a 600 px wide view, as the size passed
        // when decoding the right icon again; before layout getWidth is 0.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "20d9cb1bb04563cf24ee5717277f9dc3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "20d9cb1bb04563cf24ee5717277f9dc3");
        } else if (!rightSizeComputed) {
            // default halfSize
            rightMaxIconSize = getWidth() / 2;
            rightIconBitmap = ViewUtils.generateBitmapFromId(getContext(), rightMaxIconSize, rightIconResourceId);
            rightSizeComputed = true;
        }
    }

    /**
     * 设置右侧 drawable， 右侧图标只有 Drawable 显示与隐藏
     */
    public void inflateDrawable() {
        // Called from init and from both public setters so the compound drawable and right padding
        // always follow drawableVisibility.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ca62129f378b17f2456d9feca5fadbaa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ca62129f378b17f2456d9feca5fadbaa");
            return;
        }
        rightCompoundDrawable = drawableVisibility ? originDrawable : null;
        // A hidden drawable also drops the gap, moving the right bitmap and its click area flush
        // to the compound padding.
        rightIconPadding = drawableVisibility ? originRightIconPadding : 0;
        // This call sets all four compound drawables, so any left, top or bottom compound drawable
        // is cleared.
        setCompoundDrawablesWithIntrinsicBounds(null, null, rightCompoundDrawable, null);
    }

    private void initPaint() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c77e5d615b80a724004bb2b2425789a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c77e5d615b80a724004bb2b2425789a6");
            return;
        }
        bitmapPaint = new Paint();
        bitmapPaint.setStyle(Paint.Style.FILL);
        bottomLinePaint = new Paint();
        bottomLinePaint.setStyle(Paint.Style.FILL);
        bottomLinePaint.setColor(bottomLineColor);
        // Stroke width is at least 0.5 dp; a configured height of 0 draws a 0.5 dp line.
        int mBottomLineHeight = bottomLineHeight > ViewUtils.dp2px(getContext(), 0.5f) ? bottomLineHeight : ViewUtils.dp2px(getContext(), 0.5f);
        bottomLinePaint.setStrokeWidth(mBottomLineHeight);
    }

    private void initTextPadding(Context context, AttributeSet attrs) {
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "42135b7e0f834908269534a8c0e4bfab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "42135b7e0f834908269534a8c0e4bfab");
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.padding,
                android.R.attr.paddingLeft,
                android.R.attr.paddingTop,
                android.R.attr.paddingRight,
                android.R.attr.paddingBottom
        });
        // 获取 padding
        int padding = ta.getDimensionPixelSize(0, 0);
        // android:padding is the fallback for every side and an explicit side wins, e.g. padding 8
        // and paddingLeft 16 give left 16 and 8 on the other three sides.
        innerPaddingLeft = ta.getDimensionPixelSize(1, padding);
        innerPaddingTop = ta.getDimensionPixelSize(2, padding);
        innerPaddingRight = ta.getDimensionPixelSize(3, padding);
        innerPaddingBottom = ta.getDimensionPixelSize(4, padding);
        // 计算 cursor 位置
        int cursorLeftIconSize = (leftIconBitmap != null ? leftIconBitmap.getWidth() : 0);
        cursorLeftPadding = cursorLeftIconSize + leftIconPadding + innerPaddingLeft;
        ta.recycle();
    }

    private int computeTopPadding(Bitmap bitmap) {
        Object[] objArr = {bitmap};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cc13cab6852f3c6c054ce1712a1d0363", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cc13cab6852f3c6c054ce1712a1d0363")).intValue();
        }
        // Centers the bitmap vertically, e.g. height 120 and bitmap 48 give 36; a bitmap taller
        // than the view gives a negative offset.
        return (getHeight() - bitmap.getHeight()) / 2;
    }

    /**
     * Runs on every redraw and paints the icons and bottom line before super, so the text is drawn
     * on top of them.
     */
    @Override
    public void onDraw(Canvas canvas) {
        Object[] objArr = {canvas};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1f40c857e679910493625693a3aeb034", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1f40c857e679910493625693a3aeb034");
            return;
        }
        // The canvas is already translated by the horizontal scroll, so adding scrollX keeps icons
        // and line fixed while long text scrolls.
        int scrollX = getScrollX();
        if (leftIconBitmap != null) {
            canvas.drawBitmap(leftIconBitmap, scrollX + innerPaddingLeft, computeTopPadding(leftIconBitmap), bitmapPaint);
        }
        // The right icon appears only while the field has focus and holds text.
        if (rightIconBitmap != null && !TextUtils.isEmpty(getText()) && hasFocus()) {
            // 右侧图标绘制在右侧复合 padding 和图标间距的左边
            int startX = getWidth() - rightIconPadding - rightIconBitmap.getWidth() - getCompoundPaddingRight();
            canvas.drawBitmap(rightIconBitmap, scrollX + startX, computeTopPadding(rightIconBitmap), bitmapPaint);
        }
        if (hasBottomLine) {
            // The line runs from bottomLineLeftPadding to getRight(), at bottomLineHeight above
            // the bottom edge.
            float startX = bottomLineLeftPadding;
            float stopY = getHeight() - bottomLineHeight;
            float stopX = getRight();
            canvas.drawLine(startX + scrollX, stopY, stopX + scrollX, stopY, bottomLinePaint);
        }
        super.onDraw(canvas);
        // 只需在初始化的时候显示 leftIcon 的时候设置 cursor padding
        if (leftIconBitmap != null && firstSetCursor.compareAndSet(false, true)) {
            // Changing the padding here shifts the text and cursor past the left icon; top, right
            // and bottom are set again from the attribute values.
            setPadding(cursorLeftPadding, innerPaddingTop, innerPaddingRight, innerPaddingBottom);
        }
    }

    /**
     * 触摸事件，点击右侧区域时由本控件处理
     *
     * @param event 触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches inside the right strip are consumed from down to up; any other touch goes
        // through the offset check and then to the superclass.
        Object[] objArr = {event};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "447ee7602c4a494504021fa9885c4d95", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "447ee7602c4a494504021fa9885c4d95")).booleanValue();
        }
        // Rebuilt on every event because width, paddings and the right icon can change between
        // gestures.
        computeClickArea();
        // Events below, above or right of the view, or on a disabled view, skip the click tracking
        // and go straight to the offset check.
        boolean touchScroll = isEnabled() && event.getY() > 0 && event.getY() < getHeight() && event.getX() < getWidth();
        // ClickArea
        if (touchScroll) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Returning true keeps this down event from the superclass, so pressing in the
                    // right strip does not move the cursor.
                    if (isInClickArea(event)) {
                        clickAreaClicking = true;
                        clickAreaTouched = true;
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Once the finger leaves the strip, lifting it later triggers nothing, yet the
                    // move is still consumed below.
                    if (clickAreaClicking && !isInClickArea(event)) {
                        clickAreaClicking = false;
                    }
                    if (clickAreaTouched) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (clickAreaClicking) {
                        // Both checks run independently, so a single tap can fire the bitmap
                        // callback and the compound-drawable listener if both regions contain it;
                        // the bitmap callback also needs focus.
                        if (hasFocus() && insideRightBitmap(event)) {
                            onRightBitmapClick();
                        }
                        // 右侧复合图标点击
                        if (insideRightCompoundDrawable(event) && onRightCompoundDrawableListen != null) {
                            onRightCompoundDrawableListen.onClick(this);
                        }
                        clickAreaClicking = false;
                    }
                    // Only a gesture that started in the strip consumes its up event; otherwise
                    // the up reaches the superclass.
                    if (clickAreaTouched) {
                        clickAreaTouched = false;
                        return true;
                    } else {
                        clickAreaTouched = false;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancel clears both flags and then falls through to the offset check and
                    // the superclass.
                    clickAreaTouched = false;
                    clickAreaClicking = false;
                    break;
                default:
                    break;
            }
        }
        // 文字无法点中处理
        if (getOffsetForPosition(event.getX(), event.getY()) < 0) return false;
        // Reached only when getOffsetForPosition gives a non-negative offset; a negative one makes
        // the method return false without calling the superclass.
        return super.onTouchEvent(event);
    }

    // 右侧点击监听事件都处于在右侧 Bitmap 附近
    // 点击区域包含右侧 Bitmap 和右侧 Drawable

    /**
     * 是否点击在右侧 Bitmap 区域
     *
     * @param event 触摸事件
     */
    public boolean insideRightBitmap(MotionEvent event) {
        // Relies on rightClickArea, which onTouchEvent rebuilds before calling this.
        Object[] objArr = {event};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fcf12e2175e8de1595e55fbf41ed50b1", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fcf12e2175e8de1595e55fbf41ed50b1")).booleanValue();
        }
        float x = event.getX();
        float y = event.getY();
        // When compound padding right differs from padding right, a right compound drawable takes
        // space and the region ends halfway into the icon gap, e.g. 464 + 48 + 12 = 524; otherwise
        // it reaches the full width.
        float left = rightClickArea[0];
        // 只响应点击Bitmap区域，此区域包含Padding，从Bitmap位置加上一半右侧Padding
        float right = (getCompoundPaddingRight() != getPaddingRight()) ? left + getRightIconWidth() + (rightIconPadding / 2f) : getWidth();
        float top = 0f;
        float bottom = rightClickArea[3];
        RectF clickArea = new RectF(left, top, right, bottom);
        return clickArea.contains(x, y);
    }

    /**
     * 是否点击右侧复合图标
     *
     * @param event 触摸事件
     */
    private boolean insideRightCompoundDrawable(MotionEvent event) {
        // Always false while the drawable is hidden, because inflateDrawable then sets
        // rightCompoundDrawable to null.
        Object[] objArr = {event};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1338dec552df1c74014ae017b256138d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1338dec552df1c74014ae017b256138d")).booleanValue();
        }
        if (rightCompoundDrawable == null) return false;
        float right = rightClickArea[2];
        // Integer division halves the gap, e.g. 600 - 60 - 24/2 - 2 = 526 for width 600, compound
        // padding 60 and gap 24.
        float left = getWidth() - getCompoundPaddingRight() - (rightIconPadding / 2) - 2;
        float top = 0f;
        float bottom = rightClickArea[3];
        RectF clickArea = new RectF(left, top, right, bottom);
        return clickArea.contains(event.getX(), event.getY());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Object[] objArr = {Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0c0a6d12046f766417f8856b1c071d0b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0c0a6d12046f766417f8856b1c071d0b");
        } else {
            // Measurement is left entirely to the superclass.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void computeClickArea() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "27e0ad75525ef3848fd232e6db59f62d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "27e0ad75525ef3848fd232e6db59f62d");
            return;
        }
        // A new array on each call, so each touch event sees bounds for the current size.
        rightClickArea = new float[4];
        // 左区域
        final float left = getWidth() - rightIconPadding - getCompoundPaddingRight() - getRightIconWidth() - 4f;
        // 右区域
        final float right = getWidth();
        // 下区域
        final float bottom = getHeight();
        // The strip starts 4 px left of the right icon, e.g. 600 - 24 - 60 - 48 - 4 = 464, and
        // covers the full height up to the right edge.
        rightClickArea[0] = left;
        rightClickArea[1] = 0f;
        rightClickArea[2] = right;
        rightClickArea[3] = bottom;
    }

    /**
     * 点击事件是否在右侧区域，包含复合图标和其左侧区域
     *
     * @param event 触摸事件
     */
    private boolean isInClickArea(MotionEvent event) {
        Object[] objArr = {event};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e2ab22630949328fe2ccba32fb38b501", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e2ab22630949328fe2ccba32fb38b501")).booleanValue();
        }
        // Null before the first touch event, so nothing counts as inside.
        if (rightClickArea == null) return false;
        RectF clickArea = new RectF(rightClickArea[0], rightClickArea[1], rightClickArea[2], rightClickArea[3]);
        return clickArea.contains(event.getX(), event.getY());
    }

    private int getRightIconWidth() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6c9c9055a45bb623292efedc4741a94f", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6c9c9055a45bb623292efedc4741a94f")).intValue();
        }
        // Zero when there is no right bitmap, so the click area then starts at the gap before the
        // compound padding.
        if (rightIconBitmap != null) return rightIconBitmap.getWidth();
        return 0;
    }

    /**
     * 公开设置或取消Drawable的显示与隐藏
     *
     * @param drawableVisibility 是否显示Drawable
     */
    public void setRightCompoundDrawableVisibility(boolean drawableVisibility) {
        Object[] objArr = {Byte.valueOf(drawableVisibility ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "df9a79a26d07d27dbde327c0b3f50628", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "df9a79a26d07d27dbde327c0b3f50628");
            return;
        }
        // Stored before inflateDrawable runs, since inflateDrawable reads this field.
        this.drawableVisibility = drawableVisibility;
        inflateDrawable();
    }

    /**
     * 替换右侧复合 Drawable
     */
    public void setToggleDrawable(Drawable drawable) {
        Object[] objArr = {drawable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f1ba29c8012232695c655afb231d5691", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f1ba29c8012232695c655afb231d5691");
            return;
        }
        // While drawableVisibility is false the new drawable is only stored and appears once
        // visibility is turned back on.
        originDrawable = drawable;
        inflateDrawable();
    }

    public void setOnRightCompoundDrawableListen(OnRightCompoundDrawableListen onRightCompoundDrawableListen) {
        // A single listener is kept; a new one replaces it and null turns the compound-drawable
        // click off.
        this.onRightCompoundDrawableListen = onRightCompoundDrawableListen;
    }

    public interface OnRightCompoundDrawableListen {
        /**
         * Receives this text field as the view argument.
         */
        void onClick(View view);
    }

    // 右侧 Bitmap 点击后函数调用
    public abstract void onRightBitmapClick();
}
