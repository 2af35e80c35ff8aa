/*
 * Shows a horizontal progress bar with an optional percentage label to its right, both children of
 * this horizontal LinearLayout. Both initView and updateComponentView pass incoming properties to
 * updateProperties. It first merges them into the fields through updateParams, which raises dirty
 * flags only for values that changed. It then reapplies the bar height, then either animates the
 * bar or sets it directly, and lastly rebuilds the colors and corners. When an animation finishes,
 * an onActiveEnd event is sent through the dispatcher captured in initView.
 */
package com.meituan.msi.api.component.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.msi.annotations.MsiComponent;
import com.meituan.msi.component.IMsiComponent;
import com.meituan.msi.dispather.EventDispatcher;
import com.meituan.msi.util.ColorUtils2;
import com.meituan.msi.util.DensityUtil2;
import com.meituan.msi.util.ErrorDescriber;

@MsiComponent(docName = "MSIProgress", name = "MSIProgress", property = ProgressParam.class)
public class Progress extends LinearLayout implements IMsiComponent<ProgressParam> {
    /**
     * Last target that updateProperties applied; a backwards animation starts from here, even if
     * the previous animation was cut short.
     */
    public int percent = 0;
    /**
     * Pending target from the latest valid percent, kept within 0 to 100 by updateParams.
     */
    public int nextPercent = 0;

    public boolean showInfo = false;
    public float progressBorderRadius = 0f;
    public int strokeWidth = 6;// 进度条宽度 dp

    public int activeColor = 0xFF09BB07;
    public int progressBackgroundColor = 0xFFEBEBEB;

    public boolean active = false;
    public String activeMode = "backwards";
    /**
     * Milliseconds per one percent of travel, so the animation length scales with distance.
     */
    public long duration = 30L;

    public int color = Color.BLACK;
    public int progressFontSize = 16;
    public String fontStyle;
    public String fontWeight;
    public String fontFamily;
    // View
    public LinearLayout.LayoutParams progressLayoutParams;
    public ProgressBar progressBar;
    public TextView infoLabel;
    public GradientDrawable backgroundDrawable;
    public GradientDrawable progressLowDrawable;

    /**
     * All three flags start true, so the first updateProperties applies height, animation or
     * progress, and drawable style even when no property differs from the defaults.
     */
    public boolean progressLayoutParamsChanged = true, progressStyleChanged = true, progressAnimationChanged = true;

    public EventDispatcher eventDispatcher;
    private ValueAnimator progressAnimator;

    public Progress(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        rootLayoutParams.gravity = Gravity.CENTER;
        setLayoutParams(rootLayoutParams);
        // 设置root 为水平排列
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        initProgressBar(context);

        initInfoLabel(context);
    }

    private void initProgressBar(Context context) {
        // The horizontal style attribute gives a determinate bar whose progress runs from 0 to 100
        // by default, which matches the percent range.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // 设置progress view 的 LayoutParams
        progressLayoutParams = new LinearLayout.LayoutParams(0, DensityUtil2.dpToPx(strokeWidth), 1);
        progressLayoutParams.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(progressLayoutParams);

        backgroundDrawable = new GradientDrawable();
        progressLowDrawable = new GradientDrawable();

        addView(progressBar);
    }

    private void initInfoLabel(Context context) {
        infoLabel = new TextView(context);
        // Hidden until updateText runs with showInfo true.
        infoLabel.setVisibility(GONE);
        infoLabel.setGravity(Gravity.CENTER);
        // 设置label view 的LayoutParams
        LinearLayout.LayoutParams infoLables = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        infoLables.setMarginStart(DensityUtil2.dpToPx(5.0F));
        infoLables.gravity = Gravity.CENTER;

        infoLabel.setLayoutParams(infoLables);

        addView(infoLabel);
    }

