/*
 * An auto-complete text field that can show a row of icons on its left and right sides and a
 * column of icons above and below its text, each icon with its own click listener. Each side's
 * setter renders that side's drawables into one merged bitmap, records each icon's rectangle
 * inside it, and resets the view padding through the overridden padding getters so the text clears
 * the icons. onDraw places each merged bitmap inside its side strip according to its gravity and
 * stores that on-view position as the hotspot. onTouchEvent shifts touch points by the scroll
 * offset, remembers the side hit on ACTION_DOWN, and on ACTION_UP calls the listener of the icon
 * under the finger only if the release lands on that same side. The paddings captured at
 * construction are the base for every padding and strip calculation.
 */
package com.meituan.epassport.widgets.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Locale;

/**
 * Every public setter returns this, so the calls for the four sides can be chained.
 */
public class MultipleDrawableEditText extends AppCompatAutoCompleteTextView {

    /**
     * Used only as the log tag for the ACTION_UP trace in onTouchEvent.
     */
    public static final String TAG;

    static {
        TAG = MultipleDrawableEditText.class.getSimpleName();
    }

    /**
     * Resolved from dimension resources in each constructor; init uses these values as fallbacks
     * for attributes missing from the layout.
     */
    protected int DRAWABLE_PADDING_DEFAULT;
    protected int DRAWABLE_SPACE_DEFAULT;
    protected int DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
    /**
     * The gap between a side's icon strip and the text: onDraw ends the left strip at
     * getPaddingLeft() - drawablePaddingLeft, so this many pixels remain between the strip and the
     * text.
     */
    private int drawablePaddingLeft;
    private int drawablePaddingTop;
    private int drawablePaddingRight;
    private int drawablePaddingBottom;
    /**
     * The gap between two neighbouring icons on the same side. It is added after every icon and
     * subtracted once at the end, so n icons get n - 1 gaps.
     */
    private int drawableSpaceLeft;
    private int drawableSpaceTop;
    private int drawableSpaceRight;
    private int drawableSpaceBottom;
    /**
     * The width and height that the short setters give to every icon. A two-argument setter call
     * therefore draws all icons of that side at this one size, whatever their intrinsic sizes.
     */
    private int drawablesWidth;
    private int drawablesHeight;

    /**
     * Holds the raw paddings read in init. The overridden getters add the icon sizes to these
     * stored values rather than to the view's current padding, so repeated setPadding calls never
     * count the icons twice.
     */
    private Rect padding;
    /**
     * Reused by onDraw for each side's strip so drawing allocates no Rect.
     */
    private Rect availableRect;

    /**
     * Each stays null until its side's setter gets a non-empty array. The touch code checks for
     * null; onDraw relies on the matching multipleDrawable flag.
     */
    private MergeDrawable mergeDrawableLeft, mergeDrawableTop, mergeDrawableRight, mergeDrawableBottom;

    // Side pressed on ACTION_DOWN: 1 left, 2 top, 3 right, 4 bottom, -1 none
    public int pressedLocation;
    /**
     * True only while that side holds a non-empty drawable array. These flags gate drawing in
     * onDraw and choose between widened and original padding in setPadding().
     */
    public boolean multipleDrawableBottom;
    public boolean multipleDrawableTop;
    public boolean multipleDrawableRight;
    public boolean multipleDrawableLeft;

    public static final boolean IS_DEBUG = false;

    /**
     * Set to false by every constructor; reSize(Rect, MergeDrawable) does nothing unless it is
     * true.
     */
    private boolean reSize;

    /**
     * Kept so the padding getters can sum the icon sizes after the merged bitmaps are built.
     */
    private Drawable[] tops;
    private Drawable[] lefts;
    private Drawable[] rights;
    private Drawable[] bottoms;

    /**
     * Row i holds {width, height} for icon i. A null array or null row makes the code fall back to
     * that drawable's intrinsic size.
     */
    private int[][] topSize;
    private int[][] leftSize;
    private int[][] rightSize;
    private int[][] bottomSize;

    private Paint debugPaint;

    /**
     * The three constructors set the same defaults. They must run before init(...), because init
     * reads the DRAWABLE_*_DEFAULT values as fallbacks.
     */
    public MultipleDrawableEditText(Context context) {
        super(context);
        DRAWABLE_PADDING_DEFAULT = getResources().getDimensionPixelSize(R.dimen.dp_3);
        DRAWABLE_SPACE_DEFAULT = getResources().getDimensionPixelSize(R.dimen.dp_5);
        DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT = getResources().getDimensionPixelSize(R.dimen.dp_15);
        drawablePaddingLeft = DRAWABLE_PADDING_DEFAULT;
        drawableSpaceLeft = DRAWABLE_SPACE_DEFAULT;
        drawablePaddingTop = DRAWABLE_PADDING_DEFAULT;
        drawableSpaceTop = DRAWABLE_SPACE_DEFAULT;
        drawablePaddingRight = DRAWABLE_PADDING_DEFAULT;
        drawableSpaceRight = DRAWABLE_SPACE_DEFAULT;
        drawablePaddingBottom = DRAWABLE_PADDING_DEFAULT;
        drawableSpaceBottom = DRAWABLE_SPACE_DEFAULT;
        drawablesWidth = DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
        drawablesHeight = DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
        reSize = false;
        availableRect = new Rect();
        init(null);
    }

