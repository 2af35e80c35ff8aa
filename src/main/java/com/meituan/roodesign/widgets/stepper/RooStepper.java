/*
 * Shows an integer between plus and minus buttons inflated from a layout, keeping it within
 * minValue and maxValue. Bounds, start value, step and collapsible are read from XML attributes at
 * construction. Clicks go to increaseValue or decreaseValue, which ask an optional
 * ValueStepProcessor for the new number, or else add or subtract the step and clamp. Each change
 * stores the value, redraws through updateView, and then passes the old and new values to the
 * optional listener. setValue clamps directly, while the bound setters pull an out-of-range value
 * back through the step methods.
 */
package com.meituan.roodesign.widgets.stepper;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 1、表示数量的选择控件
 * 2、可以对数量进行增减操作
 * 3、最大、最小值限制与自定义变化策略
 *
 */

public class RooStepper extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(847143464718481935L);
    }

    /**
     * 增大数值
     */
    public static final int INCREASE = 0;
    /**
     * 减小数值
     */
    public static final int DECREASE = 1;

    /**
     * 使用者可以重载该方法，完成自定义的数值步进逻辑。
     */
    public interface ValueStepProcessor {
        /**
         * @param operation true 表示增大，false 表示减小
         * @param value     当前值
         * @param step      步进值
         * @param max       可选最大值
         * @param min       可选最小值
         * @return 操作完新值
         */
        int computeStep(RooStepper stepper, boolean operation, int value, int step, int max, int min);
    }

    /**
     * 监听数值变化
     */
    public interface OnValueChangedListener {
        /**
         * 当{@link RooStepper}数值发生改变时被回调
         *
         * @param stepper   当前调用的stepper对象
         * @param oldVal    操作前数值
         * @param currValue 操作后数值
         */
        void onValueChanged(RooStepper stepper, int oldVal, int currValue);
    }

    public TextView valueView;
    public ImageView increaseView;
    public ImageView decreaseView;
    public int maxValue;
    public int minValue;
    public int value;
    public int stepNumber;
    /**
     * When true, sitting at or below minValue hides the minus button and the number, leaving only
     * the plus button.
     */
    public boolean collapsible;

    @Nullable
    public OnValueChangedListener onValueChangedListener;
    @Nullable
    public ValueStepProcessor valueStepProcessor;

    public RooStepper(Context context) {
        this(context, null);
    }

    public RooStepper(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.rooStepperStyle);
    }

    /**
     * The attribute values must be read before initViews, which checks them, and updateView must
     * run after initViews, because it touches the inflated views.
     */
    public RooStepper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, new int[]{
                        R.attr.r_collapsible,
                        R.attr.r_defaultValue,
                        R.attr.r_maxValue,
                        R.attr.r_minValue,
                        R.attr.r_stepNumber},
                defStyleAttr,
                R.style.Widget_RooDesign_Stepper);
        // Each index follows the order of the attribute array above: 0 collapsible, 1
        // defaultValue, 2 maxValue, 3 minValue, 4 stepNumber. Without a bound the range is the
        // full int range, and the step defaults to 1.
        value = typedArray.getInteger(1, 0);
        maxValue = typedArray.getInteger(2, Integer.MAX_VALUE);
        minValue = typedArray.getInteger(3, Integer.MIN_VALUE);
        stepNumber = typedArray.getInteger(4, 1);
        collapsible = typedArray.getBoolean(0, false);
        typedArray.recycle();

        initViews();

        updateView();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.roo_stepper_layout), this, true);
        valueView = findViewById(R.id.valueView);
        increaseView = findViewById(R.id.increaseView);
        decreaseView = findViewById(R.id.decreaseView);

        // Example: a defaultValue of 5 with maxValue 3 makes construction throw.
        if (value > maxValue || value < minValue) {
            throw new IllegalArgumentException("value should >= minValue & <= maxValue!");
        }

        // Each click passes the current stepNumber field, so a later change to it affects the next
        // click.
        increaseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                increaseValue(stepNumber);
            }
        });

        decreaseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                decreaseValue(stepNumber);
            }
        });
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * The parameter shadows the field: clicks pass stepNumber, while setMinValue passes the gap to
     * the new minimum.
     */
    private void increaseValue(int stepNumber) {
        int newValue;
        if (valueStepProcessor != null) {
            newValue = valueStepProcessor.computeStep(this, true, value, stepNumber, maxValue, minValue);
        } else {
            // Default stepping adds and then clamps, e.g. value 8, step 5, max 10 gives 13, then
            // 10.
            newValue = Math.max(value + stepNumber, minValue);
            newValue = Math.min(newValue, maxValue);
        }

        // These checks reject an out-of-range result, typically one from a custom processor,
        // before value or the view changes.
        if (newValue < minValue) {
            throw new RuntimeException("value must be >= min && <= max");
        }

        if (newValue > maxValue) {
            throw new RuntimeException("value must be >= min && <= max");
        }

        int oldValue = value;
        value = newValue;

        updateView();

        // This fires even when newValue equals the old value, unlike setValue, which returns early
        // in that case.
        if (onValueChangedListener != null) {
            onValueChangedListener.onValueChanged(this, oldValue, value);
        }
    }

    private void decreaseValue(int stepNumber) {
        int newValue;
        if (valueStepProcessor != null) {
            newValue = valueStepProcessor.computeStep(this, false, value, stepNumber, maxValue, minValue);
        } else {
            // Example: value 3, step 5, min 0 gives -2, which is raised to 0.
            newValue = Math.max(value - stepNumber, minValue);
            newValue = Math.min(newValue, maxValue);
        }

        if (newValue < minValue) {
            throw new RuntimeException("value must be >= min && <= max");
        }

        if (newValue > maxValue) {
            throw new RuntimeException("value must be >= min && <= max");
        }

        int oldValue = value;
        value = newValue;

        updateView();

        if (onValueChangedListener != null) {
            onValueChangedListener.onValueChanged(this, oldValue, value);
        }
    }

    /**
     * Buttons are enabled or disabled according to where value sits. Example with min 0, max 10
     * and collapsible: at 0 only the plus button shows; one tap to 1 reaches the last branch,
     * which makes the minus button and the number visible again.
     */
    private void updateView() {
        valueView.setText(String.valueOf(value));
        if (value <= minValue) {
            decreaseView.setEnabled(false);
            // When minValue equals maxValue, both buttons end up disabled.
            increaseView.setEnabled(value < maxValue);
            if (collapsible) {
                decreaseView.setVisibility(GONE);
                valueView.setVisibility(GONE);
            }
        } else if (value >= maxValue) {
            increaseView.setEnabled(false);
            decreaseView.setVisibility(VISIBLE);
            decreaseView.setEnabled(true);
            valueView.setVisibility(VISIBLE);
        } else {
            increaseView.setEnabled(true);
            decreaseView.setVisibility(VISIBLE);
            decreaseView.setEnabled(true);
            valueView.setVisibility(VISIBLE);
        }
    }

    /**
     * Example: value 12 and setMaxValue(10) calls decreaseValue(2). That path uses the processor
     * if one is set and notifies the listener, and it throws if the result still falls outside the
     * bounds.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;

        if (value > maxValue) {
            decreaseValue(value - maxValue);
        } else {
            updateView();
        }
    }

    public int getMaxValue() {
        return maxValue;
    }

    /**
     * Example: value 1 and setMinValue(3) calls increaseValue(2), which brings value to 3 by
     * default stepping.
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;

        if (value < minValue) {
            increaseValue(minValue - value);
        } else {
            updateView();
        }
    }

    public int getMinValue() {
        return minValue;
    }

    /**
     * Clamps into the current bounds without consulting the ValueStepProcessor.
     */
    public void setValue(int value) {
        // This compares the value after clamping. With value 10 and max 10, setValue(15)
        // does not notify.
        int newValue = Math.max(value, minValue);
        newValue = Math.min(newValue, maxValue);
        if (this.value == newValue) {
            return;
        }

        int oldValue = this.value;
        this.value = newValue;

        updateView();

        if (onValueChangedListener != null) {
            onValueChangedListener.onValueChanged(this, oldValue, this.value);
        }
    }

    public int getValue() {
        return value;
    }

    /**
     * 添加数据变化监听器
     */
    public void setOnValueChangedListener(OnValueChangedListener onValueChangedListener) {
        // Holds a single listener: each call replaces the previous one, and null stops
        // notifications.
        this.onValueChangedListener = onValueChangedListener;
    }

    /**
     * 获取数据变化监听器
     */
    public OnValueChangedListener getOnValueChangedListener() {
        return onValueChangedListener;
    }

    /**
     * 设置自定义的数值步进处理器
     */
    public void setValueStepProcessor(ValueStepProcessor valueStepProcessor) {
        // While this is non-null, both step methods use it instead of the built-in add-and-clamp,
        // and null restores the default.
        this.valueStepProcessor = valueStepProcessor;
    }

    public ValueStepProcessor getValueStepProcessor() {
        return valueStepProcessor;
    }
}
