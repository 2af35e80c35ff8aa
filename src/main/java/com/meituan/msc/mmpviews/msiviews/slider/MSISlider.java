/*
 * Renders a slider as a horizontal LinearLayout holding a SeekBar that fills the spare width and,
 * when showValue is on, a TextView to its right showing the value. initView and
 * updateComponentView both run updateProperties, which merges the non-null parameters into the
 * public fields and raises the sliderChanged and showValueChanged flags; only flagged parts are
 * then rebuilt, slider first, then label. The SeekBar works in whole integer ticks, so the double
 * range is mapped onto 0..sliderRealLength and back. User drags report step-aligned values as
 * strings through the event dispatcher, "onChanging" while moving and "onChange" on release.
 */
package com.meituan.msc.mmpviews.msiviews.slider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meituan.msc.jse.bridge.DynamicFromObject;
import com.meituan.msc.mmpviews.util.CssColorParser;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msi.annotations.MsiComponent;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.component.IMsiComponent;
import com.meituan.msi.dispather.EventDispatcher;
import com.meituan.msi.util.ColorUtils2;
import com.meituan.msi.util.DensityUtil2;
import com.meituan.msi.util.ErrorDescriber;

import org.json.JSONObject;

import java.util.Locale;

@MsiComponent(docName = "MSISlider", name = "MSISlider", property = MSISliderParam.class)
public class MSISlider extends LinearLayout implements IMsiComponent<MSISliderParam>, SeekBar.OnSeekBarChangeListener {
    /**
     * Set from the callback in initView and null before that, which is why both touch listeners
     * check it before dispatching.
     */
    public EventDispatcher eventDispatcher;
    //外侧边线的滑动条
    public SeekBar slider;

    /**
     * Only used in updateValueWidth, where min or max multiplied by it is compared with EPS.
     */
    public static final int SCALE = 1000000;//用来乘以刻度的
    /**
     * Tolerance for comparing doubles: steps below it fall back to 1, and values within it of max
     * are reported as max.
     */
    public static final double EPS = 1e-7;

    //数据的最小值
    public double min = 0;
    //数据的最大值
    public double max = 100;
    //数据滑动距离
    public double realLength = 100;//几何长度
    /**
     * Integer max of the SeekBar, i.e. the number of ticks the range is split into; recomputed
     * from the range and step in updateSlider.
     */
    public int sliderRealLength = 100;//slider的真实长度
    public double step = 1;
    public boolean disabled = false;
    /**
     * value is the current value after drags and clamping; initValue is the last value requested
     * by the parameters, snapped to the step by updateSlider.
     */
    public double value = 0d;
    public double initValue = 0d;
    public int sliderBackgroundColor = ColorUtils2.parseColor("#e9e9e9");
    public int activeColor = ColorUtils2.parseColor("#1aad19");
    /**
     * Thumb size in dp, kept within BLOCK_DEFAULT_MIN_SIZE..BLOCK_DEFAULT_MAX_SIZE by
     * updateParams.
     */
    public int blockSize = 28;
    public int blockColor = ColorUtils2.parseColor("#ffffff");


    //显示value
    public boolean showValue = false;
    public int color = ColorUtils2.parseColor("#8b8b8b");
    /**
     * Applied as raw pixels, not sp, by updateInfoLabel.
     */
    public int fontSize = 16;
    public String fontFamily;
    public String fontWeight;
    public String fontStyle;

    /**
     * Both start true so the first updateProperties builds the slider and label even when the
     * parameter object is null.
     */
    public boolean sliderChanged = true;
    public boolean showValueChanged = true;

    /**
     * The SeekBar's own progress LayerDrawable and its two layers, captured once so updateSlider
     * can recolor them in place.
     */
    public LayerDrawable layerDrawable;
    public Drawable progressDrawable;
    public Drawable backgroundDrawable;
    /**
     * Reused by every updateThumbStyle call; the canvas is pointed at each new thumb bitmap.
     */
    public Paint innerPaint = new Paint();
    public Canvas canvas = new Canvas();
    public TextView infoLabel;

    /**
     * Extra pixels added to the side of the thumb bitmap so the circle's shadow has room.
     */
    public static final int THUMB_CIRCLE_MARGIN = 3;
    public static final int BLOCK_DEFAULT_MIN_SIZE = 12;
    public static final int BLOCK_DEFAULT_MAX_SIZE = 28;

    public MSISlider(Context context) {
        super(context);
        init(context);
    }

    /**
     * Fills the parent and centers children both ways, so the SeekBar and the optional label sit
     * on one centered row.
     */
    private void init(Context context) {
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        initSlider(context);
    }