    public MultipleDrawableEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        DRAWABLE_PADDING_DEFAULT = getResources().getDimensionPixelSize(R.dimen.dp_3);
        DRAWABLE_SPACE_DEFAULT = getResources().getDimensionPixelSize(R.dimen.dp_5);
        DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT = getResources().getDimensionPixelSize(R.dimen.dp_15);
        drawablePaddingLeft = DRAWABLE_PADDING_DEFAULT;
        drawableSpaceLeft = DRAWABLE_SPACE_DEFAULT;
        drawablePaddingTop = DRAWABLE_PADDING_DEFAULT;
        drawableSpaceTop = DRAWABLE_SPACE_DEFAULT;
        drawablePaddingRight = DRAWABLE_PADDING_DEFAULT;
        drawableSpaceRight = DRAWABLE_SPACE_DEFAULT;
        drawablePaddingBottom = DRAWABLE_PADDING_DEFAULT;
        drawableSpaceBottom = DRAWABLE_SPACE_DEFAULT;
        drawablesWidth = DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
        drawablesHeight = DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
        reSize = false;
        availableRect = new Rect();
        init(attrs);
    }

    public MultipleDrawableEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DRAWABLE_PADDING_DEFAULT = getResources().getDimensionPixelSize(R.dimen.dp_3);
        DRAWABLE_SPACE_DEFAULT = getResources().getDimensionPixelSize(R.dimen.dp_5);
        DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT = getResources().getDimensionPixelSize(R.dimen.dp_15);
        drawablePaddingLeft = DRAWABLE_PADDING_DEFAULT;
        drawableSpaceLeft = DRAWABLE_SPACE_DEFAULT;
        drawablePaddingTop = DRAWABLE_PADDING_DEFAULT;
        drawableSpaceTop = DRAWABLE_SPACE_DEFAULT;
        drawablePaddingRight = DRAWABLE_PADDING_DEFAULT;
        drawableSpaceRight = DRAWABLE_SPACE_DEFAULT;
        drawablePaddingBottom = DRAWABLE_PADDING_DEFAULT;
        drawableSpaceBottom = DRAWABLE_SPACE_DEFAULT;
        drawablesWidth = DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
        drawablesHeight = DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
        reSize = false;
        availableRect = new Rect();
        init(attrs);
    }

    /**
     * Called once from each constructor, after the defaults are set. With a null AttributeSet the
     * constructor defaults stay in place.
     */
    private void init(AttributeSet attrs) {
        debugPaint = new Paint();
        debugPaint.setColor(Color.RED);
        debugPaint.setStrokeWidth(3);
        // Calling super directly skips this class's overridden getters, so the stored values are
        // the plain paddings without any icon sizes.
        padding = new Rect(super.getPaddingLeft(), super.getPaddingTop(), super.getPaddingRight(), super.getPaddingBottom());
        if (attrs != null) {
            // The TypedArray indices follow this array's order, not the attribute names. That is
            // why spaceRight is read at index 5 and spaceTop at index 6 below.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, new int[]{
                    R.attr.mdet_drawablePaddingLeft,
                    R.attr.mdet_drawablePaddingTop,
                    R.attr.mdet_drawablePaddingRight,
                    R.attr.mdet_drawablePaddingBottom,
                    R.attr.mdet_drawableSpaceLeft,
                    R.attr.mdet_drawableSpaceRight,
                    R.attr.mdet_drawableSpaceTop,
                    R.attr.mdet_drawableSpaceBottom,
                    R.attr.mdet_drawablesWidth,
                    R.attr.mdet_drawablesHeight});
            drawablePaddingLeft = typedArray.getDimensionPixelSize(0, DRAWABLE_PADDING_DEFAULT);
            drawablePaddingTop = typedArray.getDimensionPixelSize(1, DRAWABLE_PADDING_DEFAULT);
            drawablePaddingRight = typedArray.getDimensionPixelSize(2, DRAWABLE_PADDING_DEFAULT);
            drawablePaddingBottom = typedArray.getDimensionPixelSize(3, DRAWABLE_PADDING_DEFAULT);
            drawableSpaceLeft = typedArray.getDimensionPixelSize(4, DRAWABLE_SPACE_DEFAULT);
            drawableSpaceTop = typedArray.getDimensionPixelSize(6, DRAWABLE_SPACE_DEFAULT);
            drawableSpaceRight = typedArray.getDimensionPixelSize(5, DRAWABLE_SPACE_DEFAULT);
            drawableSpaceBottom = typedArray.getDimensionPixelSize(7, DRAWABLE_SPACE_DEFAULT);
            drawablesWidth = typedArray.getDimensionPixelSize(8, DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT);
            drawablesHeight = typedArray.getDimensionPixelSize(9, DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT);
            // The TypedArray must be recycled after the reads; its values are already copied into
            // fields.
            typedArray.recycle();
        }
    }

    /**
     * Gives every left icon the default drawablesWidth x drawablesHeight size. For a null or empty
     * array the previously stored leftSize is passed on unchanged.
     */
    public MultipleDrawableEditText setLeftCompoundDrawables(@Nullable Drawable[] left, View.OnClickListener[] listener) {
        if (left != null && left.length > 0) {
            leftSize = new int[left.length][];
            for (int i = 0; i < leftSize.length; i++) {
                leftSize[i] = new int[2];
                leftSize[i][0] = drawablesWidth;
                leftSize[i][1] = drawablesHeight;
            }
        }
        return setLeftCompoundDrawables(left, leftSize, listener);

    }

    /**
     * Uses Gravity.CENTER and the side's current padding and spacing values.
     */
    public MultipleDrawableEditText setLeftCompoundDrawables(@Nullable Drawable[] left, int[][] leftSize, View.OnClickListener[] listener) {
        return setLeftCompoundDrawables(left, leftSize, Gravity.CENTER, drawablePaddingLeft, drawableSpaceLeft, listener);
    }

    /**
     * 添加一组左侧图片
     */
    public MultipleDrawableEditText setLeftCompoundDrawables(@Nullable Drawable[] left, int[][] leftSize, int gravity, int drawablePaddingLeft, int drawableSpaceLeft, View.OnClickListener[] listeners) {
        // Stores all inputs before building anything, because setPadding() below reads lefts,
        // leftSize and the spacing through getPaddingLeft(). Passing null or an empty array clears
        // the flag, so the side is no longer drawn and its padding goes back to the stored
        // original.
        this.lefts = left;
        this.drawablePaddingLeft = drawablePaddingLeft;
        this.drawableSpaceLeft = drawableSpaceLeft;
        this.leftSize = leftSize;
        this.leftDrawableListeners = listeners;
        if (left != null && left.length > 0) {
            // Left icons are laid out side by side (HORIZONTAL), so the merged bitmap is as wide
            // as the icons plus their gaps and as tall as the tallest icon.
            mergeDrawableLeft = mergeDrawables(left, OrientationMode.HORIZONTAL, leftSize, this.drawableSpaceLeft);
            multipleDrawableLeft = true;
            mergeDrawableLeft.gravity = gravity;
            // Starts at the bitmap's own size at the origin; onDraw moves it to the on-view
            // position, so until the first draw, touches are tested against this origin rectangle.
            mergeDrawableLeft.hotspot = new Rect(0, 0, mergeDrawableLeft.merge.getWidth(), mergeDrawableLeft.merge.getHeight());
        } else {
            multipleDrawableLeft = false;
        }
        // Must follow the field updates; it pushes the widened padding into the base view so the
        // text layout moves clear of the icon strip.
        setPadding();
        invalidate();
        return this;
    }

    /**
     * Same as the left short setter, applied to the right side.
     */
    public MultipleDrawableEditText setRightCompoundDrawables(@Nullable Drawable[] rights, View.OnClickListener[] rightListener) {
        if (rights != null && rights.length > 0) {
            rightSize = new int[rights.length][];
            for (int i = 0; i < rightSize.length; i++) {
                rightSize[i] = new int[2];
                rightSize[i][0] = drawablesWidth;
                rightSize[i][1] = drawablesHeight;
            }
        }
        return setRightCompoundDrawables(rights, rightSize, rightListener);
    }

    public MultipleDrawableEditText setRightCompoundDrawables(@Nullable Drawable[] rights, int[][] rightSize, View.OnClickListener[] rightListener) {
        return setRightCompoundDrawables(rights, rightSize, Gravity.CENTER, drawablePaddingRight, drawableSpaceRight, rightListener);
    }

    /**
     * Mirrors the left setter: right icons also form a horizontal row.
     */
    public MultipleDrawableEditText setRightCompoundDrawables(@Nullable Drawable[] rights, int[][] rightSize, int gravity, int drawablePaddingRight, int drawableSpaceRight, View.OnClickListener[] rightListener) {
        this.rights = rights;
        this.rightSize = rightSize;
        this.drawablePaddingRight = drawablePaddingRight;
        this.drawableSpaceRight = drawableSpaceRight;
        this.rightDrawableListeners = rightListener;
        if (rights != null && rights.length > 0) {
            mergeDrawableRight = mergeDrawables(rights, OrientationMode.HORIZONTAL, rightSize, this.drawableSpaceRight);
            multipleDrawableRight = true;
            mergeDrawableRight.gravity = gravity;
            mergeDrawableRight.hotspot = new Rect(0, 0, mergeDrawableRight.merge.getWidth(), mergeDrawableRight.merge.getHeight());
        } else {
            multipleDrawableRight = false;
        }
        setPadding();
        invalidate();
        return this;
    }

    /**
     * Same as the left short setter, applied to the top side.
     */
    public MultipleDrawableEditText setTopCompoundDrawables(@Nullable Drawable[] top, View.OnClickListener[] topListener) {
        if (top != null && top.length > 0) {
            topSize = new int[top.length][];
            for (int i = 0; i < topSize.length; i++) {
                topSize[i] = new int[2];
                topSize[i][0] = drawablesWidth;
                topSize[i][1] = drawablesHeight;
            }
        }
        return setTopCompoundDrawables(top, topSize, topListener);
    }

    public MultipleDrawableEditText setTopCompoundDrawables(@Nullable Drawable[] top, int[][] topSize, View.OnClickListener[] topListener) {
        return setTopCompoundDrawables(top, topSize, Gravity.CENTER, drawablePaddingTop, drawableSpaceTop, topListener);
    }

    /**
     * Top icons are stacked (VERTICAL), so the merged bitmap is as tall as all icons plus gaps and
     * as wide as the widest icon.
     */
    public MultipleDrawableEditText setTopCompoundDrawables(@Nullable Drawable[] top, int[][] topSize, int gravity, int drawablePaddingTop, int drawableSpaceTop, View.OnClickListener[] topListener) {
        this.tops = top;
        this.topSize = topSize;
        this.drawablePaddingTop = drawablePaddingTop;
        this.drawableSpaceTop = drawableSpaceTop;
        this.topDrawableListeners = topListener;
        if (top != null && top.length > 0) {
            mergeDrawableTop = mergeDrawables(top, OrientationMode.VERTICAL, topSize, this.drawableSpaceTop);
            multipleDrawableTop = true;
            mergeDrawableTop.gravity = gravity;
            mergeDrawableTop.hotspot = new Rect(0, 0, mergeDrawableTop.merge.getWidth(), mergeDrawableTop.merge.getHeight());
        } else {
            multipleDrawableTop = false;
        }
        setPadding();
        invalidate();
        return this;
    }

    /**
     * For a side with icons it writes back the overridden getter's sum, which is built from the
     * stored original padding, not from the base view's current value. For a side without icons it
     * restores the original. Applying it twice therefore gives the same result.
     */
    private void setPadding() {
        setPadding(multipleDrawableLeft ? getPaddingLeft() : padding.left,
                multipleDrawableTop ? getPaddingTop() : padding.top,
                multipleDrawableRight ? getPaddingRight() : padding.right,
                multipleDrawableBottom ? getPaddingBottom() : padding.bottom);
    }

    /**
     * Same as the left short setter, applied to the bottom side.
     */
    public MultipleDrawableEditText setBottomCompoundDrawables(@Nullable Drawable[] bottom, View.OnClickListener[] bottomListener) {
        if (bottom != null && bottom.length > 0) {
            bottomSize = new int[bottom.length][];
            for (int i = 0; i < bottomSize.length; i++) {
                bottomSize[i] = new int[2];
                bottomSize[i][0] = drawablesWidth;
                bottomSize[i][1] = drawablesHeight;
            }
        }
        return setBottomCompoundDrawables(bottom, bottomSize, bottomListener);
    }

    public MultipleDrawableEditText setBottomCompoundDrawables(@Nullable Drawable[] bottom, int[][] bottomSize, View.OnClickListener[] bottomListener) {
        return setBottomCompoundDrawables(bottom, bottomSize, Gravity.CENTER, drawablePaddingBottom, drawableSpaceBottom, bottomListener);
    }

    /**
     * Mirrors the top setter: bottom icons are stacked vertically.
     */
    public MultipleDrawableEditText setBottomCompoundDrawables(@Nullable Drawable[] bottom, int[][] bottomSize, int gravity, int drawablePaddingBottom, int drawableSpaceBottom, View.OnClickListener[] bottomListener) {
        this.bottoms = bottom;
        this.bottomSize = bottomSize;
        this.drawablePaddingBottom = drawablePaddingBottom;
        this.drawableSpaceBottom = drawableSpaceBottom;
        this.bottomDrawableListeners = bottomListener;
        if (bottom != null && bottom.length > 0) {
            mergeDrawableBottom = mergeDrawables(bottom, OrientationMode.VERTICAL, bottomSize, this.drawableSpaceBottom);
            multipleDrawableBottom = true;
            mergeDrawableBottom.gravity = gravity;
            mergeDrawableBottom.hotspot = new Rect(0, 0, mergeDrawableBottom.merge.getWidth(), mergeDrawableBottom.merge.getHeight());
        } else {
            multipleDrawableBottom = false;
        }
        setPadding();
        invalidate();
        return this;
    }

    /**
     * 获取padding时，应该加入多张图片构成的drawable的大小
     */
    @Override
    public int getPaddingLeft() {
        // Sums the original padding, the strip gap, and each icon's width plus spacing. Example:
        // padding.left 10, drawablePaddingLeft 6, two icons 30 wide, space 10 gives
        // 10+6+30+10+30+10-10 = 86. With no icons the result is padding.left + drawablePaddingLeft
        // - drawableSpaceLeft.
        int offset = padding.left + drawablePaddingLeft;
        if (lefts != null && lefts.length > 0) {
            for (int i = 0; i < lefts.length; i++) {
                Drawable left = lefts[i];
                if (leftSize != null && leftSize[i] != null) {
                    offset += leftSize[i][0];
                } else {
                    offset += left.getIntrinsicWidth();
                }
                offset += drawableSpaceLeft;
            }
        }
        // Removes the spacing added after the last icon, so only the gaps between icons count.
        return offset - drawableSpaceLeft;
    }

    @Override
    public int getPaddingTop() {
        // Uses icon heights because top icons are stacked. Example: padding.top 8,
        // drawablePaddingTop 4, one icon 20 high, space 5 gives 8+4+20+5-5 = 32.
        int offset = padding.top + drawablePaddingTop;
        if (tops != null && tops.length > 0) {
            for (int i = 0; i < tops.length; i++) {
                Drawable top = tops[i];
                if (topSize != null && topSize[i] != null) {
                    offset += topSize[i][1];
                } else {
                    offset += top.getIntrinsicHeight();
                }
                offset += drawableSpaceTop;
            }
        }
        return offset - drawableSpaceTop;
    }

    @Override
    public int getPaddingRight() {
        // Has no length check, but an empty array skips the loop and gives the same result as the
        // other getters.
        int offset = padding.right + drawablePaddingRight;
        if (rights != null) {
            for (int i = 0; i < rights.length; i++) {
                Drawable right = rights[i];
                if (rightSize != null && rightSize[i] != null) {
                    offset += rightSize[i][0];
                } else {
                    offset += right.getIntrinsicWidth();
                }
                offset += drawableSpaceRight;
            }
        }
        return offset - drawableSpaceRight;
    }

    @Override
    public int getPaddingBottom() {
        // Like getPaddingTop, using the bottom icons' heights.
        int offset = padding.bottom + drawablePaddingBottom;
        if (bottoms != null && bottoms.length > 0) {
            for (int i = 0; i < bottoms.length; i++) {
                Drawable bottom = bottoms[i];
                if (bottomSize != null && bottomSize[i] != null) {
                    offset += bottomSize[i][1];
                } else {
                    offset += bottom.getIntrinsicHeight();
                }
                offset += drawableSpaceBottom;
            }
        }
        return offset - drawableSpaceBottom;
    }

    /**
     * Reached only after the filter has seen the point inside the left hotspot. It returns true
     * whenever the merged strip has rectangles, even if the point falls in a gap between icons, so
     * that release is still consumed.
     */
    private boolean onDrawableLeftClick(int x, int y) {
        if (mergeDrawableLeft == null || mergeDrawableLeft.rect == null || mergeDrawableLeft.rect.length == 0) {
            return false;
        }
        // Converts view coordinates into bitmap-local ones, the space the per-icon rects were
        // built in. Example: hotspot at (10,45) and touch (55,60) gives (45,15), which lies in the
        // second icon's rect (40,0,70,30).
        x -= mergeDrawableLeft.hotspot.left;
        y -= mergeDrawableLeft.hotspot.top;
        for (int i = 0; i < mergeDrawableLeft.rect.length; i++) {
            // Tests every rect, so each icon whose rect holds the point fires. Listeners are
            // matched by index; a missing, short or null listener array simply skips the call.
            if (mergeDrawableLeft.rect[i].contains(x, y)) {
                if (leftDrawableListeners != null && leftDrawableListeners.length > i && leftDrawableListeners[i] != null) {
                    leftDrawableListeners[i].onClick(this);
                }
            }
        }
        return true;
    }

    /**
     * Same hit test as the left side, against the right strip.
     */
    private boolean onDrawableRightClick(int x, int y) {
        if (mergeDrawableRight == null || mergeDrawableRight.rect == null || mergeDrawableRight.rect.length == 0) {
            return false;
        }
        x -= mergeDrawableRight.hotspot.left;
        y -= mergeDrawableRight.hotspot.top;
        for (int i = 0; i < mergeDrawableRight.rect.length; i++) {
            if (mergeDrawableRight.rect[i].contains(x, y)) {
                if (rightDrawableListeners != null && rightDrawableListeners.length > i && rightDrawableListeners[i] != null) {
                    rightDrawableListeners[i].onClick(this);
                }
            }
        }
        return true;
    }

    /**
     * Same hit test, against the top strip.
     */
    private boolean onDrawableTopClick(int x, int y) {
        if (mergeDrawableTop == null || mergeDrawableTop.rect == null || mergeDrawableTop.rect.length == 0) {
            return false;
        }
        x -= mergeDrawableTop.hotspot.left;
        y -= mergeDrawableTop.hotspot.top;
        for (int i = 0; i < mergeDrawableTop.rect.length; i++) {
            if (mergeDrawableTop.rect[i].contains(x, y)) {
                if (topDrawableListeners != null && topDrawableListeners.length > i && topDrawableListeners[i] != null) {
                    topDrawableListeners[i].onClick(this);
                }
            }
        }
        return true;

    }

    /**
     * Same hit test, against the bottom strip.
     */
    private boolean onDrawableBottomClick(int x, int y) {
        if (mergeDrawableBottom == null || mergeDrawableBottom.rect == null || mergeDrawableBottom.rect.length == 0) {
            return false;
        }
        x -= mergeDrawableBottom.hotspot.left;
        y -= mergeDrawableBottom.hotspot.top;
        for (int i = 0; i < mergeDrawableBottom.rect.length; i++) {
            if (mergeDrawableBottom.rect[i].contains(x, y)) {
                if (bottomDrawableListeners != null && bottomDrawableListeners.length > i && bottomDrawableListeners[i] != null) {
                    bottomDrawableListeners[i].onClick(this);
                }
            }
        }
        return true;
    }


    /**
     * Aligns the merged bitmap inside the available strip according to the gravity bits and writes
     * the result into out. Example: available (0,10,60,110), bitmap 40x30, CENTER gives top
     * 10+(100-30)/2 = 45, left (60-40)/2 = 10, out (10,45,50,75). Gravity values with no matching
     * case fall to top or left alignment.
     */
    private void calculationDrawToRect(MergeDrawable mergeDrawable, Rect available, int gravity, Rect out) {
        int top, left;
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.CENTER_VERTICAL:
                top = available.top + (available.height() - mergeDrawable.merge.getHeight()) / 2;
                break;
            case Gravity.BOTTOM:
                top = available.top + available.height() - mergeDrawable.merge.getHeight();
                break;
            case Gravity.TOP:
            default:
                top = available.top;
                break;
        }
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                left = available.left + (available.width() - mergeDrawable.merge.getWidth()) / 2;
                break;
            case Gravity.RIGHT:
                left = available.left + available.width() - mergeDrawable.merge.getWidth();
                break;
            case Gravity.LEFT:
            default:
                left = available.left;
                break;
        }
        out.set(left, top,
                left + mergeDrawable.merge.getWidth(),
                top + mergeDrawable.merge.getHeight());
    }

    /**
     * Does anything only while the reSize flag is true. Negative LayoutParams sizes are the
     * WRAP_CONTENT and MATCH_PARENT constants, and only for those does it grow the height by the
     * merged height minus the old height (old 20, merged 30: +10). Afterwards it requests a new
     * layout and returns true.
     */
    private boolean reSize(Rect old, MergeDrawable md) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (reSize) {
            if (layoutParams.width < 0) {// ViewGroup.LayoutParams.WRAP_CONTENT || layoutParams.width ==ViewGroup.LayoutParams.MATCH_PARENT
                if (old.width() < md.getMergeBounds().width()) {
                    setWidth(getWidth() + old.width() - old.width());
                }
            }
            if (layoutParams.height < 0) {// ViewGroup.LayoutParams.WRAP_CONTENT || layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT
                if (old.height() < md.getMergeBounds().height()) {
                    setHeight(getHeight() + md.getMergeBounds().height() - old.height());
                }
            }
            requestLayout();
            invalidate();
            return true;
        }
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawing the base view first lets the icons paint over its background and text.
        super.onDraw(canvas);
        if (multipleDrawableLeft) {
            // Asks the bitmap to prepare its drawing caches before it is drawn below.
            mergeDrawableLeft.merge.prepareToDraw();
            // The left strip runs from the original left padding to the start of the strip gap,
            // and vertically between the widened top and bottom paddings. With padding.left 10,
            // getPaddingLeft() 86 and gap 6, it spans x 10..80, exactly the 70 px of two 30 px
            // icons and one 10 px gap.
            int left = padding.left;
            int top = getPaddingTop();
            int right = getPaddingLeft() - drawablePaddingLeft;
            int bottom = getHeight() - getPaddingBottom();
            // The scroll offsets keep the icons fixed on screen while the text scrolls.
            // onTouchEvent adds the same offsets, so hotspots and touch points share coordinates.
            left += getScrollX();
            top += getScrollY();
            right += getScrollX();
            bottom += getScrollY();
            availableRect.set(left, top, right, bottom);
            // Overwrites the hotspot with the bitmap's on-view position; from here on, touch tests
            // on this side use it.
            calculationDrawToRect(mergeDrawableLeft, availableRect, mergeDrawableLeft.gravity, mergeDrawableLeft.hotspot);
            // The source is the whole bitmap and the hotspot has the same size, so the icons are
            // drawn unscaled.
            canvas.drawBitmap(mergeDrawableLeft.merge, mergeDrawableLeft.getMergeBounds(), mergeDrawableLeft.hotspot, null);

        }
        if (multipleDrawableRight) {
            mergeDrawableRight.merge.prepareToDraw();
            int top = getPaddingTop();
            // The right strip starts after the text and the right strip gap, and ends at the
            // original right padding.
            int left = getWidth() - getPaddingRight() + drawablePaddingRight;
            int bottom = getHeight() - getPaddingBottom();
            int right = getWidth() - padding.right;
            top += getScrollY();
            left += getScrollX();
            bottom += getScrollY();
            right += getScrollX();
            availableRect.set(left, top, right, bottom);
            calculationDrawToRect(mergeDrawableRight, availableRect, mergeDrawableRight.gravity, mergeDrawableRight.hotspot);
            canvas.drawBitmap(mergeDrawableRight.merge, mergeDrawableRight.getMergeBounds(), mergeDrawableRight.hotspot, null);

        }
        if (multipleDrawableTop) {
            mergeDrawableTop.merge.prepareToDraw();
            // The top strip spans the text's width between the widened left and right paddings,
            // from the original top padding down to the strip gap.
            int left = getPaddingLeft();
            int top = padding.top;
            int right = getWidth() - getPaddingRight();
            int bottom = getPaddingTop() - drawablePaddingTop;
            left += getScrollX();
            top += getScrollY();
            right += getScrollX();
            bottom += getScrollY();
            availableRect.set(left, top, right, bottom);
            calculationDrawToRect(mergeDrawableTop, availableRect, mergeDrawableTop.gravity, mergeDrawableTop.hotspot);
            canvas.drawBitmap(mergeDrawableTop.merge, mergeDrawableTop.getMergeBounds(), mergeDrawableTop.hotspot, null);
        }
        if (multipleDrawableBottom) {
            mergeDrawableBottom.merge.prepareToDraw();
            int left = getPaddingLeft();
            // The bottom strip starts below the text and the bottom strip gap, and ends at the
            // original bottom padding.
            int top = getHeight() - getPaddingBottom() + drawablePaddingBottom;
            int right = getWidth() - getPaddingRight();
            int bottom = getHeight() - padding.bottom;
            left += getScrollX();
            top += getScrollY();
            right += getScrollX();
            bottom += getScrollY();
            availableRect.set(left, top, right, bottom);
            calculationDrawToRect(mergeDrawableBottom, availableRect, mergeDrawableBottom.gravity, mergeDrawableBottom.hotspot);
            canvas.drawBitmap(mergeDrawableBottom.merge, mergeDrawableBottom.getMergeBounds(), mergeDrawableBottom.hotspot, null);
        }
    }

    /**
     * 自定义OrientationMode，参考@IntDef,@StringDef 扩展的注解
     */
    @IntDef({OrientationMode.HORIZONTAL, OrientationMode.VERTICAL})
    public @interface OrientationMode {
        // Values of the OrientationMode type: HORIZONTAL lays icons out as a row, VERTICAL as a
        // column.
        int HORIZONTAL = 0;
        int VERTICAL = 1;
    }

    /**
     * First sizes the merged bitmap, then places each icon's rect, then paints every drawable into
     * its rect. Example, HORIZONTAL with sizes {15,15} and {20,10}, space 5: width 15+5+20 = 40,
     * height max(15,10) = 15. Every drawable must report a positive total size, because
     * createBitmap rejects non-positive dimensions.
     */
    private MergeDrawable mergeDrawables(Drawable[] drawables, @OrientationMode int orientation, int[][] size, int drawableSpace) {
        MergeDrawable mergeDrawable = new MergeDrawable();
        mergeDrawable.rect = new Rect[drawables.length];
        mergeDrawable.orientationMode = orientation;
        int offset = 0;
        int maxWidth = 0;
        int maxHeight = 0;
        if (orientation == OrientationMode.HORIZONTAL) {
            for (int i = 0; i < drawables.length; i++) {
                Drawable drawable = drawables[i];
                if (size != null && size[i] != null) {
                    offset += size[i][0];
                    if (maxHeight < size[i][1]) {
                        maxHeight = size[i][1];
                    }
                } else {
                    offset += drawable.getIntrinsicWidth();
                    if (maxHeight < drawable.getIntrinsicHeight()) {
                        maxHeight = drawable.getIntrinsicHeight();
                    }
                }
                offset += drawableSpace;
            }
            // Drops the spacing added after the last icon, as the padding getters do.
            offset -= drawableSpace;
            maxWidth = offset;
        } else {
            for (int i = 0; i < drawables.length; i++) {
                Drawable drawable = drawables[i];
                if (size != null && size[i] != null) {
                    offset += size[i][1];
                    if (maxWidth < size[i][0]) {
                        maxWidth = size[i][0];
                    }
                } else {
                    offset += drawable.getIntrinsicHeight();
                    if (maxWidth < drawable.getIntrinsicWidth()) {
                        maxWidth = drawable.getIntrinsicWidth();
                    }
                }
                offset += drawableSpace;
            }
            offset -= drawableSpace;
            maxHeight = offset;
        }
        // The rects must exist before the loop below paints into them, and they later serve as the
        // per-icon click areas.
        initDrawablesRect(drawables, orientation, size, drawableSpace, maxWidth, maxHeight, mergeDrawable);
        //组装一张图
        Bitmap merge = Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888);
        // Each drawable is painted into its rect in array order, so a later icon would paint over
        // an earlier one where rects overlap.
        Canvas mergeCanvas = new Canvas(merge);
        for (int i = 0; i < drawables.length; i++) {
            drawDrawable(mergeCanvas, drawables[i], mergeDrawable.rect[i]);
        }
        mergeDrawable.merge = merge;
        return mergeDrawable;
    }

    /**
     * Each icon starts where the previous one ended plus the spacing, and is centred across the
     * other axis with integer division. In the example above the second icon's top is (15-10)/2 =
     * 2, giving rect (20,2,40,12).
     */
    private void initDrawablesRect(Drawable[] drawables, @OrientationMode int orientation, int[][] size, int drawableSpace, int maxWidth, int maxHeight, MergeDrawable mergeDrawable) {
        int offset;
        if (orientation == OrientationMode.HORIZONTAL) {
            offset = 0;
            for (int i = 0; i < drawables.length; i++) {
                Drawable drawable = drawables[i];
                if (size != null && size[i] != null) {
                    int center = (maxHeight - size[i][1]) / 2;
                    mergeDrawable.rect[i] = new Rect(offset, center, offset + size[i][0], center + size[i][1]);
                } else {
                    int center = (maxHeight - drawable.getIntrinsicHeight()) / 2;
                    mergeDrawable.rect[i] = new Rect(offset, center, offset + drawable.getIntrinsicWidth(), center + drawable.getIntrinsicHeight());
                }
                // Advances by the rect's actual width, so explicit sizes and intrinsic sizes are
                // handled alike.
                offset = offset + mergeDrawable.rect[i].width() + drawableSpace;
            }
        } else {
            offset = 0;
            for (int i = 0; i < drawables.length; i++) {
                Drawable drawable = drawables[i];
                if (size != null && size[i] != null) {
                    int center = (maxWidth - size[i][0]) / 2;
                    mergeDrawable.rect[i] = new Rect(center, offset, center + size[i][0], offset + size[i][1]);
                } else {
                    int center = (maxWidth - drawable.getIntrinsicWidth()) / 2;
                    mergeDrawable.rect[i] = new Rect(center, offset, center + drawable.getIntrinsicWidth(), offset + drawable.getIntrinsicHeight());
                }
                offset = offset + mergeDrawable.rect[i].height() + drawableSpace;
            }
        }
    }

    /**
     * Renders the drawable at its intrinsic size, then scales that bitmap into the target rect.
     * This is how an explicit size array resizes an icon.
     */
    private void drawDrawable(Canvas canvas, Drawable drawable, Rect target) {
        final Bitmap bitmap = drawableToBitmap(drawable);
        final Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawBitmap(bitmap, src, target, null);
    }

    /**
     * Requires positive intrinsic width and height, since createBitmap rejects non-positive
     * dimensions.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Only drawables that report OPAQUE get RGB_565, which has no alpha; all others get
        // ARGB_8888 to keep transparency.
        Bitmap bitmap = Bitmap.createBitmap(
                width,
                height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Changes the passed drawable's own bounds, because draw() paints within the drawable's
        // bounds.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Adds the scroll offsets so points match the hotspots that onDraw records in scrolled
        // coordinates.
        boolean consumeAction = false;
        int x = (int) event.getX();
        x += getScrollX();
        int y = (int) event.getY();
        y += getScrollY();
        // Only DOWN and UP are inspected; moves and other actions go straight to the base view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                consumeAction = onActionDown(x, y);
                break;
            case MotionEvent.ACTION_UP:
                Log.i(TAG, String.format(Locale.getDefault(), "ACTION_UP: x = %d ,y = %d", x, y));
                consumeAction = onActionUp(x, y);
                break;
            default:
                break;
        }
        // The || short-circuits, so a down or up handled by an icon never reaches
        // super.onTouchEvent and the base view does not react to it.
        if (consumeAction || super.onTouchEvent(event)) {
        } else {
            return false;
        }
        return true;
    }

    /**
     * A release counts as a left click only if it is inside the left hotspot and the press that
     * began the gesture was also on the left (pressedLocation 1). Pressing on one side and
     * releasing on another clicks nothing.
     */
    private boolean onDrawableLeftClickFilter(int x, int y) {
        if ((mergeDrawableLeft != null && mergeDrawableLeft.hotspot != null && mergeDrawableLeft.hotspot.contains(x, y)) && pressedLocation == 1) {
            return onDrawableLeftClick(x, y);
        }
        return false;
    }

    private boolean onDrawableRightClickFilter(int x, int y) {
        if ((mergeDrawableRight != null && mergeDrawableRight.hotspot != null && mergeDrawableRight.hotspot.contains(x, y)) && pressedLocation == 3) {
            return onDrawableRightClick(x, y);
        }
        return false;
    }

    private boolean onDrawableTopClickFilter(int x, int y) {
        if ((mergeDrawableTop != null && mergeDrawableTop.hotspot != null && mergeDrawableTop.hotspot.contains(x, y)) && pressedLocation == 2) {
            return onDrawableTopClick(x, y);
        }
        return false;

    }

    private boolean onDrawableBottomClickFilter(int x, int y) {
        if ((mergeDrawableBottom != null && mergeDrawableBottom.hotspot != null && mergeDrawableBottom.hotspot.contains(x, y)) && pressedLocation == 4) {
            return onDrawableBottomClick(x, y);
        }
        return false;
    }

    /**
     * Sides are tried left, right, top, bottom. pressedLocation is reset to -1 only when no side
     * handled the release.
     */
    private boolean onActionUp(int x, int y) {
        if (onDrawableLeftClickFilter(x, y)) {
            return true;
        }
        if (onDrawableRightClickFilter(x, y)) {
            return true;
        }
        if (onDrawableTopClickFilter(x, y)) {
            return true;
        }
        if (onDrawableBottomClickFilter(x, y)) {
            return true;
        }
        pressedLocation = -1;
        return false;
    }

    /**
     * Checks the hotspots in the order left, top, right, bottom; if hotspots overlap, the first
     * match wins. Returning true here keeps the press away from the base view.
     */
    private boolean onActionDown(int x, int y) {
        if (mergeDrawableLeft != null && mergeDrawableLeft.hotspot != null && mergeDrawableLeft.hotspot.contains(x, y)) {
            pressedLocation = 1;
            return true;
        }
        if (mergeDrawableTop != null && mergeDrawableTop.hotspot != null && mergeDrawableTop.hotspot.contains(x, y)) {
            pressedLocation = 2;
            return true;
        }
        if (mergeDrawableRight != null && mergeDrawableRight.hotspot != null && mergeDrawableRight.hotspot.contains(x, y)) {
            pressedLocation = 3;
            return true;
        }
        if (mergeDrawableBottom != null && mergeDrawableBottom.hotspot != null && mergeDrawableBottom.hotspot.contains(x, y)) {
            pressedLocation = 4;
            return true;
        }
        pressedLocation = -1;
        return false;
    }

    /**
     * One side's icons merged into a single bitmap. rect holds each icon's area in bitmap
     * coordinates, and hotspot holds the bitmap's position in the view, set by the setter and then
     * by onDraw.
     */
    public static class MergeDrawable {
        public int gravity;
        public Bitmap merge;
        public Rect hotspot;
        public Rect[] rect;
        @OrientationMode
        public int orientationMode;
        private Rect mergeBounds;

        private MergeDrawable() {
        }

        /**
         * Reuses one Rect and resets it to the bitmap's full size on every call, so the draw path
         * creates no new objects.
         */
        private Rect getMergeBounds() {
            if (mergeBounds == null) {
                mergeBounds = new Rect();
            }
            mergeBounds.set(0, 0, merge.getWidth(), merge.getHeight());
            return mergeBounds;
        }
    }

    /**
     * Index-aligned with each side's drawable array: listener i serves icon i, and a null array or
     * null entry means that icon has no click action.
     */
    private View.OnClickListener[] bottomDrawableListeners;
    private View.OnClickListener[] leftDrawableListeners;
    private View.OnClickListener[] rightDrawableListeners;
    private View.OnClickListener[] topDrawableListeners;
}
