/*
 * Shows a caller's view inside a BubbleRelativeLayout as a popup next to an anchor view, with the
 * bubble's leg pointing back at the anchor. The constructor wraps the content and sets up the
 * window once. Each showAtGravity or showAtPosition call then measures the bubble, reads the
 * anchor's screen position and the display size, and computes the window's top-left corner and the
 * leg offset. It hands the leg side and offset to bubbleLayout before calling showAtLocation.
 * Calling either show method while the popup is already visible dismisses it instead, so repeated
 * calls toggle it.
 */
package com.sankuai.meituan.retail.common.widget.bubble;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.widget.bubble.BubbleRelativeLayout.BubbleLegOrientation;

public final class BubblePopup extends PopupWindow {
    /**
     * Sentinel meaning "no explicit offset". A caller passing Integer.MIN_VALUE as a real offset
     * gets automatic placement instead.
     */
    public static final int UNSET_OFFSET_X = Integer.MIN_VALUE;
    public static final int UNSET_OFFSET_Y = Integer.MIN_VALUE;
    /**
     * Float.MIN_VALUE is the smallest positive float, not a negative one. Only a legOffset exactly
     * equal to it is treated as unset.
     */
    public static final float UNSET_LEG_POSITION = Float.MIN_VALUE;
    public static ChangeQuickRedirect changeQuickRedirect;
    //距边缘的dp值
    public int edgeMarginDp = 10;
    /**
     * Created by setContent during construction and set as the window's content view, so it is
     * non-null by the time any show method runs.
     */
    public BubbleRelativeLayout bubbleLayout;
    public Context context;

    static {
        Paladin.record(1806980338570192986L);
    }

    private BubblePopup(Context context) {
        this.context = context;
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        // Clipping is disabled so the window can be placed partly off-screen, for example at a
        // negative resY when TOP is used near the top edge.
        setClippingEnabled(false);
        // Fully transparent background, so only the bubble layout itself is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    private BubblePopup(Context context, @LayoutRes int layoutResId) {
        // Inflates with a null parent, so the layout root's own layout params are not applied.
        this(context, LayoutInflater.from(context).inflate(layoutResId, null));
    }

    public BubblePopup(Context context, View contentView) {
        this(context);
        setContent(contentView);
    }

    private void setContent(View contentView) {
        if (PatchProxy.isSupport(new Object[]{contentView}, this, changeQuickRedirect, false, "76d3c56b7d7959c2f4329aa42e8d1d90", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{contentView}, this, changeQuickRedirect, false, "76d3c56b7d7959c2f4329aa42e8d1d90");
            return;
        }
        // The caller's view becomes the only child of a fresh bubble layout. That layout, not the
        // caller's view, is what gets measured and shown.
        bubbleLayout = new BubbleRelativeLayout(context);
        bubbleLayout.setBackgroundColor(Color.TRANSPARENT);
        bubbleLayout.addView(contentView);
        setContentView(bubbleLayout);
    }

