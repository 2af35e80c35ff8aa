package com.sankuai.meituan.retail.common.widget.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Rounded bubble with a triangular leg on one side. BubblePopup places its content inside and sets
 * the leg's side and its offset along that side (px, measured from the bubble's left or top edge).
 */
public class BubbleRelativeLayout extends RelativeLayout {

    /**
     * The side of the bubble the leg sticks out of.
     */
    public enum BubbleLegOrientation {
        TOP, LEFT, RIGHT, BOTTOM, NONE
    }

    private static final int BUBBLE_COLOR = Color.WHITE;
    private static final float LEG_SIZE_DP = 8f;
    private static final float CORNER_RADIUS_DP = 4f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF bubbleRect = new RectF();
    private final float legSize;
    private final float cornerRadius;
    private BubbleLegOrientation legOrientation = BubbleLegOrientation.LEFT;
    private float legOffset;

    public BubbleRelativeLayout(Context context) {
        this(context, null);
    }

    public BubbleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        legSize = LEG_SIZE_DP * density;
        cornerRadius = CORNER_RADIUS_DP * density;
        paint.setColor(BUBBLE_COLOR);
        paint.setStyle(Paint.Style.FILL);
        setWillNotDraw(false);
        applyLegPadding();
    }

    /**
     * Puts the leg on the given side, legOffset px along it, and redraws.
     */
    public void setBubbleParams(BubbleLegOrientation orientation, float legOffset) {
        this.legOrientation = orientation == null ? BubbleLegOrientation.NONE : orientation;
        this.legOffset = legOffset;
        applyLegPadding();
        invalidate();
    }

    /** Keeps the content clear of the leg. */
    private void applyLegPadding() {
        int leg = (int) legSize;
        setPadding(legOrientation == BubbleLegOrientation.LEFT ? leg : 0,
                legOrientation == BubbleLegOrientation.TOP ? leg : 0,
                legOrientation == BubbleLegOrientation.RIGHT ? leg : 0,
                legOrientation == BubbleLegOrientation.BOTTOM ? leg : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        bubbleRect.set(legOrientation == BubbleLegOrientation.LEFT ? legSize : 0,
                legOrientation == BubbleLegOrientation.TOP ? legSize : 0,
                width - (legOrientation == BubbleLegOrientation.RIGHT ? legSize : 0),
                height - (legOrientation == BubbleLegOrientation.BOTTOM ? legSize : 0));
        path.reset();
        path.addRoundRect(bubbleRect, cornerRadius, cornerRadius, Path.Direction.CW);
        float half = legSize;
        switch (legOrientation) {
            case TOP: {
                float x = clamp(legOffset, bubbleRect.left + half, bubbleRect.right - half);
                path.moveTo(x - half, bubbleRect.top);
                path.lineTo(x, 0);
                path.lineTo(x + half, bubbleRect.top);
                path.close();
                break;
            }
            case BOTTOM: {
                float x = clamp(legOffset, bubbleRect.left + half, bubbleRect.right - half);
                path.moveTo(x - half, bubbleRect.bottom);
                path.lineTo(x, height);
                path.lineTo(x + half, bubbleRect.bottom);
                path.close();
                break;
            }
            case LEFT: {
                float y = clamp(legOffset, bubbleRect.top + half, bubbleRect.bottom - half);
                path.moveTo(bubbleRect.left, y - half);
                path.lineTo(0, y);
                path.lineTo(bubbleRect.left, y + half);
                path.close();
                break;
            }
            case RIGHT: {
                float y = clamp(legOffset, bubbleRect.top + half, bubbleRect.bottom - half);
                path.moveTo(bubbleRect.right, y - half);
                path.lineTo(width, y);
                path.lineTo(bubbleRect.right, y + half);
                path.close();
                break;
            }
            default:
                break;
        }
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }

    private static float clamp(float value, float min, float max) {
        if (max < min) {
            return (min + max) / 2f;
        }
        return Math.max(min, Math.min(max, value));
    }
}
