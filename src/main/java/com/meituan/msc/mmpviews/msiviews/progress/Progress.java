/*
 * Native progress component, registered as MSIProgress, that draws a horizontal bar with an
 * optional percentage label beside it and keeps its state in public fields. initView and
 * updateComponentView both call updateProperties. It first merges the incoming ProgressParam into
 * the fields through updateParams, which raises a dirty flag only when a value changes. It then
 * applies the bar height, an animated or an immediate progress change, and the drawable style.
 * Only one ValueAnimator runs at a time, and every progress step, animated or immediate, refreshes
 * the label through updateText.
 */
package com.meituan.msc.mmpviews.msiviews.progress;

import android.animation.Animator;
import com.meituan.msi.api.component.progress.ProgressParam;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.msi.annotations.MsiComponent;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.component.IMsiComponent;
import com.meituan.msi.dispather.EventDispatcher;
import com.meituan.msi.util.ColorUtils2;
import com.meituan.msi.util.DensityUtil2;
import com.meituan.msi.util.ErrorDescriber;

@MsiComponent(name = "MSIProgress", docName = "MSIProgress", property = ProgressParam.class)
public class Progress extends LinearLayout implements IMsiComponent<ProgressParam> {
    // progress条
    public ProgressBar progressBar;
    // 剩余进度条布局样式
    public GradientDrawable backgroundDrawable;
    // 完成进度条布局样式
    public GradientDrawable progressLowDrawable;
    // 百分比文字
    public TextView infoLabel;
    // 事件通道
    public EventDispatcher eventDispatcher;

    // 属性
    public int percent = 0;
    /**
     * Target percentage from the latest accepted param, while percent holds the value shown before
     * the current update; backwards animation starts from percent.
     */
    public int nextPercent = 0;
    public boolean showInfo = false;
    public int strokeWidth = 6;
    public LinearLayout.LayoutParams progressLayoutParams;
    public float progressBorderRadius = 0;
    public int activeColor = 0xFF09BB07;
    public int progressBackgroundColor = 0xFFEBEBEB;
    public boolean active = false;
    public String activeMode = "backwards";
    /**
     * Milliseconds per percentage point, not a total: the animation length is this value times the
     * distance in points.
     */
    public long duration = 30;
    public int color = 0xFF000000;
    public String fontStyle;
    public String fontFamily;
    public String fontWeight;
    public int progressFontSize = 16;

    // 属性是否需要更新
    public boolean progressLayoutParamsChanged = true;
    /**
     * All three flags start true, so the first updateProperties call applies the height, the style
     * and the progress even if the param sets nothing.
     */
    public boolean progressStyleChanged = true;
    public boolean progressAnimationChanged = true;
    /**
     * Kept so the next animation can detach and cancel this one before it starts.
     */
    private ValueAnimator progressAnimator;

    public Progress(Context context) {
        super(context);
        init(context);
    }

    /**
     * Both children are added in order, bar first and label second, so the label sits to the right
     * of the bar.
     */
    private void init(Context context) {
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        setLayoutParams(lp);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        initProgressBar(context);
        initInfoLabel(context);
    }

    // view
    private void initProgressBar(Context context) {
        // horizontal
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // lp
        progressLayoutParams = new LinearLayout.LayoutParams(0, DensityUtil2.dpToPx(strokeWidth), 1.0f);
        progressLayoutParams.gravity = Gravity.CENTER;
        // Zero width with weight 1 lets the bar take whatever width the wrap-content label leaves.
        progressBar.setLayoutParams(progressLayoutParams);
        // style
        backgroundDrawable = new GradientDrawable();
        progressLowDrawable = new GradientDrawable();
        addView(progressBar);
    }

    private void initInfoLabel(Context context) {
        infoLabel = new TextView(context);
        infoLabel.setVisibility(GONE);
        infoLabel.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the left margin is set, giving a 5dp gap between the bar and the label.
        lp.setMargins(DensityUtil2.dpToPx(5.0f), lp.topMargin, lp.rightMargin, lp.bottomMargin);
        lp.gravity = Gravity.CENTER;
        infoLabel.setLayoutParams(lp);
        addView(infoLabel);
    }

