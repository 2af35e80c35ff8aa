/*
 * Draws a color swatch, either a square (shape 0) or a circle (shape 1), with a border ring and a
 * patterned background behind the color. The constructor reads the shape, the old-color flag and
 * the border color from attributes and prepares the paints. onMeasure keeps the circle square,
 * onSizeChanged computes the padded bounds and the inner areas that onDraw fills, and the setters
 * change color, border or shape and ask for a redraw. With showOldColor the circle shows the
 * original color on its left half and the current one on its right. showHexToast shows the color
 * as hex text beside the view.
 */
package com.sankuai.waimai.mach.assistant.playground.colorpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Locale;

public class ColorPanelView extends View {
    /**
     * Also serves as a marker: a border color equal to this value is looked up again from the
     * theme's textColorSecondary in the constructor.
     */
    public static final @ColorInt int DEFAULT_BORDER_COLOR = 0xFF6E6E6E;
    public Paint borderPaint;
    public Paint colorPaint;
    public Paint alphaPaint;
    /**
     * Created only in square mode by updateInnerRect and drawn under the color; null until the
     * first size change.
     */
    public Drawable checkerboard;

    /**
     * Padded content area, set in onSizeChanged only in square mode or with showOldColor; a plain
     * circle never sets it.
     */
    public Rect bounds;
    public Rect innerRect;
    /**
     * Area of the two half-disc arcs used with showOldColor; rebuilt from bounds inside the border
     * on each size change.
     */
    public RectF circleRect = new RectF();

    public
    @ColorInt
    int borderColor = DEFAULT_BORDER_COLOR;
    public
    @ColorInt
    int color = 0xFF000000;

    // 0: square, 1: circle
    @ColorShape
    public int shape;
    /**
     * Thickness of the border ring: the border is painted as a filled shape and the color is then
     * drawn inset by this many pixels, which leaves a frame this wide.
     */
    public int borderWidth;

    public boolean showOldColor;
    public Paint oldColorPaint;


    public ColorPanelView(Context context) {
        this(context, null);
    }