    private void initSlider(Context context) {
        slider = new SeekBar(context);
        // Zero width with weight 1 lets the SeekBar take whatever width the label leaves.
        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        slider.setLayoutParams(layoutParams);
        slider.setMax(sliderRealLength);
        slider.setOnSeekBarChangeListener(this);
        //获取背景层
        layerDrawable = (LayerDrawable) slider.getProgressDrawable();
        //由0-1顺序
        progressDrawable = layerDrawable.findDrawableByLayerId(android.R.id.progress);
        // The cast above relies on the default SeekBar progress drawable being a LayerDrawable;
        // both layers are kept so updateSlider can tint them, and the default thumb is drawn next
        // with blockSize 28 before any parameters arrive.
        backgroundDrawable = layerDrawable.findDrawableByLayerId(android.R.id.background);
        // 初始化自定义样式
        updateThumbStyle();

        addView(slider);
    }

    /**
     * Creates the value label once; later calls return early, and adding it after the SeekBar
     * places it on the right.
     */
    private void initInfoLabel(Context context) {
        if (infoLabel != null) {
            return;
        }
        infoLabel = new TextView(context);
        infoLabel.setSingleLine(true);
        infoLabel.setVisibility(View.GONE);
        infoLabel.setGravity(Gravity.CENTER);
        final LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        infoLabel.setLayoutParams(layoutParams);

        addView(infoLabel);
    }

    @Override
    public View initView(String biz, String msiNamespace, MSISliderParam param, MsiCallback msiCallback) {
        eventDispatcher = msiCallback.getEventDispatcher();
        // biz must be a decimal integer string, since Integer.parseInt throws
        // NumberFormatException otherwise; the number becomes the view id.
        this.setId(Integer.parseInt(biz));
        updateProperties(param);
        return this;
    }

    @Override
    public boolean updateComponentView(String biz, String msiNamespace, MSISliderParam param) {
        updateProperties(param);
        return true;
    }

    /**
     * Order matters: updateSlider snaps initValue to the step, so running it before
     * updateInfoLabel makes the label show the snapped value. Each flag is cleared after its
     * rebuild so a later update redoes only what it flags.
     */
    private void updateProperties(MSISliderParam param) {
        updateParams(param);
        if (sliderChanged) {
            updateSlider();
            sliderChanged = false;
        }
        if (showValueChanged) {
            updateInfoLabel(initValue);
            showValueChanged = false;
        }
    }

