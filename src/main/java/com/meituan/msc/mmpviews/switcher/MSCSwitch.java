/*
 * Draws either a 50 by 30 dp switch or a 23 by 23 dp checkbox, chosen by the checkbox flag, and
 * toggles it on taps. onDraw offsets the shape by the shadow node's left and top padding and hands
 * the rectangle to drawCheckbox for the switch or drawCheckmark for the checkbox. Both read the
 * shared checked, disabled and colour state and reuse one Paint. A touch tap or a forwarded label
 * tap flips checked, redraws and sends a BooleanChangeEvent. Setters store their value and call
 * invalidate so the next frame shows it.
 */
package com.meituan.msc.mmpviews.switcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;

import com.facebook.yoga.YogaEdge;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.shell.background.ColorParser;
import com.meituan.msc.config.MSCRenderRealtimeConfig;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.mmpviews.icon.MSCIcon;
import com.meituan.msc.mmpviews.label.LabelTapEvent;
import com.meituan.msc.mmpviews.label.LabelTapListener;
import com.meituan.msc.mmpviews.radio.TapDetector;
import com.meituan.msc.mmpviews.util.CssColorParser;
import com.meituan.msc.mmpviews.view.MPViewGroup;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MSCSwitch extends MPViewGroup implements LabelTapListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by both draw paths: each draw sets style and colour before painting, but a stroke
     * width set earlier carries over.
     */
    public final Paint paint;
    public boolean checked = false;
    /**
     * Used only once hasSwitchColor is set; otherwise the default checkedColor is used.
     */
    public int switchColor = -1;
    /**
     * True only after setSwitchColor parsed a non-empty string; while false, both draw paths use
     * the default green.
     */
    private boolean hasSwitchColor = false;
    public boolean disabled;
    public boolean checkbox;

    static {
        Paladin.record(9183865524129162844L);
    }

    /**
     * Decides from the raw touch stream whether a gesture counts as a tap.
     */
    public final TapDetector touchHelper = new TapDetector();

    public static final float cornerRadius = DensityUtil2.dpToPx(3.0F);
    public static final int trackFillColor = ColorParser.parseColor("#FFFFFF");
    public static final int borderColor = ColorParser.parseColor("#DFDFDF");
    public static final int checkedColor = ColorParser.parseColor("#04BE02");

    public static final int disabledFillColor = Color.rgb(225, 225, 225);
    public static final int disabledBorderColor = Color.rgb(209, 209, 209);
    public static final int disabledIconColor = Color.rgb(173, 173, 173);

    public MSCSwitch(Context context, boolean checkbox) {
        super(context);
        this.checkbox = checkbox;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DensityUtil2.dpToPx(16.0F));
        paint.setAntiAlias(true);
        // Loads an icon font from the assets so drawCheckmark can draw the tick as a text glyph.
        paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/weui.ttf"));

        // A ViewGroup skips onDraw by default; clearing willNotDraw makes onDraw run, and the
        // config flag decides whether that happens.
        if (MSCRenderRealtimeConfig.isSwitchNoRenderFixEnabled()) {
            setWillNotDraw(false);
        }
    }

    public void setCheckboxType(boolean checkboxType) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte) (checkboxType ? 1 : 0))}, this, changeQuickRedirect, false, "1fde7f3ccb9162a61cd47c76e4daa196", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte) (checkboxType ? 1 : 0))}, this, changeQuickRedirect, false, "1fde7f3ccb9162a61cd47c76e4daa196");
            return;
        }
        if (checkbox != checkboxType) {
            // Redraws only when the type actually changes.
            checkbox = checkboxType;
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = 0;
        float y = 0;

        // The cast throws if the view was created with a context that is not a ReactContext.
        ReactContext reactContext = (ReactContext) getContext();
        final MPSwitchShadowNode shadowNode = (MPSwitchShadowNode) reactContext.getUIImplementation().resolveShadowNode(getId());
        // Without a shadow node, the shape is drawn at 0,0 with no padding offset.
        if (shadowNode != null) {
            x = shadowNode.yogaNode.getPadding(YogaEdge.LEFT).value;
            y = shadowNode.yogaNode.getPadding(YogaEdge.TOP).value;
        }

        int left = (int) x;
        int top = (int) y;
        // Example: with 10 px left padding, a switch spans from x = 10 to 10 plus 50 dp in pixels;
        // a checkbox is 23 dp square.
        int right = DensityUtil2.dpToPxInt(checkbox ? 23.0 : 50.0) + left;
        int bottom = DensityUtil2.dpToPxInt(checkbox ? 23.0 : 30.0) + top;
        RectF rect = new RectF(left, top, right, bottom);
        // A true checkbox flag draws the square with a tick through drawCheckmark; false draws the
        // switch track and thumb through drawCheckbox.
        if (checkbox) {
            drawCheckmark(canvas, rect, x, y);
        } else {
            drawCheckbox(canvas, rect);
        }
    }

    private void drawCheckbox(Canvas canvas, RectF rect) {
        if (PatchProxy.isSupport(new Object[]{canvas, rect}, this, changeQuickRedirect, false, "d803be1a83fa88a69939f3fff36fe7fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{canvas, rect}, this, changeQuickRedirect, false, "d803be1a83fa88a69939f3fff36fe7fa");
            return;
        }

        // The active colour is the custom one only when hasSwitchColor is set; the inactive border
        // colour is always this grey.
        int renderActiveColor = !hasSwitchColor ? ColorParser.parseColor("#04BE02") : switchColor;
        int renderInactiveColor = ColorParser.parseColor("#DFDFDF");
        int borderWidth = DensityUtil2.dpToPxInt(1.0);
        // disabled: same color at 25% opacity
        if (disabled) {
            // Keeps the RGB bits and replaces the alpha with round(255 × 0.25) = 64 (0x40), so any
            // alpha in a custom colour is dropped.
            renderActiveColor = renderActiveColor & 0x00FFFFFF | (Math.round(255 * 0.25f) << 24);
        }

        // Checked: the whole track is filled with the active colour. Unchecked: a white fill is
        // painted first, then the paint switches to a 1 dp grey stroke, so the shared draw below
        // outlines it.
        if (checked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(renderActiveColor);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawRoundRect(rect, DensityUtil2.dpToPx(15.0F), DensityUtil2.dpToPx(15.0F), paint);

            paint.setColor(renderInactiveColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
        }

        // The 15 dp corner radius is half of the 30 dp height, so the track ends are fully round.
        canvas.drawRoundRect(rect, DensityUtil2.dpToPx(15.0F), DensityUtil2.dpToPx(15.0F), paint);

        // draw thumb
        int tumbRadius = DensityUtil2.dpToPxInt(30.0);
        int insetHorizontal = borderWidth;
        int insetVertical = borderWidth;

        // The thumb is 30 dp wide. Unchecked, it sits flush at the left edge over the full height.
        // Checked, it moves to the right edge and is inset by the border width on the right, top
        // and bottom. Example at 1 px per dp with rect 0,0,50,30: checked gives 19,1,49,29;
        // unchecked gives 0,0,30,30.
        int offX = (int) (checked ? rect.right - insetHorizontal - tumbRadius : rect.left);
        int offR = (int) (checked ? rect.right - insetHorizontal : tumbRadius + rect.left);
        int offY = (int) (checked ? rect.top + insetVertical : rect.top);
        int offB = (int) (checked ? rect.bottom - insetVertical : rect.bottom);

        RectF tumbRect = new RectF(offX, offY, offR, offB);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // The white thumb is filled first; only the unchecked thumb then gets a grey outline to
        // match the track.
        canvas.drawOval(tumbRect, paint);

        if (!checked) {
            paint.setColor(renderInactiveColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            canvas.drawOval(tumbRect, paint);
        }
    }

    public final void drawCheckmark(Canvas canvas, RectF checkboxRect, float x, float y) {
        if (PatchProxy.isSupport(new Object[]{canvas, checkboxRect, x, y}, this, changeQuickRedirect, false, "f4c482ae5e2d37e4f92941631a0b3ecb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{canvas, checkboxRect, x, y}, this, changeQuickRedirect, false, "f4c482ae5e2d37e4f92941631a0b3ecb");
            return;
        }

        int trackColor = MSCSwitch.trackFillColor;
        int indicatorColor = !this.hasSwitchColor ? MSCSwitch.checkedColor : this.switchColor;
        int borderColor = MSCSwitch.borderColor;
        // Disabled overrides all three colours, including any custom switch colour.
        if (this.disabled) {
            trackColor = disabledFillColor;
            indicatorColor = disabledIconColor;
            borderColor = disabledBorderColor;
        }

        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtil2.dpToPx(1.0F));
        // The border stroke is drawn before the fill, so the fill covers the stroke's inner half
        // and only its outer half stays visible.
        canvas.drawRoundRect(checkboxRect, cornerRadius, cornerRadius, paint);

        paint.setColor(trackColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(checkboxRect, cornerRadius, cornerRadius, paint);

        if (checked) {
            paint.setColor(indicatorColor);
            paint.setStyle(Paint.Style.FILL);
            // x is the rect's middle, and text align is CENTER. Because ascent is negative,
            // subtracting (descent + ascent) / 2 from the vertical middle lowers the baseline so
            // the glyph sits centred.
            canvas.drawText(MSCIcon.IconType.success_no_circle.code, x + checkboxRect.width() / 2.0f, y + checkboxRect.height() / 2.0f - (paint.descent() + paint.ascent()) / 2.0f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);
        // Returning false while disabled leaves the touch unconsumed, so it can reach a parent.
        if (disabled) {
            return false;
        }

        // Only a completed tap toggles. Every event is consumed while enabled, so the detector
        // keeps getting the rest of the gesture.
        if (touchHelper.isTap(event)) {
            boolean newChecked = !checked;
            setChecked(newChecked);
            dispatchChangeEvent(newChecked);
        }
        return true;
    }

    public void setSwitchColor(String colorStr) {
        if (PatchProxy.isSupport(new Object[]{colorStr}, this, changeQuickRedirect, false, "cfa03328fecab6fca242f7a6d9ae5766", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{colorStr}, this, changeQuickRedirect, false, "cfa03328fecab6fca242f7a6d9ae5766");
            return;
        }

        // Starts from -1 with no custom colour, so a failed parse leaves the default green in use.
        int color = -1;
        hasSwitchColor = false;

        try {
            color = CssColorParser.parseColor(colorStr);
            // A successful parse is not enough on its own: a null or empty string also keeps the
            // default colour.
            hasSwitchColor = colorStr != null && !colorStr.isEmpty();
        } catch (Exception e) {
            ReporterLogger.logError("MSCSwitch", e, new Object[]{"setColor color error:", colorStr});
        }

        switchColor = color;
        invalidate();
    }

    public void setChecked(boolean checked) {
        // Sets the state and redraws without sending an event; only the two tap paths also
        // dispatch one.
        this.checked = checked;
        invalidate();
    }

    public void setDisabled(boolean disabled) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte) (disabled ? 1 : 0))}, this, changeQuickRedirect, false, "e0274a2f2f3de2f0ecdb28aa058de27d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte) (disabled ? 1 : 0))}, this, changeQuickRedirect, false, "e0274a2f2f3de2f0ecdb28aa058de27d");
            return;
        }
        this.disabled = disabled;
        invalidate();
    }

    /**
     * Queues a BooleanChangeEvent tagged with this view's id on the UI manager's event dispatcher.
     */
    public void dispatchChangeEvent(boolean checked) {
        ((ReactContext) getContext()).getUIManagerModule().getEventDispatcher().dispatchEvent(new BooleanChangeEvent(getId(), checked, this));
    }

    @Override
    public boolean onTap(LabelTapEvent event) {
        // A label tap on a disabled switch is reported as handled but does not toggle it.
        if (disabled) {
            return true;
        }

        boolean newChecked = !checked;
        setChecked(newChecked);
        dispatchChangeEvent(newChecked);
        return true;
    }

    @Override
    public boolean isTapEnabled() {
        // Label taps are always accepted here; the disabled check happens inside onTap instead.
        return true;
    }
}
