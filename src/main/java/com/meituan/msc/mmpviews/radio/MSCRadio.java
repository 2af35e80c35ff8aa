/*
 * Draws a circular radio button with an icon-font check mark and keeps it in sync with the nearest
 * enclosing MSCRadioGroup. Props arrive through the setters. When the radio turns on, setChecked
 * redraws it and calls the group's selectRadio, which unchecks the previous radio and dispatches a
 * change event. On attach the radio finds its group among its ancestors and holds it weakly.
 * Touches pass through TapDetector and label taps through onTap, while forwardTouchToRadio lets a
 * wrapper view hand its touches to a radio inside it.
 */
package com.meituan.msc.mmpviews.radio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.mmpviews.icon.MSCIcon;
import com.meituan.msc.mmpviews.label.LabelTapEvent;
import com.meituan.msc.mmpviews.label.LabelTapListener;
import com.meituan.msc.mmpviews.shell.MPBaseViewGroup;
import com.meituan.msc.mmpviews.util.CssColorParser;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.UIImplementation;
import com.meituan.msc.utils.ViewFinder;

import java.lang.ref.WeakReference;

/**
 * 使用 weui 图标字体绘制的单选框
 *
 * @see MPRadioManager
 */
public class MSCRadio extends MPBaseViewGroup implements LabelTapListener {
    static {
        Paladin.record(6112213276553984045L);
    }

    public static final int UNCHECKED_FILL_COLOR = CssColorParser.parseColor("#FFFFFF");
    public static final int CHECK_ICON_COLOR = CssColorParser.parseColor("#FFFFFF");
    public static final int UNCHECKED_BORDER_COLOR = CssColorParser.parseColor("#E1E1E1");
    public static final int CHECKED_COLOR = CssColorParser.parseColor("#09BB07");
    public static final int DISABLED_ICON_COLOR = CssColorParser.parseColor("#9A9A9A");
    public static final int DISABLED_COLOR = CssColorParser.parseColor("#E1E1E1");

    public static final int ICON_TEXT_SIZE = DensityUtil2.dpToPx(14.0);
    public static final int BORDER_WIDTH = DensityUtil2.dpToPx(1.0);

    /**
     * Used only once hasCustomColor is set; otherwise the checked fill falls back to CHECKED_COLOR.
     */
    public int customColor = -1;
    /**
     * Kept apart from customColor so that an empty color string switches back to CHECKED_COLOR
     * whatever customColor holds.
     */
    private boolean hasCustomColor = false;

    public String value = "";
    public boolean checked = false;
    public boolean disabled = false;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TapDetector tapDetector = new TapDetector();

    /**
     * Empty until onAttachedToWindow finds an ancestor group; while it is empty, checking the
     * radio notifies nobody.
     */
    public WeakReference<MSCRadioGroup> groupRef = new WeakReference<>(null);

    /**
     * Shared by all radios and loaded on the first construction, so later radios reuse the same
     * Typeface.
     */
    public static volatile Typeface ICON_TYPEFACE = null;
    public static final String WRAPPER_TYPE = "mt-radio-wrapper";