    private void setSize(int width, int height) {
        if (PatchProxy.isSupport(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "c3f6507b3e3134a3d0cfd5f8f5a3355f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "c3f6507b3e3134a3d0cfd5f8f5a3355f");
            return;
        }
        setWidth(width);
        setHeight(height);
    }

    private void showAtTop(View anchor) {
        showAtGravity(anchor, Gravity.TOP);
    }

    /**
     * 显示在align位置，偏移量为锚点的中央
     */
    public final void showAtGravity(View anchor, int align) {
        // Passes all three sentinels, so the position is centred on the anchor and clamped to the
        // screen, and the leg offset is computed.
        showAtPosition(anchor, align, UNSET_OFFSET_X, UNSET_OFFSET_Y, UNSET_LEG_POSITION);
    }

    /**
     * 显示在align位置，偏移量为锚点
     *
     * @param anchor    锚点
     * @param align     放置的方向
     * @param xOffset   x偏移
     * @param yOffset   y偏移
     * @param legOffset 三角形的偏移，为UNSET_LEG_POSITION时自动计算
     */
    public final void showAtPosition(View anchor, int align, int xOffset, int yOffset, float legOffset) {
        if (PatchProxy.isSupport(new Object[]{anchor, new Integer(align), new Integer(xOffset), new Integer(yOffset), new Float(legOffset)}, this, changeQuickRedirect, false, "4eb42415193f32bf5e5f84875828fe6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{anchor, new Integer(align), new Integer(xOffset), new Integer(yOffset), new Float(legOffset)}, this, changeQuickRedirect, false, "4eb42415193f32bf5e5f84875828fe6f");
            return;
        }
        // getLocationOnScreen fills index 0 with the anchor's left x and index 1 with its top y,
        // in screen pixels.
        final int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // Width and height are each measured with UNSPECIFIED specs, so the bubble takes its
        // natural size whatever the screen allows.
        final int contentWidth = getContentWidth();
        final int contentHeight = getContentHeight();
        final int anchorWidth = anchor.getWidth();
        final int anchorHeight = anchor.getHeight();

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        //align标明要显示的方位，如果位置不合适，根据情况会动态调整
        //res表示窗口坐标（左上角坐标）
        int resX = 0;
        int resY = 0;
        //箭头位置（bubble的坐标系）
        float anchorX = 0;

        //对边距dp值转换成px
        float edgeMargin = dm.density * edgeMarginDp;
        BubbleLegOrientation legOrientation = BubbleLegOrientation.LEFT;

        if (!isShowing()) {
            switch (align) {
                case Gravity.BOTTOM:
                case Gravity.TOP:
                    // Centres the bubble on the anchor's middle, but pins it to the margin nearest
                    // the anchor when that would cross the edge. Example: screenWidth 1080,
                    // density 3 (margin 30), anchor x 100 width 80, content 400. 200+30 > 140, so
                    // resX = 30 and the leg is at 140-30 = 110. That is screen x 140, the anchor
                    // centre.
                    if (location[0] < screenWidth / 2) {
                        if (contentWidth / 2 + edgeMargin > location[0] + anchorWidth / 2) {
                            resX = (int) edgeMargin;
                            anchorX = location[0] + anchorWidth / 2 - edgeMargin;
                        } else {
                            resX = location[0] + anchorWidth / 2 - contentWidth / 2;
                            anchorX = contentWidth / 2;
                        }
                    } else {
                        // Right-half mirror. With anchor x 900 width 80 and content 400,
                        // 900+40+200 = 1140 exceeds 1050, so resX = 650 and the leg is at
                        // 400-(1050-940) = 290, again the anchor centre.
                        if (location[0] + anchorWidth / 2 + contentWidth / 2 > screenWidth - edgeMargin) {
                            resX = (int) (screenWidth - edgeMargin - contentWidth);
                            anchorX = contentWidth - (screenWidth - edgeMargin - location[0] - anchorWidth / 2);
                        } else {
                            resX = location[0] + anchorWidth / 2 - contentWidth / 2;
                            anchorX = contentWidth / 2;
                        }
                    }
                    if (align == Gravity.BOTTOM) {
                        legOrientation = BubbleLegOrientation.TOP;
                        resY = location[1] + anchorHeight;
                    } else if (align == Gravity.TOP) {
                        legOrientation = BubbleLegOrientation.BOTTOM;
                        resY = location[1] - contentHeight;
                    }
                    break;
                case Gravity.LEFT:
                case Gravity.RIGHT:
                    // Same centring vertically, but clamped to y 0 and screenHeight with no
                    // margin. Here anchorX carries the vertical leg offset.
                    if (location[1] < screenHeight / 2) {
                        if (contentHeight / 2 > location[1] + anchorHeight / 2) {
                            anchorX = location[1] + anchorHeight / 2;
                            resY = 0;
                        } else {
                            anchorX = contentHeight / 2;
                            resY = location[1] + anchorHeight / 2 - contentHeight / 2;
                        }
                    } else {
                        if (location[1] + anchorHeight / 2 + contentHeight / 2 > screenHeight) {
                            anchorX = contentHeight - (screenHeight - location[1] - anchorHeight / 2);
                            resY = screenHeight - contentHeight;
                        } else {
                            anchorX = contentHeight / 2;
                            resY = location[1] + anchorHeight / 2 - contentHeight / 2;
                        }
                    }
                    if (align == Gravity.RIGHT) {
                        legOrientation = BubbleLegOrientation.LEFT;
                        resX = location[0] + anchorWidth;
                    } else if (align == Gravity.LEFT) {
                        legOrientation = BubbleLegOrientation.RIGHT;
                        resX = location[0] - contentWidth;
                    }
                    break;
            }
            //如果legOffset未设置，则使用计算出的箭头位置，否则，偏移legOffset
            if (legOffset == UNSET_LEG_POSITION) {
                legOffset = anchorX;
            }

            // An explicit offset is relative to the anchor's top-left corner and replaces the
            // centred, clamped value. The leg offset computed above is kept as it is.
            if (xOffset != UNSET_OFFSET_X) {
                resX = location[0] + xOffset;
            }
            if (yOffset != UNSET_OFFSET_Y) {
                resY = location[1] + yOffset;
            }
            // Leg parameters are applied before showAtLocation, so the bubble is first laid out
            // with the correct leg.
            bubbleLayout.setBubbleParams(legOrientation, legOffset);
            showAtLocation(anchor, Gravity.NO_GRAVITY, resX, resY);
        } else {
            dismiss();
        }
    }

    private int getContentHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe80566833dc70d04f8221b9b8f20aa5", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe80566833dc70d04f8221b9b8f20aa5");
        }
        // Measures the whole bubble layout, not just the caller's view, so any size the bubble
        // adds for its leg is included.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return getContentView().getMeasuredHeight();
    }

    private int getContentWidth() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f2297898b1c0326e95adac9c97f7938", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f2297898b1c0326e95adac9c97f7938");
        }
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return getContentView().getMeasuredWidth();
    }
}
