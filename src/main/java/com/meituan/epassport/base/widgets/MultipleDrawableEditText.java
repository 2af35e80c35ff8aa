/*
 * Extends an autocomplete text field so that each side can show a row (left, right) or a column
 * (top, bottom) of several icons, each with its own click listener. A set*CompoundDrawables call
 * renders a side's icons into one merged bitmap, records each icon's slot inside it, and widens
 * that side's padding so the text stays clear of the strip. onDraw places each merged bitmap in
 * the band between the base padding captured at construction and the text, and stores the drawn
 * rectangle as that side's hotspot. onTouchEvent checks touches against those hotspots: a down on
 * a strip records the side in pressedLocation, and an up on the same side's strip runs the
 * listener of the icon under the finger. The setters put each hotspot at the origin, so hit
 * testing only matches the drawn position after a draw.
 */
package com.meituan.epassport.base.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.widgets.edittext.MultipleDrawableEditText.OrientationMode;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Locale;

public class MultipleDrawableEditText extends AppCompatAutoCompleteTextView {
  static {
    Paladin.record(2086468341958614300L);
  }

  /**
   * Used as the log tag for the ACTION_UP trace in onTouchEvent.
   */
  public static final String TAG = MultipleDrawableEditText.class.getSimpleName();

  public static final boolean IS_DEBUG = false;

  /**
   * Instance initializers run after the super constructor returns, so getResources() is usable
   * here. These defaults must be declared before the per-side fields below, which copy them.
   */
  public final int DRAWABLE_PADDING_DEFAULT = this.getResources().getDimensionPixelSize(R.dimen.dp_3);
  public final int DRAWABLE_SPACE_DEFAULT = this.getResources().getDimensionPixelSize(R.dimen.dp_5);
  public final int DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT = this.getResources().getDimensionPixelSize(R.dimen.dp_15);
  public Paint debugPaint;

  /**
   * Base padding captured in init, before any strip exists. The getPadding* overrides add strip
   * sizes on top of it, and setPadding() falls back to it for sides without a strip. None of the
   * setters here update it.
   */
  public Rect padding;

  /**
   * drawablePadding* is the gap between a side's strip and the text. drawableSpace* is the gap
   * between neighbouring icons inside the strip.
   */
  public int drawablePaddingLeft = DRAWABLE_PADDING_DEFAULT;
  public int drawableSpaceLeft = DRAWABLE_SPACE_DEFAULT;

  public int drawablePaddingTop = DRAWABLE_PADDING_DEFAULT;
  public int drawableSpaceTop = DRAWABLE_SPACE_DEFAULT;

  public int drawablePaddingRight = DRAWABLE_PADDING_DEFAULT;
  public int drawableSpaceRight = DRAWABLE_SPACE_DEFAULT;

  public int drawablePaddingBottom = DRAWABLE_PADDING_DEFAULT;
  public int drawableSpaceBottom = DRAWABLE_SPACE_DEFAULT;

  /**
   * Default per-icon size used by the two-argument setters when they build a size table, and the
   * fallback for ep_drawablesWidth/Height.
   */
  public int drawablesHeight, drawablesWidth;

  // 绘制时复用的可用区域
  public Rect availableRect = new Rect();

  public MultipleDrawableEditText(Context context) {
    super(context);
    // Assigned before init so that the null-attrs path keeps the default size, since init only
    // overwrites it from XML attributes.
    drawablesHeight = drawablesWidth = DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
    init(null);
  }

  public MultipleDrawableEditText(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    drawablesHeight = drawablesWidth = DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
    init(attrs);
  }