    /**
     * Works on local copies of min and max so a pair with min greater than max is rejected as a
     * whole and the previous range kept; e.g. with range 0..100, a lone min of 150 is dropped.
     */
    private void updateParams(MSISliderParam param) {
        //条件验证
        if (param == null) {
            return;
        }
        //数据源大小限制
        double min = this.min;
        double max = this.max;
        double step = this.step;
        double tMax = MSCViewUtil.toNumber(new DynamicFromObject(param.max));

        if (param.max != null && tMax != this.max) max = tMax;
        double tMin = MSCViewUtil.toNumber(new DynamicFromObject(param.min));
        if (param.min != null && tMin != this.min) min = tMin;

        // min <= max
        if (min <= max) {
            // This branch also runs when the range is unchanged, so both flags are raised on every
            // call that has a parameter object.
            this.min = min;
            this.max = max;

            sliderChanged = true;
            showValueChanged = true;

        }
        double tStep = MSCViewUtil.toNumber(new DynamicFromObject(param.step));
        // Negative steps are made positive and the result is clamped to the range: with range
        // 0..100, a step of -0.5 becomes 0.5, 200 becomes 100, and 0 becomes 1.
        if (param.step != null && tStep != this.step) {
            double newStep = Math.abs(tStep);
            // 步长的绝对值不应该超过最大值和最小值的范围
            if (newStep > this.max - this.min) {
                newStep = this.max - this.min;
            } else if (newStep < EPS) {
                newStep = 1;
            }
            if (newStep != this.step) {
                this.step = newStep;

                sliderChanged = true;
                showValueChanged = true;

            }
        }

        double tValue = MSCViewUtil.toNumber(new DynamicFromObject(param.value));
        // Any provided value, even the same one, resets initValue and flags a rebuild, so
        // resending it moves the thumb back.
        if (param.value != null) {
            initValue = tValue;

            sliderChanged = true;
            showValueChanged = true;
        }

        boolean tDisabled = MSCViewUtil.toBoolean(new DynamicFromObject(param.disabled));
        if (param.disabled != null && tDisabled != this.disabled) {
            this.disabled = tDisabled;
            sliderChanged = true;
        }

        int tSliderBackgroundColor = getColor(param.sliderBackgroundColor, sliderBackgroundColor);
        // getColor falls back to the current color, so an unparsable string keeps the previous
        // color while still flagging a rebuild.
        if (param.sliderBackgroundColor != null) {
            this.sliderBackgroundColor = tSliderBackgroundColor;
            sliderChanged = true;
        }

        int tActiveColor = getColor(param.activeColor, activeColor);
        if (param.activeColor != null) {
            this.activeColor = tActiveColor;
            sliderChanged = true;
        }

        int tBlockSize = (int) MSCViewUtil.toNumber(new DynamicFromObject(param.blockSize));
        // The raw size is compared first, then clamped to 12..28; the second comparison skips a
        // redraw when clamping lands on the current size, e.g. 40 against a current 28.
        if (param.blockSize != null && tBlockSize != blockSize) {
            if (tBlockSize < BLOCK_DEFAULT_MIN_SIZE) tBlockSize = BLOCK_DEFAULT_MIN_SIZE;
            else if (tBlockSize > BLOCK_DEFAULT_MAX_SIZE) tBlockSize = BLOCK_DEFAULT_MAX_SIZE;
            if (tBlockSize != blockSize) {
                blockSize = tBlockSize;
                sliderChanged = true;
            }
        }

        int tBlockColor = getColor(param.blockColor, blockColor);
        // Unlike the other colors, blockColor is compared by parsed value rather than by a null
        // check, and only a different color flags a redraw.
        if (tBlockColor != this.blockColor) {
            this.blockColor = tBlockColor;
            sliderChanged = true;
        }


        // showValue, color and the font settings only affect the label, so they raise
        // showValueChanged alone.
        boolean tShowValue = MSCViewUtil.toBoolean(new DynamicFromObject(param.showValue));
        if (param.showValue != null && tShowValue != showValue) {
            this.showValue = tShowValue;
            showValueChanged = true;
        }

        if (param.color != null && param.color != this.color) {
            this.color = param.color;
            showValueChanged = true;
        }

        if (param.fontSize != null && param.fontSize != this.fontSize) {
            this.fontSize = param.fontSize;
            showValueChanged = true;
        }
        if (param.fontStyle != null && !param.fontStyle.equals(this.fontStyle)) {
            this.fontStyle = param.fontStyle;
            showValueChanged = true;
        }
        if (param.fontFamily != null && !param.fontFamily.equals(this.fontFamily)) {
            this.fontFamily = param.fontFamily;
            showValueChanged = true;
        }
        if (param.fontWeight != null && !param.fontWeight.equals(this.fontWeight)) {
            this.fontWeight = param.fontWeight;
            showValueChanged = true;
        }
    }

    /**
     * A result of -1 from CssColorParser, or any exception, yields defaultColor.
     */
    private int getColor(String s, int defaultColor) {
        try {
            int parsed = CssColorParser.parseColor(s);
            return parsed == -1 ? defaultColor : parsed;
        } catch (Exception e) {
            return defaultColor;
        }
    }

    /**
     * Counts characters after the '.' in the double's string form, e.g. 0.25 gives 2 and 1.0 gives
     * 1 because String.valueOf keeps one zero.
     */
    private int getDecimalPlaces(double num) {
        String strNum = String.valueOf(num);
        int decimalIndex = strNum.indexOf('.');
        if (decimalIndex >= 0) {
            return strNum.length() - decimalIndex - 1;
        }
        return 0;
    }

    private void updateSlider() {
        //设置可用于进度
        slider.setEnabled(!disabled);
        //真实的几何长度
        realLength = this.max - this.min;
        // 计算 step 的小数位数
        int decimalPlaces = getDecimalPlaces(step);
        // Fractional steps scale the tick count by ten per decimal place: min 0, max 1, step 0.05
        // gives 2 places and 100 ticks; steps of 1 or more use one tick per unit of range.
        if (step < 1) {
            // 根据小数的位数放大刻度值的倍数
            sliderRealLength = (int) (realLength * Math.pow(10, decimalPlaces));
        } else if (step > 0) {
            sliderRealLength = (int) realLength;
        }
        // The max is set before setProgress so the progress is not clamped to the old max.
        // initValue is then snapped: min 0, max 100, step 5, initValue 12 gives round(2.4)=2, so
        // 10, and progress round(10/100*100)=10.
        slider.setMax(sliderRealLength);
        //设置初始值 value 修正至步长的整数倍
        initValue = min + Math.round((initValue - min) / step) * step;
        //初始化滑块位置
        int progress = (int) Math.round((initValue - min) / realLength * sliderRealLength);
        // Clamping keeps the progress inside the SeekBar range when initValue lies outside
        // min..max; value is clamped to min..max the same way.
        progress = Math.max(0, Math.min(sliderRealLength, progress));
        slider.setProgress(progress);
        value = Math.max(min, Math.min(max, initValue));

        //设置背景色
        progressDrawable.setColorFilter(activeColor, PorterDuff.Mode.SRC_IN);
        // SRC_IN tints each layer with a flat color while keeping its shape; setting the same
        // LayerDrawable again makes the SeekBar pick up the filters.
        backgroundDrawable.setColorFilter(sliderBackgroundColor, PorterDuff.Mode.SRC_IN);
        slider.setProgressDrawable(layerDrawable);

        //圆圈的样式
        updateThumbStyle();
    }

