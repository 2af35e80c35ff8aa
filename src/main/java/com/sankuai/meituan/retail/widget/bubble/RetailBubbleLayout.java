/*
 * Paints a Bubble behind the children of a RelativeLayout and pads those children so they sit
 * inside it. The Bubble is built from arrow, corner, stroke and color values. The constructor
 * reads eight styled attributes, using dp defaults, and then calls updatePadding, which adds room
 * for the arrow on its own side and for the stroke on all four sides. Each layout pass calls
 * layoutBubble, which works out the arrow offset for the current size and builds a new Bubble;
 * dispatchDraw then paints it before the children. Setters for values that affect padding undo the
 * old padding with resetPadding, change the field and reapply it. The color and radius setters
 * only request a new layout.
 */
package com.sankuai.meituan.retail.widget.bubble;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailBubbleLayout extends RelativeLayout {

    /**
     * Passed to every PatchProxy check in this class. When a check reports a redirect,
     * accessDispatch runs instead of the local body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The direction decides which side gets the arrow padding and how layoutBubble places the
     * arrow. It defaults to LEFT when the attribute is absent.
     */
    public ArrowDirection arrowDirection;

    public float arrowHeight;

    /**
     * The arrow's offset along its edge, default 12 dp. It is used as given for plain directions,
     * measured from the right edge for the RIGHT variants, and ignored for the CENTER variants.
     */
    public float arrowPosition;

    public float arrowWidth;

    /**
     * A new Bubble is built on every layout. It is null before the first layout, and until then
     * dispatchDraw draws only the children.
     */
    public Bubble bubble;

    public int bubbleColor;

    public float cornersRadius;

    public int strokeColor;

    public float strokeWidth;
    /**
     * Marks an unset stroke width. Being negative, it fails the stroke > 0 checks, so no stroke
     * padding is added.
     */
    public static float unsetValue = -1.0F;

    static {
        Paladin.record(513117536731226110L);
    }

    public RetailBubbleLayout(Context context) {
        this(context, null, 0);
    }

    public RetailBubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RetailBubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values are read by their position in this array, not by attribute id. Index 0 is the
        // direction, 1 the height, 2 the position, 3 the width, 4 the bubble color, 5 the radius,
        // 6 the stroke color and 7 the stroke width, so reordering the array breaks the reads
        // below.
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{R.attr.retail_product_bubble_arrowDirection,
                R.attr.retail_product_bubble_arrowHeight, R.attr.retail_product_bubble_arrowPosition,
                R.attr.retail_product_bubble_arrowWidth, R.attr.retail_product_bubble_bubbleColor,
                R.attr.retail_product_bubble_cornersRadius, R.attr.retail_product_bubble_strokeColor,
                R.attr.retail_product_bubble_strokeWidth});

        arrowWidth = a.getDimension(3, dpToPx(8, context));
        arrowHeight = a.getDimension(1, dpToPx(8, context));
        cornersRadius = a.getDimension(5, 0.0F);
        arrowPosition = a.getDimension(2, dpToPx(12, context));
        // -1 as an ARGB int is opaque white, the default fill.
        bubbleColor = a.getColor(4, -1);
        strokeWidth = a.getDimension(7, unsetValue);
        strokeColor = a.getColor(6, Color.GRAY);
        arrowDirection = ArrowDirection.fromInt(a.getInt(0, ArrowDirection.LEFT.getValue()));
        // The array is recycled before updatePadding runs, and updatePadding reads only the fields
        // copied out above.
        a.recycle();
        // Adds arrow and stroke room on top of any padding set in XML.
        updatePadding();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The arguments go in the order left, right, top, bottom, so the bubble spans the view's
        // own bounds from 0,0 to width,height.
        layoutBubble(0, getWidth(), 0, getHeight());
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        Bubble bubble = this.bubble;
        if (bubble != null) {
            // The bubble is drawn before super.dispatchDraw so the children appear on top of it.
            bubble.draw(canvas);
        }
        super.dispatchDraw(canvas);
    }

    // Rebuilds the bubble for the given bounds; centered and right-aligned arrows get their offset recomputed.
    private void layoutBubble(int left, int right, int top, int bottom) {
        Object[] args = {new Integer(left), new Integer(right), new Integer(top), new Integer(bottom)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "4c2ad2086ad147c389519a50fd429ecd", 4611686018427387904L)) {
            // An inverted rectangle returns early and leaves the previous bubble in place.
            if (right >= left && bottom >= top) {
                float position = this.arrowPosition;
                RectF rectF = new RectF((float) left, (float) top, (float) right, (float) bottom);
                switch (this.arrowDirection) {
                    case LEFT_CENTER:
                    case RIGHT_CENTER:
                        // For example, a height of 100 with an arrowHeight of 8 gives 50 - 4 = 46,
                        // which puts the middle of the arrow at the vertical center.
                        position = ((float) (bottom - top)) / 2.0f;
                        float height = this.arrowHeight;
                        position -= height / 2.0f;
                        break;
                    case TOP_CENTER:
                    case BOTTOM_CENTER:
                        // The same centering, applied along the width using arrowWidth.
                        position = ((float) (right - left)) / 2.0f;
                        float centerWidth = this.arrowWidth;
                        position -= centerWidth / 2.0f;
                        break;
                    case TOP_RIGHT:
                    case BOTTOM_RIGHT:
                        // The offset is measured back from the right edge. For example, right 200,
                        // arrowPosition 12 and arrowWidth 8 give 200 - 12 - 4 = 184. Directions
                        // not listed in the switch keep arrowPosition unchanged.
                        position = ((float) right) - this.arrowPosition;
                        float rightWidth = this.arrowWidth;
                        position -= rightWidth / 2.0f;
                        break;
                }
                // A fresh Bubble is built each time, so changed fields take effect at the next
                // layout pass.
                this.bubble = new Bubble(rectF, this.arrowWidth, this.cornersRadius, this.arrowHeight, position, this.strokeWidth, this.strokeColor, this.bubbleColor, this.arrowDirection);
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(args, this, redirect, false, "4c2ad2086ad147c389519a50fd429ecd");
    }

    // Adds room for the arrow on its side and for the stroke on every side.
    private void updatePadding() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "0aa92796724bc6842cd45f5389f09912", 4611686018427387904L)) {
            // This starts from the current padding, so calling it twice without resetPadding in
            // between adds the room twice.
            int leftPadding = getPaddingLeft();
            int rightPadding = getPaddingRight();
            int topPadding = getPaddingTop();
            int bottomPadding = getPaddingBottom();
            switch (this.arrowDirection) {
                case LEFT_CENTER:
                case LEFT:
                    // Horizontal arrows add their width and vertical arrows add their height, and
                    // the sum is cast to int.
                    leftPadding = (int) (leftPadding + this.arrowWidth);
                    break;
                case RIGHT_CENTER:
                case RIGHT:
                    rightPadding = (int) (rightPadding + this.arrowWidth);
                    break;
                case TOP_CENTER:
                case TOP_RIGHT:
                case TOP:
                    topPadding = (int) (topPadding + this.arrowHeight);
                    break;
                case BOTTOM_CENTER:
                case BOTTOM_RIGHT:
                case BOTTOM:
                    bottomPadding = (int) (bottomPadding + this.arrowHeight);
                    break;
            }
            float stroke = this.strokeWidth;
            // This step is skipped for the -1 unset value and for zero.
            if (stroke > 0.0f) {
                leftPadding = (int) (leftPadding + stroke);
                rightPadding = (int) (rightPadding + stroke);
                topPadding = (int) (topPadding + stroke);
                bottomPadding = (int) (bottomPadding + stroke);
            }
            setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
            return;
        }
        PatchProxy.accessDispatch(args, this, redirect, false, "0aa92796724bc6842cd45f5389f09912");
    }

    // Removes the room added by updatePadding, before an attribute it depends on changes.
    private void resetPadding() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "85dba14233b79260ff67a688c9ace9e8", 4611686018427387904L)) {
            // This must run while the fields still hold the values updatePadding used; otherwise
            // it subtracts the wrong amount.
            int leftPadding = getPaddingLeft();
            int rightPadding = getPaddingRight();
            int topPadding = getPaddingTop();
            int bottomPadding = getPaddingBottom();
            switch (this.arrowDirection) {
                case LEFT_CENTER:
                case LEFT:
                    leftPadding = (int) (leftPadding - this.arrowWidth);
                    break;
                case RIGHT_CENTER:
                case RIGHT:
                    rightPadding = (int) (rightPadding - this.arrowWidth);
                    break;
                case TOP_CENTER:
                case TOP_RIGHT:
                case TOP:
                    topPadding = (int) (topPadding - this.arrowHeight);
                    break;
                case BOTTOM_CENTER:
                case BOTTOM_RIGHT:
                case BOTTOM:
                    bottomPadding = (int) (bottomPadding - this.arrowHeight);
                    break;
            }
            float stroke = this.strokeWidth;
            if (stroke > 0.0f) {
                leftPadding = (int) (leftPadding - stroke);
                rightPadding = (int) (rightPadding - stroke);
                topPadding = (int) (topPadding - stroke);
                bottomPadding = (int) (bottomPadding - stroke);
            }
            setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
            return;
        }
        PatchProxy.accessDispatch(args, this, redirect, false, "85dba14233b79260ff67a688c9ace9e8");
    }

    private static float dpToPx(float dp, Context context) {
        Object[] args = {new Float(dp), context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, null, redirect, true, "0628b2494d2c4f3a1eb79ab9aa45c208", 4611686018427387904L)) {
            // densityDpi / 160 is the density scale. At 480 dpi the scale is 3, so 8 dp becomes 24
            // px. As a static method, it passes null as the target to PatchProxy.
            return dp * (context.getResources().getDisplayMetrics().densityDpi / 160.0f);
        }
        return ((Float) PatchProxy.accessDispatch(args, null, redirect, true, "0628b2494d2c4f3a1eb79ab9aa45c208")).floatValue();
    }

    private RetailBubbleLayout setArrowDirection(ArrowDirection arrowDirection) {
        Object[] args = {arrowDirection};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "8c1315dc186ff018f8371535d0e9ba95", 4611686018427387904L)) {
            // The order is required because resetPadding must see the old direction. For example,
            // with a LEFT arrow of width 8 on an XML left padding of 10, the left padding is 18.
            // Reset returns it to 10, and switching to TOP then adds arrowHeight to the top
            // instead.
            resetPadding();
            this.arrowDirection = arrowDirection;
            updatePadding();
            return this;
        }
        return (RetailBubbleLayout) PatchProxy.accessDispatch(args, this, redirect, false, "8c1315dc186ff018f8371535d0e9ba95");
    }

    private RetailBubbleLayout setArrowWidth(float arrowWidth) {
        Object[] args = {new Float(arrowWidth)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "1b3980184171b493d93d458372cb5568", 4611686018427387904L)) {
            // Example with a LEFT arrow: a left padding of 18 is 10 plus a width of 8. Reset
            // brings it back to 10, and a new width of 12 then gives 22.
            resetPadding();
            this.arrowWidth = arrowWidth;
            updatePadding();
            return this;
        }
        return (RetailBubbleLayout) PatchProxy.accessDispatch(args, this, redirect, false, "1b3980184171b493d93d458372cb5568");
    }

    private RetailBubbleLayout setCornersRadius(float cornersRadius) {
        Object[] args = {new Float(cornersRadius)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "9082bb3e509d2ffccc1fe68019b9b14d", 4611686018427387904L)) {
            this.cornersRadius = cornersRadius;
            // The radius does not affect padding, so only a new layout is needed for layoutBubble
            // to build a Bubble that uses it.
            requestLayout();
            return this;
        }
        return (RetailBubbleLayout) PatchProxy.accessDispatch(args, this, redirect, false, "9082bb3e509d2ffccc1fe68019b9b14d");
    }

    private RetailBubbleLayout setArrowHeight(float arrowHeight) {
        Object[] args = {new Float(arrowHeight)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "577ee82def09e3fcd26542595ba0e961", 4611686018427387904L)) {
            resetPadding();
            this.arrowHeight = arrowHeight;
            updatePadding();
            return this;
        }
        return (RetailBubbleLayout) PatchProxy.accessDispatch(args, this, redirect, false, "577ee82def09e3fcd26542595ba0e961");
    }

    private RetailBubbleLayout setArrowPosition(float arrowPosition) {
        Object[] args = {new Float(arrowPosition)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "4aa30c5024bc265751db445410b2f50a", 4611686018427387904L)) {
            resetPadding();
            // Padding does not depend on arrowPosition. The new value is read by layoutBubble at
            // the next layout.
            this.arrowPosition = arrowPosition;
            updatePadding();
            return this;
        }
        return (RetailBubbleLayout) PatchProxy.accessDispatch(args, this, redirect, false, "4aa30c5024bc265751db445410b2f50a");
    }

    public RetailBubbleLayout setBubbleColor(int bubbleColor) {
        Object[] args = {new Integer(bubbleColor)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "73e84d5332ff202a652374fc4c5aef04", 4611686018427387904L)) {
            // The new color is picked up when layoutBubble builds the next Bubble after the
            // requested layout.
            this.bubbleColor = bubbleColor;
            requestLayout();
            return this;
        }
        return (RetailBubbleLayout) PatchProxy.accessDispatch(args, this, redirect, false, "73e84d5332ff202a652374fc4c5aef04");
    }

    private RetailBubbleLayout setStrokeWidth(float strokeWidth) {
        Object[] args = {new Float(strokeWidth)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "a2c60261ecbb6fdb7a8f54c6dd74384d", 4611686018427387904L)) {
            resetPadding();
            // The stroke pads all four sides, so the old stroke is removed before the new one is
            // added. Setting -1 removes the stroke padding and adds nothing back.
            this.strokeWidth = strokeWidth;
            updatePadding();
            return this;
        }
        return (RetailBubbleLayout) PatchProxy.accessDispatch(args, this, redirect, false, "a2c60261ecbb6fdb7a8f54c6dd74384d");
    }

    public RetailBubbleLayout setStrokeColor(int strokeColor) {
        Object[] args = {new Integer(strokeColor)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "1695e16170a573efed64c94927dba1fd", 4611686018427387904L)) {
            this.strokeColor = strokeColor;
            requestLayout();
            return this;
        }
        return (RetailBubbleLayout) PatchProxy.accessDispatch(args, this, redirect, false, "1695e16170a573efed64c94927dba1fd");
    }

    public ArrowDirection getArrowDirection() {
        return this.arrowDirection;
    }

    public float getArrowWidth() {
        return this.arrowWidth;
    }

    public float getCornersRadius() {
        return this.cornersRadius;
    }

    public float getArrowHeight() {
        return this.arrowHeight;
    }

    /**
     * Returns the raw setting, not the offset layoutBubble computes for centered or right-aligned
     * arrows.
     */
    public float getArrowPosition() {
        return this.arrowPosition;
    }

    public int getBubbleColor() {
        return this.bubbleColor;
    }

    public float getStrokeWidth() {
        return this.strokeWidth;
    }

    public int getStrokeColor() {
        return this.strokeColor;
    }
}