  public MultipleDrawableEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    drawablesHeight = drawablesWidth = DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
    init(attrs);
  }

  /**
   * Reads the base padding and the optional ep_* XML attributes. It runs from every constructor
   * after the size defaults are set.
   */
  private void init(AttributeSet attrs) {
    debugPaint = new Paint();
    debugPaint.setColor(Color.RED);
    debugPaint.setStrokeWidth(3);

    // Reads the padding through super because the overridden getters read this field, and it is
    // still null at this point.
    padding = new Rect(super.getPaddingLeft(), super.getPaddingTop(), super.getPaddingRight(), super.getPaddingBottom());

    if (attrs != null) {
      TypedArray typedArray = getContext().obtainStyledAttributes(
          attrs,
          new int[]{
              R.attr.ep_drawablePaddingBottom,
              R.attr.ep_drawablePaddingLeft,
              R.attr.ep_drawablePaddingRight,
              R.attr.ep_drawablePaddingTop,
              R.attr.ep_drawableSpaceBottom,
              R.attr.ep_drawableSpaceLeft,
              R.attr.ep_drawableSpaceRight,
              R.attr.ep_drawableSpaceTop,
              R.attr.ep_drawablesHeight,
              R.attr.ep_drawablesWidth,
          });
      // Each index is the attribute's position in the array passed above, not its name order. For
      // example, index 1 is ep_drawablePaddingLeft and index 0 is ep_drawablePaddingBottom, so
      // reordering that array means remapping every index here.
      drawablePaddingLeft = typedArray.getDimensionPixelSize(1, DRAWABLE_PADDING_DEFAULT);
      drawablePaddingTop = typedArray.getDimensionPixelSize(3, DRAWABLE_PADDING_DEFAULT);
      drawablePaddingRight = typedArray.getDimensionPixelSize(2, DRAWABLE_PADDING_DEFAULT);
      drawablePaddingBottom = typedArray.getDimensionPixelSize(0, DRAWABLE_PADDING_DEFAULT);

      drawableSpaceLeft = typedArray.getDimensionPixelSize(5, DRAWABLE_SPACE_DEFAULT);
      drawableSpaceTop = typedArray.getDimensionPixelSize(7, DRAWABLE_SPACE_DEFAULT);
      drawableSpaceRight = typedArray.getDimensionPixelSize(6, DRAWABLE_SPACE_DEFAULT);
      drawableSpaceBottom = typedArray.getDimensionPixelSize(4, DRAWABLE_SPACE_DEFAULT);

      // Index 9 is ep_drawablesWidth and index 8 is ep_drawablesHeight, matching the last two
      // entries of the array.
      drawablesWidth = typedArray.getDimensionPixelSize(9, DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT);
      drawablesHeight = typedArray.getDimensionPixelSize(8, DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT);
      typedArray.recycle();
    }
  }

  /**
   * True when a side currently has a non-empty strip. onDraw only draws the sides that are
   * flagged, and setPadding() only widens those sides.
   */
  public boolean multipleDrawableLeft, multipleDrawableTop, multipleDrawableRight, multipleDrawableBottom;

  /**
   * Per-side merged bitmap, icon slots and hotspot. The setters assign it only for non-empty
   * input, so clearing a side keeps the previous object.
   */
  public MergeDrawable mergeDrawableLeft, mergeDrawableRight, mergeDrawableTop, mergeDrawableBottom;
  /**
   * Per-side icon arrays as last passed to the setters. The getPadding* overrides iterate over
   * them.
   */
  public Drawable[] lefts;
  public Drawable[] tops;
  public Drawable[] rights;
  public Drawable[] bottoms;
  /**
   * Per-icon [width, height] tables, parallel to the icon arrays. A null table or null entry means
   * that icon uses its intrinsic size.
   */
  public int[][] leftSize;
  public int[][] topSize;
  public int[][] rightSize;
  public int[][] bottomSize;
  /**
   * Listeners parallel to the icon arrays by index. A shorter or null array leaves the extra icons
   * without a click action.
   */
  public View.OnClickListener[] leftDrawableListeners;
  public View.OnClickListener[] topDrawableListeners;
  public View.OnClickListener[] rightDrawableListeners;
  public View.OnClickListener[] bottomDrawableListeners;

  /**
   * Builds a size table that gives every icon drawablesWidth x drawablesHeight, then delegates.
   * For null or empty input the table is left untouched, and the current leftSize is passed on.
   */
  public MultipleDrawableEditText setLeftCompoundDrawables(@Nullable Drawable[] left,
                                                           View.OnClickListener[] listeners) {
    if (left != null && left.length > 0) {
      leftSize = new int[left.length][];
      for (int i = 0; i < leftSize.length; i++) {
        leftSize[i] = new int[2];
        leftSize[i][0] = drawablesWidth;
        leftSize[i][1] = drawablesHeight;
      }
    }
    // Passes the field leftSize, which was just rebuilt for non-empty input.
    return setLeftCompoundDrawables(left, leftSize, listeners);
  }

  /**
   * Uses centred gravity and the current left padding and spacing fields.
   */
  public MultipleDrawableEditText setLeftCompoundDrawables(@Nullable Drawable[] left,
                                                           int[][] leftSize,
                                                           View.OnClickListener[] listeners) {
    return setLeftCompoundDrawables(left,
        leftSize,
        Gravity.CENTER,
        drawablePaddingLeft,
        drawableSpaceLeft,
        listeners);
  }

  /**
   * Stores the arguments, rebuilds the merged bitmap for a non-empty array, then reapplies padding
   * and redraws. Null or empty input only clears the flag, so the strip stops being drawn.
   */
  public MultipleDrawableEditText setLeftCompoundDrawables(@Nullable Drawable[] left,
                                                           int[][] leftSize,
                                                           int _gravity,
                                                           int drawablePaddingLeft,
                                                           int drawableSpaceLeft,
                                                           View.OnClickListener[] listeners) {
    lefts = left;
    this.drawablePaddingLeft = drawablePaddingLeft;
    this.drawableSpaceLeft = drawableSpaceLeft;
    this.leftSize = leftSize;
    leftDrawableListeners = listeners;
    if (left != null && left.length > 0) {
      // Left and right strips lay their icons out in a horizontal row.
      mergeDrawableLeft = mergeDrawables(left, LinearLayout.HORIZONTAL, leftSize, this.drawableSpaceLeft);
      multipleDrawableLeft = true;
      mergeDrawableLeft.gravity = _gravity;
      // Sized to the bitmap at the origin. onDraw overwrites it with the on-screen position, which
      // touch handling relies on.
      mergeDrawableLeft.hotspot = new Rect(0, 0, mergeDrawableLeft.merge.getWidth(), mergeDrawableLeft.merge.getHeight());
    } else {
      multipleDrawableLeft = false;
    }
    // Must run after the flag and arrays are updated, because the getPadding* overrides read them
    // to size the text area.
    setPadding();
    invalidate();
    return this;
  }

  /**
   * Same as the left variant: every icon gets the default size when the array is non-empty, and
   * otherwise the current rightSize is passed through.
   */
  public MultipleDrawableEditText setRightCompoundDrawables(@Nullable Drawable[] right,
                                                            View.OnClickListener[] listeners) {
    if (right != null && right.length > 0) {
      rightSize = new int[right.length][];
      for (int i = 0; i < rightSize.length; i++) {
        rightSize[i] = new int[2];
        rightSize[i][0] = drawablesWidth;
        rightSize[i][1] = drawablesHeight;
      }
    }
    return setRightCompoundDrawables(right, rightSize, listeners);
  }

  public MultipleDrawableEditText setRightCompoundDrawables(@Nullable Drawable[] right,
                                                            int[][] rightSize,
                                                            View.OnClickListener[] listeners) {
    return setRightCompoundDrawables(right,
        rightSize,
        Gravity.CENTER,
        drawablePaddingRight,
        drawableSpaceRight,
        listeners);
  }

  /**
   * Mirrors the left setter, but stores the right-side fields and uses a horizontal row.
   */
  public MultipleDrawableEditText setRightCompoundDrawables(@Nullable Drawable[] right,
                                                            int[][] rightSize,
                                                            int _gravity,
                                                            int drawablePaddingRight,
                                                            int drawableSpaceRight,
                                                            View.OnClickListener[] listeners) {
    rights = right;
    this.rightSize = rightSize;

    this.drawablePaddingRight = drawablePaddingRight;
    this.drawableSpaceRight = drawableSpaceRight;
    rightDrawableListeners = listeners;
    if (right != null && right.length > 0) {
      mergeDrawableRight = mergeDrawables(right, LinearLayout.HORIZONTAL, rightSize, this.drawableSpaceRight);
      multipleDrawableRight = true;
      mergeDrawableRight.gravity = _gravity;
      mergeDrawableRight.hotspot = new Rect(0, 0, mergeDrawableRight.merge.getWidth(), mergeDrawableRight.merge.getHeight());
    } else {
      multipleDrawableRight = false;
    }
    setPadding();
    invalidate();
    return this;
  }

  public MultipleDrawableEditText setTopCompoundDrawables(@Nullable Drawable[] top,
                                                          View.OnClickListener[] listeners) {
    if (top != null && top.length > 0) {
      topSize = new int[top.length][];
      for (int i = 0; i < topSize.length; i++) {
        topSize[i] = new int[2];
        topSize[i][0] = drawablesWidth;
        topSize[i][1] = drawablesHeight;
      }
    }
    return setTopCompoundDrawables(top, topSize, listeners);
  }

  /**
   * Same defaults as the other sides: centred gravity and the current top padding and spacing.
   */
  public MultipleDrawableEditText setTopCompoundDrawables(@Nullable Drawable[] top,
                                                          int[][] topSize,
                                                          View.OnClickListener[] listeners) {
    return setTopCompoundDrawables(top,
        topSize,
        Gravity.CENTER,
        drawablePaddingTop,
        drawableSpaceTop,
        listeners);
  }

  /**
   * Mirrors the left setter with a vertical column. Top strips are measured by height in
   * getPaddingTop.
   */
  public MultipleDrawableEditText setTopCompoundDrawables(@Nullable Drawable[] top,
                                                          int[][] topSize,
                                                          int _gravity,
                                                          int drawablePaddingTop,
                                                          int drawableSpaceTop,
                                                          View.OnClickListener[] listeners) {
    tops = top;
    this.topSize = topSize;

    this.drawablePaddingTop = drawablePaddingTop;
    this.drawableSpaceTop = drawableSpaceTop;
    topDrawableListeners = listeners;
    if (top != null && top.length > 0) {
      mergeDrawableTop = mergeDrawables(top, LinearLayout.VERTICAL, topSize, this.drawableSpaceTop);
      multipleDrawableTop = true;
      mergeDrawableTop.gravity = _gravity;
      mergeDrawableTop.hotspot = new Rect(0, 0, mergeDrawableTop.merge.getWidth(), mergeDrawableTop.merge.getHeight());
    } else {
      multipleDrawableTop = false;
    }
    setPadding();
    invalidate();
    return this;
  }

  private void setPadding() {
    // Passes the widened value only for sides that have a strip, and the captured base padding for
    // the others.
    setPadding(multipleDrawableLeft ? getPaddingLeft() : padding.left,
        multipleDrawableTop ? getPaddingTop() : padding.top,
        multipleDrawableRight ? getPaddingRight() : padding.right,
        multipleDrawableBottom ? getPaddingBottom() : padding.bottom);
  }

  /**
   * Same default size table as the other sides, applied to bottom icons.
   */
  public MultipleDrawableEditText setBottomCompoundDrawables(@Nullable Drawable[] bottom,
                                                             View.OnClickListener[] listeners) {
    if (bottom != null && bottom.length > 0) {
      bottomSize = new int[bottom.length][];
      for (int i = 0; i < bottomSize.length; i++) {
        bottomSize[i] = new int[2];
        bottomSize[i][0] = drawablesWidth;
        bottomSize[i][1] = drawablesHeight;
      }
    }
    return setBottomCompoundDrawables(bottom, bottomSize, listeners);
  }

  public MultipleDrawableEditText setBottomCompoundDrawables(@Nullable Drawable[] bottom,
                                                             int[][] bottomSize,
                                                             View.OnClickListener[] listeners) {
    return setBottomCompoundDrawables(bottom,
        bottomSize,
        Gravity.CENTER,
        drawablePaddingBottom,
        drawableSpaceBottom,
        listeners);
  }

  /**
   * Mirrors the top setter: a vertical column placed below the text.
   */
  public MultipleDrawableEditText setBottomCompoundDrawables(@Nullable Drawable[] bottom,
                                                             int[][] bottomSize,
                                                             int _gravity,
                                                             int drawablePaddingBottom,
                                                             int drawableSpaceBottom,
                                                             View.OnClickListener[] listeners) {
    bottoms = bottom;
    this.bottomSize = bottomSize;

    this.drawablePaddingBottom = drawablePaddingBottom;
    this.drawableSpaceBottom = drawableSpaceBottom;
    bottomDrawableListeners = listeners;
    if (bottom != null && bottom.length > 0) {
      mergeDrawableBottom = mergeDrawables(bottom, LinearLayout.VERTICAL, bottomSize, this.drawableSpaceBottom);
      multipleDrawableBottom = true;
      mergeDrawableBottom.gravity = _gravity;
      mergeDrawableBottom.hotspot = new Rect(0, 0, mergeDrawableBottom.merge.getWidth(), mergeDrawableBottom.merge.getHeight());
    } else {
      multipleDrawableBottom = false;
    }
    setPadding();
    invalidate();
    return this;
  }

  @Override
  public int getPaddingLeft() {
    int paddingLeft = padding.left;
    // Starts from the base padding plus the gap to the text. The loop then adds each icon's width
    // plus one spacing, and the trailing spacing is removed at the end. Example: base 10, gap 3,
    // two 15px icons, spacing 5 gives 10+3+15+5+15+5-5 = 38.
    int result = paddingLeft + drawablePaddingLeft;
    if (lefts != null && lefts.length > 0) {
      for (int i = 0; i < lefts.length; i++) {
        Drawable drawable = lefts[i];
        // The size-table width wins over the intrinsic width, and the same choice is made in
        // mergeDrawables, so the padding matches the bitmap width.
        result += leftSize != null && leftSize[i] != null
            ? leftSize[i][0]
            : drawable.getIntrinsicWidth();
        result += drawableSpaceLeft;
      }
    }
    // Subtracts the spacing added after the last icon, so n icons contribute n-1 gaps.
    return result - drawableSpaceLeft;
  }

  /**
   * Same sum as getPaddingLeft, but over icon heights, because the top strip is a vertical column.
   */
  @Override
  public int getPaddingTop() {
    int paddingTop = padding.top;
    int result = paddingTop + drawablePaddingTop;
    if (tops != null && tops.length > 0) {
      for (int i = 0; i < tops.length; i++) {
        Drawable drawable = tops[i];
        result += topSize != null && topSize[i] != null
            ? topSize[i][1]
            : drawable.getIntrinsicHeight();
        result += drawableSpaceTop;
      }
    }
    return result - drawableSpaceTop;
  }

  /**
   * Same as getPaddingLeft for the right side. onDraw places the right strip from width minus this
   * value plus drawablePaddingRight.
   */
  @Override
  public int getPaddingRight() {
    int paddingRight = padding.right;
    int result = paddingRight + drawablePaddingRight;
    if (rights != null && rights.length > 0) {
      for (int i = 0; i < rights.length; i++) {
        Drawable drawable = rights[i];
        result += rightSize != null && rightSize[i] != null
            ? rightSize[i][0]
            : drawable.getIntrinsicWidth();
        result += drawableSpaceRight;
      }
    }
    return result - drawableSpaceRight;
  }

  /**
   * Same as getPaddingTop for the bottom column.
   */
  @Override
  public int getPaddingBottom() {
    int paddingBottom = padding.bottom;
    int result = paddingBottom + drawablePaddingBottom;
    if (bottoms != null && bottoms.length > 0) {
      for (int i = 0; i < bottoms.length; i++) {
        Drawable drawable = bottoms[i];
        result += bottomSize != null && bottomSize[i] != null
            ? bottomSize[i][1]
            : drawable.getIntrinsicHeight();
        result += drawableSpaceBottom;
      }
    }
    return result - drawableSpaceBottom;
  }

  /**
   * One side's pre-rendered strip. The bitmap holds all icons, rect holds each icon's slot in
   * bitmap coordinates, and hotspot holds where onDraw last placed the bitmap in scrolled view
   * coordinates.
   */
  private static class MergeDrawable {
    public Bitmap merge;
    @OrientationMode
    public int orientationMode; // LinearLayout
    public int gravity; // Gravity

    public Rect[] rect; // 合并后每个成员的位置坐标
    public Rect hotspot; // 合并后的区域坐标

    /**
     * Reused source rectangle for drawBitmap, so that onDraw allocates nothing per frame for it.
     */
    public Rect mergeBounds;

    private Rect getMergeBounds() {
      if (mergeBounds == null) {
        mergeBounds = new Rect();
      }
      mergeBounds.set(0, 0, merge.getWidth(), merge.getHeight());
      return mergeBounds;
    }
  }

  /**
   * 点击 LeftDrawable
   */
  private boolean onDrawableLeftClick(int x, int y) {
    // Returns false only when the side has no strip. Any touch that passed the hotspot filter
    // returns true, even one that lands in the gap between icons.
    if (mergeDrawableLeft == null || mergeDrawableLeft.rect == null || mergeDrawableLeft.rect.length == 0) {
      return false;
    }
    // Converts the touch into bitmap-local coordinates. This works because onDraw draws the bitmap
    // at its own size, so the hotspot and bitmap pixels line up 1:1 with rect[].
    int xx = x - mergeDrawableLeft.hotspot.left;
    int yy = y - mergeDrawableLeft.hotspot.top;
    // Every slot containing the point fires. Slots do not overlap in the layout built by
    // initDrawablesRect, so at most one listener runs.
    for (int i = 0; i < mergeDrawableLeft.rect.length; i++) {
      if (mergeDrawableLeft.rect[i].contains(xx, yy)
          && leftDrawableListeners != null
          && leftDrawableListeners.length > i) {
        View.OnClickListener listener = leftDrawableListeners[i];
        if (listener != null) {
          listener.onClick(this);
        }
      }
    }
    return true;
  }

  /**
   * 点击 RightDrawable
   */
  private boolean onDrawableRightClick(int x, int y) {
    // Same hit test as the left strip, against the right strip's slots and listeners.
    if (mergeDrawableRight == null || mergeDrawableRight.rect == null || mergeDrawableRight.rect.length == 0) {
      return false;
    }
    int xx = x - mergeDrawableRight.hotspot.left;
    int yy = y - mergeDrawableRight.hotspot.top;
    for (int i = 0; i < mergeDrawableRight.rect.length; i++) {
      if (mergeDrawableRight.rect[i].contains(xx, yy)
          && rightDrawableListeners != null
          && rightDrawableListeners.length > i) {
        View.OnClickListener listener = rightDrawableListeners[i];
        if (listener != null) {
          listener.onClick(this);
        }
      }
    }
    return true;
  }

  /**
   * 点击 TopDrawable
   */
  private boolean onDrawableTopClick(int x, int y) {
    // Same hit test as the left strip, for the top column.
    if (mergeDrawableTop == null || mergeDrawableTop.rect == null || mergeDrawableTop.rect.length == 0) {
      return false;
    }
    int xx = x - mergeDrawableTop.hotspot.left;
    int yy = y - mergeDrawableTop.hotspot.top;
    for (int i = 0; i < mergeDrawableTop.rect.length; i++) {
      if (mergeDrawableTop.rect[i].contains(xx, yy)
          && topDrawableListeners != null
          && topDrawableListeners.length > i) {
        View.OnClickListener listener = topDrawableListeners[i];
        if (listener != null) {
          listener.onClick(this);
        }
      }
    }
    return true;
  }

  /**
   * 点击 BottomDrawable
   */
  private boolean onDrawableBottomClick(int x, int y) {
    // Same hit test as the left strip, for the bottom column.
    if (mergeDrawableBottom == null || mergeDrawableBottom.rect == null || mergeDrawableBottom.rect.length == 0) {
      return false;
    }
    int xx = x - mergeDrawableBottom.hotspot.left;
    int yy = y - mergeDrawableBottom.hotspot.top;
    for (int i = 0; i < mergeDrawableBottom.rect.length; i++) {
      if (mergeDrawableBottom.rect[i].contains(xx, yy)
          && bottomDrawableListeners != null
          && bottomDrawableListeners.length > i) {
        View.OnClickListener listener = bottomDrawableListeners[i];
        if (listener != null) {
          listener.onClick(this);
        }
      }
    }
    return true;
  }

  /**
   * 计算 Drawable 显示到哪个区域
   *
   * @param rect 父区域
   */
  private void calculationDrawToRect(MergeDrawable mergeDrawable, Rect rect, int _gravity, Rect targetRect) {
    int top;

    // Aligns the bitmap at its own size inside rect. Example: rect top 0, height 48, bitmap height
    // 15 with CENTER_VERTICAL gives top = (48-15)/2 = 16. The result is written into targetRect,
    // which is the side's hotspot.
    switch (_gravity & Gravity.VERTICAL_GRAVITY_MASK) {
      case Gravity.CENTER_VERTICAL: // 垂直居中
        top = rect.top + (rect.height() - mergeDrawable.merge.getHeight()) / 2;
        break;

      case Gravity.BOTTOM: // 底部对齐
        top = rect.top + rect.height() - mergeDrawable.merge.getHeight();
        break;

      case Gravity.TOP: // 顶部对齐
      default:
        top = rect.top;
        break;
    }

    int left;
    // With the horizontal mask, START resolves the same way as LEFT and END the same way as RIGHT,
    // whatever the layout direction.
    switch (_gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
      case Gravity.CENTER_HORIZONTAL: // 水平居中
        left = rect.left + (rect.width() - mergeDrawable.merge.getWidth()) / 2;
        break;

      case Gravity.RIGHT: // 右对齐
        left = rect.left + rect.width() - mergeDrawable.merge.getWidth();
        break;

      case Gravity.LEFT: // 左对齐
      default:
        left = rect.left;
        break;
    }
    targetRect.set(left, top, left + mergeDrawable.merge.getWidth(), top + mergeDrawable.merge.getHeight());
  }

  @Override
  public void onDraw(Canvas canvas) {
    // Strips are drawn after the text, on top of it.
    super.onDraw(canvas);

    // left
    if (multipleDrawableLeft) {
      mergeDrawableLeft.merge.prepareToDraw();
      // Adding the scroll offset keeps the strip fixed in the view while the text scrolls, and it
      // puts the hotspot in the same scrolled space that onTouchEvent uses. The band spans exactly
      // the strip width, from the base padding to the gap before the text, and vertically the
      // text's height.
      availableRect.set(getScrollX() + padding.left,
          getScrollY() + getPaddingTop(),
          getScrollX() + getPaddingLeft() - drawablePaddingLeft,
          getScrollY() + getHeight() - getPaddingBottom());
      calculationDrawToRect(mergeDrawableLeft, availableRect, mergeDrawableLeft.gravity, mergeDrawableLeft.hotspot);
      canvas.drawBitmap(mergeDrawableLeft.merge, // 合并图
          mergeDrawableLeft.getMergeBounds(), // 原始尺寸
          mergeDrawableLeft.hotspot, // 显示尺寸
          null);
    }

    // right
    if (multipleDrawableRight) {
      mergeDrawableRight.merge.prepareToDraw();
      // Mirrors the left band from the right edge: it starts drawablePaddingRight past the text
      // area and ends at the base right padding.
      availableRect.set(getScrollX() + getWidth() - getPaddingRight() + drawablePaddingRight,
          getScrollY() + getPaddingTop(),
          getScrollX() + getWidth() - padding.right,
          getScrollY() + getHeight() - getPaddingBottom());
      calculationDrawToRect(mergeDrawableRight, availableRect, mergeDrawableRight.gravity, mergeDrawableRight.hotspot);
      canvas.drawBitmap(mergeDrawableRight.merge, // 合并图
          mergeDrawableRight.getMergeBounds(), // 原始尺寸
          mergeDrawableRight.hotspot, // 显示尺寸
          null);
    }

    // top
    if (multipleDrawableTop) {
      mergeDrawableTop.merge.prepareToDraw();
      // The band runs horizontally over the text's width, and vertically from the base top padding
      // to the gap above the text.
      availableRect.set(getScrollX() + getPaddingLeft(),
          getScrollY() + padding.top,
          getScrollX() + getWidth() - getPaddingRight(),
          getScrollY() + getPaddingTop() - drawablePaddingTop);
      calculationDrawToRect(mergeDrawableTop, availableRect, mergeDrawableTop.gravity, mergeDrawableTop.hotspot);
      canvas.drawBitmap(mergeDrawableTop.merge, // 合并图
          mergeDrawableTop.getMergeBounds(), // 原始尺寸
          mergeDrawableTop.hotspot, // 显示尺寸
          null);
    }

    // bottom
    if (multipleDrawableBottom) {
      mergeDrawableBottom.merge.prepareToDraw();
      // Mirrors the top band below the text, from drawablePaddingBottom past the text down to the
      // base bottom padding.
      availableRect.set(getScrollX() + getPaddingLeft(),
          getScrollY() + getHeight() - getPaddingBottom() + drawablePaddingBottom,
          getScrollX() + getWidth() - getPaddingRight(),
          getScrollY() + getHeight() - padding.bottom);
      calculationDrawToRect(mergeDrawableBottom, availableRect, mergeDrawableBottom.gravity, mergeDrawableBottom.hotspot);
      canvas.drawBitmap(mergeDrawableBottom.merge, // 合并图
          mergeDrawableBottom.getMergeBounds(), // 原始尺寸
          mergeDrawableBottom.hotspot, // 显示尺寸
          null);
    }
  }

  /**
   * 组合合并多个 Drawable
   *
   * @param orientationMode LinearLayout.HORIZONTAL || LinearLayout.VERTICAL
   * @param sizes           Drawable 的缩放后[width, height]，可以为 null 即使用原 Drawable 尺寸
   */
  private MergeDrawable mergeDrawables(Drawable[] drawables, @OrientationMode int orientationMode, int[][] sizes, int drawableSpace) {
    // 宽，高
    int width, height;

    // Callers pass a non-empty array. The bitmap size follows the same size-or-intrinsic choice as
    // the getPadding* overrides.
    final MergeDrawable mergeDrawable = new MergeDrawable();

    mergeDrawable.rect = new Rect[drawables.length];
    mergeDrawable.orientationMode = orientationMode;

    // For a row, the width is the sum of widths plus n-1 spacings and the height is the tallest
    // icon. Example: sizes [15,15] and [20,10] with spacing 5 give 15+5+20 = 40 by 15.
    if (orientationMode == LinearLayout.HORIZONTAL) {
      width = 0;
      height = 0;
      for (int i = 0; i < drawables.length; i++) {
        Drawable drawable = drawables[i];
        width += (sizes != null && sizes[i] != null)
            ? sizes[i][0]
            : drawable.getIntrinsicWidth();
        height = height >= ((sizes != null && sizes[i] != null)
            ? sizes[i][1]
            : drawable.getIntrinsicHeight())
            ? height
            : ((sizes != null && sizes[i] != null)
            ? sizes[i][1]
            : drawable.getIntrinsicHeight());
        width += drawableSpace;
      }
      width -= drawableSpace;
    } else {
      width = 0;
      height = 0;
      // For a column, the height is the sum of heights plus n-1 spacings and the width is the
      // widest icon.
      for (int i = 0; i < drawables.length; i++) {
        Drawable drawable = drawables[i];
        height += (sizes != null && sizes[i] != null)
            ? sizes[i][1]
            : drawable.getIntrinsicHeight();
        width = width >= ((sizes != null && sizes[i] != null)
            ? sizes[i][0]
            : drawable.getIntrinsicWidth())
            ? width
            : ((sizes != null && sizes[i] != null)
            ? sizes[i][0]
            : drawable.getIntrinsicWidth());
        height += drawableSpace;
      }
      height -= drawableSpace;
    }
    // Slots must be computed before drawing, because drawDrawable draws each icon into its slot.
    initDrawablesRect(drawables, orientationMode, sizes, drawableSpace, width, height, mergeDrawable);

    // 根据我们设置的宽和高，创建了一个bitmap空图片
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    // 将bitmap作为画布
    Canvas canvas = new Canvas(bitmap);
    for (int i = 0; i < drawables.length; i++) {
      Drawable item = drawables[i];
      // 逐个绘制图片
      drawDrawable(canvas, item, mergeDrawable.rect[i]);
    }
    mergeDrawable.merge = bitmap;
    return mergeDrawable;
  }

  /**
   * Fills mergeDrawable.rect with each icon's slot, centred across the strip. Continuing the row
   * example: slot 0 is (0,0,15,15), and slot 1 has top (15-10)/2 = 2 and becomes (20,2,40,12).
   */
  private void initDrawablesRect(Drawable[] drawables, @OrientationMode int orientationMode, int[][] sizes, int drawableSpace, int width, int height, MergeDrawable mergeDrawable) {
    if (orientationMode == LinearLayout.HORIZONTAL) {
      int left = 0;
      for (int i = 0; i < drawables.length; i++) {
        Drawable item = drawables[i];
        int top;
        if (sizes != null && sizes[i] != null) {
          top = (height - sizes[i][1]) / 2;
          mergeDrawable.rect[i] = new Rect(left,
              top,
              left + sizes[i][0],
              top + sizes[i][1]);
        } else {
          top = (height - item.getIntrinsicHeight()) / 2;
          mergeDrawable.rect[i] = new Rect(left,
              top,
              left + item.getIntrinsicWidth(),
              top + item.getIntrinsicHeight());
        }
        // Moves to the next slot by this icon's width plus the spacing, matching the width sum in
        // mergeDrawables.
        left += mergeDrawable.rect[i].width() + drawableSpace;
      }
    } else {
      int top = 0;
      for (int i = 0; i < drawables.length; i++) {
        Drawable item = drawables[i];
        int left;
        if (sizes != null && sizes[i] != null) {
          left = (width - sizes[i][0]) / 2;
          mergeDrawable.rect[i] = new Rect(left,
              top,
              left + sizes[i][0],
              top + sizes[i][1]);
        } else {
          left = (width - item.getIntrinsicWidth()) / 2;
          mergeDrawable.rect[i] = new Rect(left,
              top,
              left + item.getIntrinsicWidth(),
              top + item.getIntrinsicHeight());
        }
        // In a column, moves down by this icon's height plus the spacing.
        top += mergeDrawable.rect[i].height() + drawableSpace;
      }
    }
  }

  /**
   * Each icon is rendered at its intrinsic size and then scaled into its slot, so a size-table
   * entry stretches the rendered pixels.
   */
  private void drawDrawable(Canvas canvas, Drawable drawable, Rect rect) {
    Bitmap bitmap = drawableToBitmap(drawable);
    canvas.drawBitmap(bitmap, // Bitmap对象
        new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), // 原始尺寸
        rect, // 显示尺寸
        null);
  }

  public Bitmap drawableToBitmap(Drawable drawable) {
    // Bitmap.createBitmap throws IllegalArgumentException for a width or height of zero or less,
    // so a drawable without a positive intrinsic size cannot be rendered here.
    int width = drawable.getIntrinsicWidth();   // 取drawable的长宽
    int height = drawable.getIntrinsicHeight();
    Bitmap bitmap = Bitmap.createBitmap(width, height,
        drawable.getOpacity() != PixelFormat.OPAQUE
            ? Bitmap.Config.ARGB_8888
            : Bitmap.Config.RGB_565);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, width, height);
    drawable.draw(canvas);      // 不管是drawable还是bitmapDrawable都可以用这个方法将图片画在canvas上
    return bitmap;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    TouchMoveAspect.onTouchMove(this, event);
    // The scroll offset is added so that touch points share the coordinate space of the hotspots
    // stored in onDraw.
    int touchX = (int) event.getX() + getScrollX();
    int touchY = (int) event.getY() + getScrollY();
    boolean isDrawableClick = false;

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN: {
        // Records the pressed side. A down on a strip returns true, so the text field never sees
        // that down.
        isDrawableClick = onActionDown(touchX, touchY);
      }
      break;

      case MotionEvent.ACTION_UP: {
        Log.i(TAG, String.format(Locale.getDefault(), "ACTION_UP: x = %d ,y = %d", touchX, touchY));
        // Fires an icon listener only when the down landed on the same side. When it returns true,
        // the up is kept from the text field.
        isDrawableClick = onActionUp(touchX, touchY);
      }
      break;

      default:
        break;
    }
    // Short-circuits: handled drawable downs and ups skip super.onTouchEvent, while all other
    // events, such as moves, reach it.
    return isDrawableClick || super.onTouchEvent(event);
  }


  /**
   * Side pressed on ACTION_DOWN: 1 left, 2 top, 3 right, 4 bottom. It is set to -1 after a down
   * or an up that matched no strip. A click fires only when the down and the up land on the same
   * side's strip.
   */
  public int pressedLocation;

  /**
   * Requires the up to be inside the left hotspot and the down to have been recorded as side 1. A
   * press that slides off the strip before release does not click.
   */
  private boolean onDrawableLeftClickFilter(int x, int y) {
    if (mergeDrawableLeft != null
        && mergeDrawableLeft.hotspot != null
        && mergeDrawableLeft.hotspot.contains(x, y)
        && pressedLocation == 1) {
      return onDrawableLeftClick(x, y);
    }
    return false;
  }

  /**
   * Same filter for the right strip, which uses side code 3.
   */
  private boolean onDrawableRightClickFilter(int x, int y) {
    if (mergeDrawableRight != null
        && mergeDrawableRight.hotspot != null
        && mergeDrawableRight.hotspot.contains(x, y)
        && pressedLocation == 3) {
      return onDrawableRightClick(x, y);
    }
    return false;
  }

  /**
   * Same filter for the top strip, which uses side code 2.
   */
  private boolean onDrawableTopClickFilter(int x, int y) {
    if (mergeDrawableTop != null
        && mergeDrawableTop.hotspot != null
        && mergeDrawableTop.hotspot.contains(x, y)
        && pressedLocation == 2) {
      return onDrawableTopClick(x, y);
    }
    return false;
  }

  /**
   * Same filter for the bottom strip, which uses side code 4.
   */
  private boolean onDrawableBottomClickFilter(int x, int y) {
    if (mergeDrawableBottom != null
        && mergeDrawableBottom.hotspot != null
        && mergeDrawableBottom.hotspot.contains(x, y)
        && pressedLocation == 4) {
      return onDrawableBottomClick(x, y);
    }
    return false;
  }

  /**
   * After a successful click pressedLocation is left as it is. The next down overwrites it.
   */
  private boolean onActionUp(int x, int y) {
    // Each filter also checks pressedLocation, so at most one side can match and the order of the
    // checks does not change the outcome.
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
    // Reached for an up off every strip, or on a strip other than the pressed one.
    pressedLocation = -1;
    return false;
  }

  private boolean onActionDown(int x, int y) {
    // Checks the sides in a fixed order (left, top, right, bottom), so where hotspots overlap the
    // earlier side takes the press.
    if (mergeDrawableLeft != null
        && mergeDrawableLeft.hotspot != null
        && mergeDrawableLeft.hotspot.contains(x, y)) {
      pressedLocation = 1;
      return true;
    }

    if (mergeDrawableTop != null
        && mergeDrawableTop.hotspot != null
        && mergeDrawableTop.hotspot.contains(x, y)) {
      pressedLocation = 2;
      return true;
    }

    if (mergeDrawableRight != null
        && mergeDrawableRight.hotspot != null
        && mergeDrawableRight.hotspot.contains(x, y)) {
      pressedLocation = 3;
      return true;
    }

    if (mergeDrawableBottom != null
        && mergeDrawableBottom.hotspot != null
        && mergeDrawableBottom.hotspot.contains(x, y)) {
      pressedLocation = 4;
      return true;
    }
    // A down outside every strip clears the side, so a later up on a strip cannot fire a click.
    pressedLocation = -1;
    return false;
  }
}