    /**
     * radius holds the circle's diameter in pixels: blockSize 28 dp at density 2 gives 56 px, a 59
     * px square bitmap and a circle of radius 28 centered in it, leaving 1.5 px per side for the 2
     * px gray shadow.
     */
    private void updateThumbStyle() {
        int radius = DensityUtil2.dp2px(blockSize);
        //背景填充色
        innerPaint.setColor(blockColor);
        innerPaint.setAntiAlias(true);
        //有模糊不好看
        innerPaint.setShadowLayer(2, 0, 0, Color.parseColor("#CCCCCC"));
        int circleMarginSize = radius + THUMB_CIRCLE_MARGIN;
        Bitmap thumb = Bitmap.createBitmap(circleMarginSize, circleMarginSize, Bitmap.Config.ARGB_8888);
            // Each call makes a fresh bitmap and retargets the shared canvas, clearing it to
            // transparent before drawing.
            canvas.setBitmap(thumb);
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        //画圈
        canvas.drawCircle(circleMarginSize / 2.0f, circleMarginSize / 2.0f, radius / 2.0f, innerPaint);

        Drawable drawable = new BitmapDrawable(getResources(), thumb);
        slider.setThumb(drawable);
    }

    /**
     * Without showValue the label is hidden if it exists and is not created otherwise.
     */
    private void updateInfoLabel(double value) {
        //如果不显示则隐藏
        if (!showValue) {
            if (infoLabel != null) {
                infoLabel.setVisibility(View.GONE);
            }
            return;
        }
        initInfoLabel(getContext());
        infoLabel.setVisibility(View.VISIBLE);

        //字号
        if (fontSize > 0) {
            // The minimum width is recomputed after the text size changes, since it is measured at
            // that size; the displayed value is then clamped to min..max.
            infoLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            updateValueWidth();
        }
        //修正显示的value
        if (value < min) value = min;
        if (value > max) value = max;
        //文本
        updateValueText(value);

        // A fontWeight of "bold" or a number of 500 or more makes the text bold, with 400 passed
        // to parseFloat as fallback; a fontStyle of "bold" or "italic" adds that style, e.g.
        // weight "600" with style "italic" gives BOLD|ITALIC.
        int typefaceStyle = Typeface.NORMAL;
        if (fontWeight != null) {
            float weight = ErrorDescriber.parseFloat(fontWeight, 400);
            //兼容数字形式的字重
            if ("bold".equals(fontWeight) || weight >= 500) {
                typefaceStyle |= Typeface.BOLD;
            }
        }
        if ("bold".equals(fontStyle)) {
            typefaceStyle |= Typeface.BOLD;
        } else if ("italic".equals(fontStyle)) {
            typefaceStyle |= Typeface.ITALIC;
        }

        //字体
        if (fontWeight != null || fontStyle != null || fontFamily != null) {
            // The typeface is only replaced once some font field is set; a null fontFamily makes
            // Typeface.create use the default family.
            infoLabel.setTypeface(Typeface.create(fontFamily, typefaceStyle));
        }
        //字体颜色
        infoLabel.setTextColor(color);
    }

    // 根据 min、max、step 中最长的整数和小数部分设置最小宽度
    private void updateValueWidth() {
        // Integer and decimal parts are picked separately, each the longest among min, max and
        // step, e.g. min 0, max 100, step 0.25 measures "100.25"; a fixed minimum width keeps the
        // label from resizing as the value changes.
        String[] minStrArr = String.valueOf(min).split("\\.");
        String[] maxStrArr = String.valueOf(max).split("\\.");
        String[] stepStrArr = String.valueOf(step).split("\\.");

        String integerPart = getMaxLengthStr(minStrArr[0], maxStrArr[0], stepStrArr[0]);
        String decimalPart = getMaxLengthStr(minStrArr[1], maxStrArr[1], stepStrArr[1]);

        int textWidth = calculateTextWidth(integerPart + "." + decimalPart);

        // Adds one pixel when min or max is zero, negative or vanishingly small.
        if (min * SCALE < EPS || max * SCALE < EPS) {
            textWidth++;
        }
        infoLabel.setMinWidth(textWidth);
    }