    public ColorPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // indices: 0 borderColor, 1 colorShape, 2 showOldColor
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                new int[]{R.attr.cpv_borderColor, R.attr.cpv_colorShape, R.attr.cpv_showOldColor});
        // Without these attributes, shape defaults to circle (1) and showOldColor to false.
        shape = a.getInt(1, 1);
        showOldColor = a.getBoolean(2, false);
        if (showOldColor && shape != 1)
            throw new IllegalStateException("Color preview is only available in circle mode");

        borderColor = a.getColor(0, DEFAULT_BORDER_COLOR);
        a.recycle();
        // A missing cpv_borderColor also yields the default, so it is handled like an explicit
        // DEFAULT_BORDER_COLOR and replaced by textColorSecondary when that resolves; otherwise
        // the default stays.
        if (borderColor == DEFAULT_BORDER_COLOR) {
            TypedValue value = new TypedValue();
            TypedArray themeArray = context.obtainStyledAttributes(value.data, new int[]{android.R.attr.textColorSecondary});
            borderColor = themeArray.getColor(0, borderColor);
            themeArray.recycle();
        }

        borderWidth = DensityUtil.dpToPx(context, 1.0F);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);

        colorPaint = new Paint();
        colorPaint.setAntiAlias(true);

        if (showOldColor)
            oldColorPaint = new Paint();

        // alphaPaint tiles the alpha drawable as a repeating shader and is used only by the circle
        // branch of onDraw; square mode draws CheckerboardDrawable instead.
        if (shape == 1) {
            Bitmap bitmap = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.mach_assistant_playground_cpv_alpha)).getBitmap();
            alphaPaint = new Paint();
            alphaPaint.setAntiAlias(true);
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            alphaPaint.setShader(bitmapShader);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // Only the current color is saved next to the parent state; shape, border and the original
        // color come from attributes or must be set again.
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putInt("color", color);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state that is not a Bundle goes to super unchanged; a Bundle is unwrapped so super
        // gets back the state it produced.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            color = bundle.getInt("color");
            state = bundle.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(state);
    }

    /**
     * Repeats the constructor's attribute reading and paint setup, with the same rule that
     * showOldColor needs circle mode.
     */
    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                new int[]{R.attr.cpv_borderColor, R.attr.cpv_colorShape, R.attr.cpv_showOldColor});
        shape = a.getInt(1, 1);
        showOldColor = a.getBoolean(2, false);
        if (showOldColor && shape != 1)
            throw new IllegalStateException("Color preview is only available in circle mode");

        borderColor = a.getColor(0, DEFAULT_BORDER_COLOR);
        a.recycle();
        if (borderColor == DEFAULT_BORDER_COLOR) {
            TypedValue value = new TypedValue();
            TypedArray themeArray = context.obtainStyledAttributes(value.data, new int[]{android.R.attr.textColorSecondary});
            borderColor = themeArray.getColor(0, borderColor);
            themeArray.recycle();
        }

        borderWidth = DensityUtil.dpToPx(context, 1.0F);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);

        colorPaint = new Paint();
        colorPaint.setAntiAlias(true);

        if (showOldColor)
            oldColorPaint = new Paint();

        if (shape == 1) {
            Bitmap bitmap = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.mach_assistant_playground_cpv_alpha)).getBitmap();
            alphaPaint = new Paint();
            alphaPaint.setAntiAlias(true);
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            alphaPaint.setShader(bitmapShader);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Paint colors are refreshed on every draw, so setColor and setBorderColor only need to
        // invalidate.
        borderPaint.setColor(borderColor);
        colorPaint.setColor(color);

        // Layers paint over one another: the border fills all of bounds, then the pattern and the
        // color cover innerRect, leaving a borderWidth frame.
        if (shape == 0) {
            if (borderWidth > 0)
                canvas.drawRect(bounds, borderPaint);
            if (checkerboard != null)
                checkerboard.draw(canvas);
            canvas.drawRect(innerRect, colorPaint);
        } else if (shape == 1) {
            // onMeasure makes the circle view square, so half the width is also half the height.
            // With a width of 100 px and a 3 px border, the color disc has radius 47 inside a 3 px
            // ring.
            int radius = getMeasuredWidth() / 2;
            if (borderWidth > 0)
                canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, radius, borderPaint);
            // An opaque color would hide the pattern anyway, so it is drawn only when alpha is
            // below 255.
            if (Color.alpha(color) < 0xff)  // draw alpha checkerboard
                canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, radius - borderWidth, alphaPaint);
            if (showOldColor) {
                // Arcs run clockwise from the 3 o'clock position: 90 to 270 covers the left half
                // (original color), and 270 to 90 covers the right half (current color).
                canvas.drawArc(circleRect, 90, 180, true, oldColorPaint);
                canvas.drawArc(circleRect, 270, 180, true, colorPaint);
            } else {
                canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, radius - borderWidth, colorPaint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square mode takes the sizes in the specs whatever their mode; circle mode measures with
        // the width spec on both axes and then sets the height equal to the width.
        if (shape == 0)
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        else if (shape == 1) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // showOldColor implies circle mode, so the else branch below only runs for squares.
        // Example: w 100, h 60, no padding and a 3 px border give innerRect (3, 3, 97, 57).
        if (shape == 0 || showOldColor) {
            bounds = new Rect();
            bounds.left = getPaddingLeft();
            bounds.right = w - getPaddingRight();
            bounds.top = getPaddingTop();
            bounds.bottom = h - getPaddingBottom();
            if (showOldColor)
                updateCircleRect();
            else
                updateInnerRect();
        }
    }

    private void updateCircleRect() {
        int le = bounds.left + borderWidth;
        int to = bounds.top + borderWidth;
        int bo = bounds.bottom - borderWidth;
        int ri = bounds.right - borderWidth;

        circleRect = new RectF(le, to, ri, bo);
    }

    private void updateInnerRect() {
        int le = bounds.left + borderWidth;
        int to = bounds.top + borderWidth;
        int bo = bounds.bottom - borderWidth;
        int ri = bounds.right - borderWidth;

        innerRect = new Rect(le, to, ri, bo);
        // Bounded to innerRect, so the pattern lies under the color and never over the border
        // frame.
        checkerboard = new CheckerboardDrawable(DensityUtil.dpToPx(getContext(), 4.0F));
        checkerboard.setBounds(Math.round(innerRect.left), Math.round(innerRect.top),
                Math.round(innerRect.right), Math.round(innerRect.bottom));
    }

    public @ColorInt
    int getColor() {
        return color;
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
        invalidate();
    }

    public void setOriginalColor(@ColorInt int color) {
        // Has an effect only when showOldColor created oldColorPaint; it does not invalidate, so
        // the left half changes on the next draw.
        if (oldColorPaint != null)
            oldColorPaint.setColor(color);
    }

    public @ColorInt
    int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(@ColorInt int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    @ColorShape
    public int getShape() {
        return shape;
    }

    public void setShape(@ColorShape int shape) {
        this.shape = shape;
        invalidate();
    }

    public final void showHexToast() {
        final int[] location = new int[2];
        final Rect screenSize = new Rect();
        getLocationOnScreen(location);
        getWindowVisibleDisplayFrame(screenSize);

        final Context context = getContext();
        final int width = getWidth();
        final int height = getHeight();
        // Vertical center of the view in screen coordinates, later compared with the visible frame
        // height to place the toast.
        final int midy = location[1] + height / 2;
        // Feeds the end-edge offset below. In LTR, a 1080 px screen and a view at x 900 that is
        // 100 px wide give a center of 950 and an offset of 130 from the right edge.
        final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // x offset is measured from the end edge
        final int midx = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_LTR ?
                screenWidth - (location[0] + width / 2) :
                location[0] + width / 2;

        StringBuilder builder = new StringBuilder("#");
        // Translucent colors show all eight ARGB digits from Integer.toHexString, so 0x80FF0000
        // gives #80FF0000; opaque colors show six RGB digits, so 0xFF00FF00 gives #00FF00.
        if (Color.alpha(color) != 255)
            builder.append(Integer.toHexString(color).toUpperCase(Locale.ENGLISH));
        else
            builder.append(String.format("%06X", (0xFFFFFF & color)).toUpperCase(Locale.ENGLISH));

        Toast cheatSheet = Toast.makeText(context, builder.toString(), Toast.LENGTH_SHORT);
        // When the view's center lies above the visible frame height, the toast is anchored
        // top-end, with its end edge at the view's center and its top just below the view's
        // bottom, measured from the frame top; otherwise it sits bottom-center, raised by the view
        // height.
        if (midy < screenSize.height()) {
            cheatSheet.setGravity(Gravity.TOP | Gravity.END, midx,
                    location[1] + height - screenSize.top);
        } else {
            cheatSheet.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, height);
        }
        cheatSheet.show();
    }
}