    public void updateProperties(ProgressParam properties) {
        updateParams(properties);

        if (progressLayoutParamsChanged) {
            progressLayoutParams.height = DensityUtil2.dpToPx(strokeWidth);
            progressBar.setLayoutParams(progressLayoutParams);
            progressLayoutParamsChanged = false;
        }

        // The animation path runs only when active and some percent, active, mode or duration
        // value changed. Otherwise the bar jumps straight to nextPercent, including when active is
        // true but nothing relevant changed.
        if (active && progressAnimationChanged) {
            updateProgressAnimation();
            progressAnimationChanged = false;
        } else {
            progressBar.setProgress(nextPercent);
            updateText(String.valueOf(nextPercent));
        }

        // Set right after starting the animation, so percent holds the target, not the value
        // currently on screen.
        percent = nextPercent;

        if (progressStyleChanged) {
            updateProgressStyle();
            progressStyleChanged = false;
        }
    }

    private void updateProgressAnimation() {
        int startValue;
        long animDuration;

        // Example with duration 30 and target 40: forwards plays 0 to 40 over 1200 ms. Backwards
        // from a previous 20 plays 20 to 40 over 600 ms, and from 60 it plays 60 down to 40, also
        // over 600 ms, because of the abs.
        if (TextUtils.equals(activeMode, "forwards")) {
            startValue = 0;
            animDuration = duration * nextPercent;
        } else {
            startValue = percent;
            animDuration = duration * Math.abs(nextPercent - startValue);
        }

        if (progressAnimator != null) {
            // Listeners are removed before cancel because cancelling also calls onAnimationEnd,
            // which would otherwise send a false onActiveEnd for the replaced animation.
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startValue, nextPercent);
        progressAnimator = valueAnimator;
        valueAnimator.setDuration(animDuration);
        valueAnimator.addUpdateListener(animation -> updateProgressFromAnimator(animation));
        // 动画监听
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Sent with no payload each time an animation runs to its end; nothing is sent if
                // no dispatcher was captured.
                if (eventDispatcher != null) {
                    eventDispatcher.dispatchEvent("onActiveEnd", null);
                }
            }
        });
        valueAnimator.start();
    }

    private void updateProgressFromAnimator(ValueAnimator valueAnimator) {
        // ofInt animators yield Integer values, so the cast matches how the animator was built.
        int progress = (Integer) valueAnimator.getAnimatedValue();
        progressBar.setProgress(progress);
        // Called on every frame, so the label and its font settings are reapplied each tick.
        updateText(String.valueOf(progress));
    }

    private void updateProgressStyle() {
        backgroundDrawable.setColor(progressBackgroundColor);
        backgroundDrawable.setCornerRadius(DensityUtil2.dpToPx(progressBorderRadius));
        progressLowDrawable.setColor(activeColor);
        progressLowDrawable.setCornerRadius(DensityUtil2.dpToPx(progressBorderRadius));
        // The clip layer wraps the active-color shape so only the filled share shows as the
        // ProgressBar changes its level.
        ClipDrawable progressDrawable = new ClipDrawable(progressLowDrawable, 3, 1);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{backgroundDrawable, progressDrawable});
        // ProgressBar finds its layers by these ids: background stays whole, and the progress
        // layer is clipped by the current progress.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.progress);
        progressBar.setProgressDrawable(layerDrawable);
    }

    private void updateText(String value) {
        if (!showInfo) {
            infoLabel.setVisibility(GONE);
        } else {
            infoLabel.setText(value + "%");
            infoLabel.setVisibility(VISIBLE);
            if (fontWeight != null) {
                // 400 is the fallback handed to the parser; weights of 500 or more give bold, so
                // "600" becomes bold and "400" normal.
                float weight = ErrorDescriber.parseFloat(fontWeight, 400f);
                updateFontWeightOrStyle(weight >= 500 ? "bold" : "normal");
            }

            // Applied after the weight, so a known style such as italic replaces the bold or
            // normal typeface just set.
            if (fontStyle != null) {
                updateFontWeightOrStyle(fontStyle);
            }

            if (fontFamily != null) {
                // Applied last, so a family overrides the typeface chosen from weight or style.
                Typeface typeface = Typeface.create(fontFamily, Typeface.NORMAL);
                infoLabel.setTypeface(typeface);
            }

            // TextView.setTextSize with one argument treats the value as sp.
            infoLabel.setTextSize(progressFontSize);
            infoLabel.setTextColor(color);
        }
    }

    private void updateFontWeightOrStyle(String weight) {
        switch (weight) {
            case "bold":
                infoLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case "normal":
                infoLabel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case "italic":
                infoLabel.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                break;

            // Unknown values leave the current typeface unchanged.
            default:
                break;
        }
    }

    private void updateParams(ProgressParam properties) {


        // A null object changes nothing, but updateProperties still applies whatever is pending.
        if (properties == null)
            return;

        // percent
        if (properties.percent != null) {
            // Values outside 0 to 100 are ignored, so 150 keeps the old target. The fractional
            // part is dropped, so 40.7 becomes 40.
            if (properties.percent >= 0 && properties.percent <= 100
                    && properties.percent != nextPercent) {
                nextPercent = properties.percent.intValue();
                progressAnimationChanged = true;
            }
        }

        // 是否显示label
        if (properties.showInfo != null) {
            this.showInfo = properties.showInfo;
        }

        // 宽度
        int newStrokeWidth = (int) ErrorDescriber.parseFloat(properties.strokeWidth, (float) strokeWidth);

        if (strokeWidth != newStrokeWidth) {
            if (newStrokeWidth > 0) {
                strokeWidth = newStrokeWidth;
                progressLayoutParamsChanged = true;
            }
        }

        int newAcitveColor = ColorUtils2.parseColorOrDefault(properties.progressColor, activeColor);
        // progressColor is read first and activeColor overrides it, giving activeColor priority
        // when both are set.
        newAcitveColor = ColorUtils2.parseColorOrDefault(properties.activeColor, newAcitveColor);

        if (activeColor != newAcitveColor) {
            activeColor = newAcitveColor;
            progressStyleChanged = true;
        }

        float newBackgroundRadius = ErrorDescriber.parseFloat(properties.progressBorderRadius, this.progressBorderRadius);
        // A radius change only raises the style flag; the drawables are rebuilt in
        // updateProgressStyle.
        if (newBackgroundRadius != this.progressBorderRadius) {
            this.progressBorderRadius = newBackgroundRadius;
            progressStyleChanged = true;
        }

        int newProgressBackgroundColor = ColorUtils2.parseColorOrDefault(properties.progressBackgroundColor, this.progressBackgroundColor);

        if (newProgressBackgroundColor != this.progressBackgroundColor) {
            this.progressBackgroundColor = newProgressBackgroundColor;
            progressStyleChanged = true;
        }

        if (properties.active != null) {
            if (active != properties.active) {
                active = properties.active;
                progressAnimationChanged = true;
            }
        }

        if (properties.activeMode != null) {
            if (!TextUtils.equals(activeMode, properties.activeMode)) {
                activeMode = properties.activeMode;
                progressAnimationChanged = true;
            }
        }

        // Null or non-positive durations are ignored, keeping the previous per-percent time.
        if (properties.duration != null && properties.duration > 0) {
            if (duration != properties.duration) {
                duration = properties.duration.longValue();
                progressAnimationChanged = true;
            }
        }

        color = ErrorDescriber.optInt(properties.color, color);
        progressFontSize = ErrorDescriber.optInt(properties.progressFontSize, progressFontSize);

        // A size of 0 is treated as unset and reset to the default 16.
        if(progressFontSize == 0) {
            progressFontSize = 16;
        }

        // Font fields are only overwritten by non-null values, so a setting stays until replaced.
        if(properties.fontStyle != null) {
            this.fontStyle = properties.fontStyle;
        }

        if (properties.fontFamily != null) {
            this.fontFamily = properties.fontFamily;
        }

        if(properties.fontWeight != null) {
            this.fontWeight = properties.fontWeight;
        }
    }

    @Override
    public View initView(String viewId, String containerId, ProgressParam properties, com.meituan.msi.bean.MsiCallback bridge) {
        // The dispatcher is kept so animation ends can be reported later.
        eventDispatcher = bridge.getEventDispatcher();
        // The view id must be numeric text; parseInt throws NumberFormatException for anything
        // else.
        setId(Integer.parseInt(viewId));
        updateProperties(properties);
        return this;
    }

    @Override
    public boolean updateComponentView(String viewId, String containerId, ProgressParam properties) {
        // Always returns true, whatever changed.
        updateProperties(properties);
        return true;
    }
}