    public MSCRadio(Context context) {
        super(context);
        if (ICON_TYPEFACE == null) {
            // Reads the font from the assets of the context returned by MSCEnvHelper, not from
            // this view's own context.
            ICON_TYPEFACE = Typeface.createFromAsset(MSCEnvHelper.getContext().getAssets(),
                    "fonts/weui.ttf");
        }

        paint.setAntiAlias(true);
        paint.setTypeface(ICON_TYPEFACE);
        paint.setTextSize(ICON_TEXT_SIZE);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn when the view's context is not a ReactContext.
        if (!(getContext() instanceof ReactContext)) {
            return;
        }

        // Center and radius both come from half of RADIO_SIZE, truncated to an int. For example, a
        // RADIO_SIZE of 69 px gives radius 34, so the circle is centered at (34, 34).
        final int radius = (int) (MPRadioShadowNode.RADIO_SIZE / 2);
        int fillColor = UNCHECKED_FILL_COLOR;
        int textColor = CHECK_ICON_COLOR;
        int borderColor = UNCHECKED_BORDER_COLOR;

        // Fill precedence is disabled, then the custom color, then CHECKED_COLOR, with white for
        // an unchecked radio. A radio that is both checked and disabled gets a DISABLED_COLOR fill
        // and a DISABLED_ICON_COLOR check.
        if (checked) {
            fillColor = CHECKED_COLOR;
            if (hasCustomColor) {
                fillColor = customColor;
            }
        }

        if (disabled) {
            fillColor = DISABLED_COLOR;
            textColor = DISABLED_ICON_COLOR;
        }

        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(radius, radius, radius, paint);

        // The gray border is drawn over the fill only while unchecked.
        if (!checked) {
            paint.setColor(borderColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(BORDER_WIDTH);
            canvas.drawCircle(radius, radius, radius, paint);
        }

        if (checked) {
            // Ascent is negative, so half of descent plus ascent is the offset from the baseline
            // to the glyph's middle, and subtracting it centers the check. For example, ascent -13
            // and descent 3 give -5, which puts the baseline at radius + 5.
            final float textCenterYOffset = (paint.descent() + paint.ascent()) / 2;
            paint.setColor(textColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(MSCIcon.IconType.success_no_circle.code, radius, radius - textCenterYOffset, paint);
        }
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setDisabled(boolean disabled) {
        if (this.disabled == disabled) {
            return;
        }
        this.disabled = disabled;
        // Keeps the view's enabled flag the inverse of disabled; an unchanged value returns early.
        super.setEnabled(!disabled);
    }

    public void setChecked(boolean checked) {
        // Returning on an unchanged value means re-checking an already checked radio neither
        // redraws it nor notifies the group again.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        notifyGroup();
    }

    /**
     * Parses a CSS color string and uses it as the fill color of the checked state.
     */
    public void setColor(String color) {
        try {
            final int c = CssColorParser.parseColor(color);
            // An empty string turns the custom color off. Any exception is logged and leaves the
            // previous color and flag in place.
            final boolean custom = !TextUtils.isEmpty(color);
            if (hasCustomColor == custom && this.customColor == c) {
                return;
            }
            this.customColor = c;
            this.hasCustomColor = custom;
            invalidate();
        } catch (Exception e) {
            ReporterLogger.error("[MSCRadio]", String.format("setColor error[%s]", e));
        }
    }

    /**
     * Tells the enclosing {@link MSCRadioGroup} that this radio became checked.
     */
    private void notifyGroup() {
        // Only a radio that is turning on notifies the group. The group's own setChecked(false) on
        // the old radio stops here, so the radio and the group do not call each other in a loop.
        if (!checked) {
            return;
        }
        final MSCRadioGroup group = groupRef.get();
        if (null == group) {
            return;
        }
        group.selectRadio(this, value);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A radio with no MSCRadioGroup ancestor keeps its empty groupRef.
        final MSCRadioGroup group = ViewFinder.findAncestor(this, MSCRadioGroup.class);
        if (null == group) {
            return;
        }
        groupRef = new WeakReference<>(group);
        if (!checked) {
            return;
        }
        // Uses updateSelection rather than selectRadio, so a radio that is already checked when
        // attached becomes the group's selection without a change event.
        group.updateSelection(this, value);
    }

    @Override
    public final boolean onTap(LabelTapEvent event) {
        // A disabled radio still reports the label tap as handled but stays unchanged.
        if (disabled) {
            return true;
        }
        setChecked(true);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);
        if (disabled) {
            // Returning false while disabled leaves the touch to other views.
            return false;
        }

        // Only an unchecked radio feeds events to the detector, so touching a checked radio never
        // unchecks it; each enabled touch is consumed.
        if (!checked && tapDetector.isTap(event)) {
            setChecked(true);
        }

        return true;
    }

    /**
     * Forwards the event to an MSCRadio found under a view whose shadow node has the wrapper view
     * class. It returns true once the event is forwarded, whatever the radio did with it, and
     * returns false when any lookup fails.
     */
    public static boolean forwardTouchToRadio(MotionEvent ev, MPBaseViewGroup viewGroup) {
        if (ev == null || viewGroup == null) {
            return false;
        }
        if (!(viewGroup.getContext() instanceof ReactContext)) {
            return false;
        }
        ReactContext reactContext = (ReactContext) viewGroup.getContext();

        UIImplementation uiImplementation = reactContext.getUIImplementation();
        if (uiImplementation == null) {
            return false;
        }

        ShadowNode current = uiImplementation.resolveShadowNode(viewGroup.getId());
        if (current == null) {
            return false;
        }

        if (!TextUtils.equals(current.getViewClass(), WRAPPER_TYPE)) {
            return false;
        }

        MSCRadio radio = ViewFinder.findDescendant(viewGroup, MSCRadio.class);
        if (null == radio) {
            return false;
        }

        radio.onTouchEvent(ev);
        return true;
    }

    @Override
    public final boolean isTapEnabled() {
        return true;
    }

}