    /**
     * 计算 TextView 显示文本字符串时所需要的宽度
     */
    private int calculateTextWidth(String text) {
        // Measured with a plain Paint carrying only the label's text size, not its typeface, then
        // rounded up to whole pixels.
        float textSize = infoLabel.getTextSize();
        Paint textPaint = new Paint();
        textPaint.setTextSize(textSize);
        float textWidth = textPaint.measureText(text);

        return (int) Math.ceil(textWidth);
    }

    /**
     * Ties go to the earliest argument.
     */
    private String getMaxLengthStr(String s1, String s2, String s3) {
        int maxLength = Math.max(Math.max(s1.length(), s2.length()), s3.length());
        if (s1.length() == maxLength) {
            return s1;
        } else if (s2.length() == maxLength) {
            return s2;
        } else {
            return s3;
        }
    }

    /**
     * Decimals come from step's string form; Locale.ROOT keeps the separator '.', and trailing
     * zeros and a trailing dot are stripped: step 0.25 with 0.5 gives "0.50" then "0.5"; step 5
     * with 10 gives "10.0" then "10".
     */
    private String formatNumberToStepPrecision(double num, double step) {
        // 将 step 转换为字符串以获取小数点位数
        String stepStr = String.valueOf(step);
        int num2DecimalPlaces = stepStr.contains(".") ? stepStr.length() - stepStr.indexOf(".") - 1 : 0;

        // 根据 step 的小数点位数格式化数值
        return String.format(Locale.ROOT, "%." + num2DecimalPlaces + "f", num)
                .replaceAll("0+$", "")
                .replaceAll("\\.$", "");
    }

    private void updateValueText(double value) {
        // 未显示 value 时尚未创建 infoLabel
        if (infoLabel == null) {
            return;
        }
        String valStr = formatNumberToStepPrecision(value, step);
        infoLabel.setText(valStr);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic setProgress calls, including the re-alignment below, arrive with fromUser
        // false and are ignored, so the callback does not recurse.
        if (!fromUser) {
            return;
        }

        // 将进度换算为几何长度
        value = (double) progress / sliderRealLength * realLength;
        // 修复值
        value = Math.round((value + min - min) / step) * step;// 计算最接近的步进值
        // Progress is mapped back to an offset and rounded to whole steps before min is added:
        // range 0..1, step 0.05, progress 37 gives 0.37, round(7.4)=7, so 0.35.
        value += min;
        // If rounding overshot max, one step is taken back: range 0..10, step 4, progress 10 gives
        // 2.5 steps, rounded to 3, so 12, then 8, and the thumb is moved to tick 8.
        if (value - max > EPS) value -= step;

        // 更新进度条位置
        int newProgress = (int) Math.round((value - min) / realLength * sliderRealLength);
        if (newProgress != progress) {
            slider.setProgress(newProgress); // 调整到正确的步长对齐位置
        }
        if (eventDispatcher != null) {
            // 触发事件
            try {
                // Values within EPS below max, or above it, are reported as exactly max, hiding
                // floating-point error from summed step multiples.
                double modifiedValue = max - value < EPS ? max : value;
                String valStr = formatNumberToStepPrecision(modifiedValue,step);
                // A JSONException from put or any failure in dispatch is printed and swallowed so
                // dragging continues.
                JSONObject json = new JSONObject();
                json.put("value", valStr);
                eventDispatcher.dispatchEvent("onChanging", json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 更新右侧值
        updateValueText(value);
    }

    /**
     * No event is sent when a touch starts.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Sent once on release, after the stream of "onChanging" events, with the same max
        // rounding and formatting.
        if (eventDispatcher != null) {
            // 触发事件
            try {
                // Uses the value last computed in onProgressChanged. A touch that never moved the
                // progress reports the previous value, which starts at the initial value.
                double modifiedValue  = max - value < EPS ? max : value;
                // 更新右侧值，保持精度
                String valStr = formatNumberToStepPrecision(modifiedValue,step);
                JSONObject json = new JSONObject();
                json.put("value", valStr);
                eventDispatcher.dispatchEvent("onChange", json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