    /**
     * A null param changes no field, but the step still applies any flags that are set, which on
     * the first call renders the defaults.
     */
    public void updateProperties(ProgressParam progressParams) {
        // 更新属性
        updateParams(progressParams);
        // 更新属性
        if (progressLayoutParamsChanged) {
            // The height is converted from dp on each change, while strokeWidth itself stays in
            // dp.
            progressLayoutParams.height = DensityUtil2.dpToPx(strokeWidth);
            progressBar.setLayoutParams(progressLayoutParams);
            progressLayoutParamsChanged = false;
        }
        // progress变更时，进度条动画
        if (active && progressAnimationChanged) {
            // The animation flag is cleared only on this branch, so while inactive it stays set
            // after a percent change.
            updateProgressAnimation();
            progressAnimationChanged = false;
        } else {
            // When not active, or when nothing animation-related changed, the bar jumps straight
            // to the target and the label is refreshed, which also applies any font change.
            progressBar.setProgress(nextPercent);
            updateText(String.valueOf(nextPercent));
        }
        // Set right after the animation is created, since backwards mode reads the previous
        // percent as its start.
        percent = nextPercent;
        if (progressStyleChanged) {
            updateProgressStyle();
            progressStyleChanged = false;
        }
    }

    // 进度条动画
    private void updateProgressAnimation() {
        int startProgress;
        long animationDuration;
        // Example with duration 30: forwards to 50 starts at 0 and lasts 30 × 50 = 1500 ms.
        // Backwards from 20 to 50 lasts 30 × 30 = 900 ms.
        if (TextUtils.equals(activeMode, "forwards")) {
            startProgress = 0;
            animationDuration = duration * nextPercent;
        } else {
            startProgress = percent;
            animationDuration = duration * Math.abs(nextPercent - startProgress);
        }
        if (progressAnimator != null) {
            // Listeners are removed before cancel, so cancel's end callback cannot reach the old
            // listener and send onActiveEnd for an animation that was replaced.
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(startProgress, nextPercent);
        progressAnimator = animator;
        animator.setDuration(animationDuration);
        // 进度条变化时
        animator.addUpdateListener(animation -> {
            int process = (int) animation.getAnimatedValue();
            progressBar.setProgress(process);
            updateText(String.valueOf(process));
        });
        // 动画完成时
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (eventDispatcher != null) {
                    // The event has no payload and fires once per animation that is not replaced.
                    eventDispatcher.dispatchEvent("onActiveEnd", null);
                }
            }
        });
        animator.start();
    }

    // 样式
    private void updateProgressStyle() {
        backgroundDrawable.setColor(progressBackgroundColor);
        backgroundDrawable.setCornerRadius(DensityUtil2.dpToPx(progressBorderRadius));
        progressLowDrawable.setColor(activeColor);
        progressLowDrawable.setCornerRadius(DensityUtil2.dpToPx(progressBorderRadius));
        // ProgressBar sets the level of the layer with id progress, and this ClipDrawable then
        // shows only that share of the active color from the left edge over the background.
        ClipDrawable clip = new ClipDrawable(progressLowDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        Drawable[] drArray = new Drawable[]{backgroundDrawable, clip};
        LayerDrawable layer = new LayerDrawable(drArray);
        layer.setId(0, android.R.id.background);
        layer.setId(1, android.R.id.progress);
        progressBar.setProgressDrawable(layer);
    }

    // 文字
    private void updateText(String text) {
        // The label is hidden and left untouched while showInfo is false; text and styling are
        // applied only while it is shown.
        if (!showInfo) {
            infoLabel.setVisibility(GONE);
            return;
        }
        infoLabel.setText(text + "%");
        infoLabel.setVisibility(VISIBLE);
        if (fontWeight != null) {
            // The numeric weight is mapped to a keyword: 600 becomes bold and 400 becomes
            // normal.
            float weightFloat = ErrorDescriber.optFloat(fontWeight, 400f);
            // fontWeight 小于500为normal，大于等于500为bold
            updateFontWeightOrStyle(weightFloat >= 500 ? "bold" : "normal");
        }
        // Each setTypeface call replaces the previous one, so fontStyle overrides the weight's
        // typeface and fontFamily, when set, overrides both with a normal style.
        if (fontStyle != null) {
            updateFontWeightOrStyle(fontStyle);
        }
        if (fontFamily != null) {
            infoLabel.setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));
        }
        // The size is passed without a unit, so TextView reads it as sp.
        infoLabel.setTextSize(progressFontSize);
        infoLabel.setTextColor(color);
    }

    private void updateFontWeightOrStyle(String attr) {
        // Any value other than these three leaves the current typeface as it is.
        switch (attr) {
            case "bold":
                infoLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case "italic":
                infoLabel.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                break;
            case "normal":
                infoLabel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            default:
                break;
        }
    }

    private void updateParams(ProgressParam progressParams) {
        if (progressParams == null) {
            return;
        }
        if (progressParams.percent != null) {
            // A percent outside 0 to 100 is dropped, so the previous target stays and no animation
            // is triggered.
            if (progressParams.percent >= 0 && progressParams.percent <= 100) {
                if (progressParams.percent != nextPercent) {
                    nextPercent = progressParams.percent.intValue();
                    progressAnimationChanged = true;
                }
            }
        }
        if (progressParams.showInfo != null) {
            showInfo = progressParams.showInfo;
        }
        // A missing value falls back to the current width. Example: 6.7 truncates to 6, and zero
        // or negative widths are ignored.
        int newStrokeWidth = (int) ErrorDescriber.optFloat(progressParams.strokeWidth, (float) strokeWidth);
        if (strokeWidth != newStrokeWidth && newStrokeWidth > 0) {
            strokeWidth = newStrokeWidth;
            progressLayoutParamsChanged = true;
        }
        int newProgressColor = ColorUtils2.parseColorOrDefault(progressParams.progressColor, activeColor);
        // activeColor wins over progressColor, and progressColor falls back to the current color.
        // Example: only progressColor red gives red, and both given takes activeColor.
        int newActiveColor = ColorUtils2.parseColorOrDefault(progressParams.activeColor, newProgressColor);
        if (activeColor != newActiveColor) {
            activeColor = newActiveColor;
            progressStyleChanged = true;
        }
        float newProgressBorderRadius = ErrorDescriber.optFloat(progressParams.progressBorderRadius, progressBorderRadius);
        if (newProgressBorderRadius != progressBorderRadius) {
            progressBorderRadius = newProgressBorderRadius;
            progressStyleChanged = true;
        }
        int newProgressBackgroundColor = ColorUtils2.parseColorOrDefault(progressParams.progressBackgroundColor, progressBackgroundColor);
        if (newProgressBackgroundColor != progressBackgroundColor) {
            progressBackgroundColor = newProgressBackgroundColor;
            progressStyleChanged = true;
        }
        if (progressParams.active != null) {
            if (active != progressParams.active) {
                active = progressParams.active;
                progressAnimationChanged = true;
            }
        }
        if (progressParams.activeMode != null) {
            if (!TextUtils.equals(activeMode, progressParams.activeMode)) {
                activeMode = progressParams.activeMode;
                progressAnimationChanged = true;
            }
        }
        // A zero or negative duration is ignored, so the animation length can never be derived
        // from it.
        if (progressParams.duration != null && progressParams.duration > 0) {
            if (duration != progressParams.duration) {
                duration = progressParams.duration.longValue();
                progressAnimationChanged = true;
            }
        }
        // Color is copied without a dirty flag and reaches the label only on its next updateText
        // call.
        color = ErrorDescriber.optInt(progressParams.color, color);
        // 字号为 0 时使用默认值 16
        int newProgressFontSize = ErrorDescriber.optInt(progressParams.progressFontSize, progressFontSize);
        progressFontSize = newProgressFontSize == 0 ? 16 : newProgressFontSize;
        if (progressParams.fontStyle != null) {
            fontStyle = progressParams.fontStyle;
        }
        if (progressParams.fontFamily != null) {
            fontFamily = progressParams.fontFamily;
        }
        if (progressParams.fontWeight != null) {
            fontWeight = progressParams.fontWeight;
        }
    }

    @Override
    public View initView(String nativeViewId, String jsComponentId, ProgressParam param, MsiCallback callback) {
        // The dispatcher is stored before the first update so that an animation started there can
        // still send onActiveEnd.
        eventDispatcher = callback.getEventDispatcher();
        // The native id must be a decimal integer string, otherwise parseInt throws and the view
        // is not built.
        setId(Integer.parseInt(nativeViewId));
        updateProperties(param);
        return this;
    }

    /**
     * Applies the param the same way as initView and always reports success.
     */
    @Override
    public boolean updateComponentView(String nativeViewId, String jsComponentId, ProgressParam param) {
        updateProperties(param);
        return true;
    }

}
