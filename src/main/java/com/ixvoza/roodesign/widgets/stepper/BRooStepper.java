package com.ixvoza.roodesign.widgets.stepper;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class BRooStepper extends FrameLayout {

    private static final int ZERO_VALUE = 0;
    private static final int ONE_VALUE = 1;

    int stepNumber;

    private boolean collapsible;

    private int maxValue;

    private int minValue;

    private int value;

    @Nullable
    private OnValueChangedListener onValueChangedListener;

    @Nullable
    private ValueStepProcessor valueStepProcessor;

    TextView valueView;
    ImageView increaseView;
    ImageView decreaseView;

    public BRooStepper(Context context) {
        this(context, null);
    }

    public BRooStepper(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.rooStepperStyle);
    }

    public BRooStepper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = getContext().obtainStyledAttributes(attrs,
                new int[]{R.attr.r_minValue, R.attr.r_maxValue, R.attr.r_defaultValue, R.attr.r_stepNumber,
                        R.attr.r_collapsible},
                defStyleAttr, R.style.Widget_RooDesign_Stepper);
        // Indices follow the order of the attribute array above (0 min, 1 max, 2 default, 3 step,
        // 4 collapsible); reordering either side swaps the values read.
        value = array.getInteger(2, 0);
        maxValue = array.getInteger(1, Integer.MAX_VALUE);
        minValue = array.getInteger(0, Integer.MIN_VALUE);
        stepNumber = array.getInteger(3, ONE_VALUE);
        collapsible = array.getBoolean(4, false);

        array.recycle();

        initViews();
        updateViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext())
                .inflate(com.meituan.android.paladin.b.a(R.layout.roo_stepper_layout), this, true);
        valueView = findViewById(R.id.valueView);
        increaseView = findViewById(R.id.increaseView);
        decreaseView = findViewById(R.id.decreaseView);

        // Unset bounds default to the full int range, so this only throws when XML sets a default
        // value outside explicit bounds, failing construction.
        if (value > maxValue || value < minValue) {
            throw new IllegalArgumentException("value should >= minValue & <= maxValue!");
        }

        increaseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                increase(stepNumber);
            }
        });
        decreaseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                decrease(stepNumber);
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        decreaseView.setEnabled(enabled);
        increaseView.setEnabled(enabled);
        if (enabled) {
            updateViews();
        }
    }

    /**
     * 增加
     *
     * @param step 一次增加多少
     */
    final void increase(int step) {
        int newValue;
        if (valueStepProcessor != null) {
            newValue = valueStepProcessor.computeStep(this, true, value, step, maxValue, minValue);
        } else {
            newValue = Math.min(Math.max(value + step, minValue), maxValue);
        }
        // The default clamp always passes this check; it exists to reject a processor result
        // outside [minValue, maxValue].
        if (newValue < minValue || newValue > maxValue) {
            throw new RuntimeException("value must be >= min && <= max");
        }

        // The listener fires even when the value is unchanged, e.g. clicking increase at maxValue
        // reports (max, max).
        int old = value;
        value = newValue;
        updateViews();
        if (onValueChangedListener != null) {
            onValueChangedListener.onValueChanged(this, old, value);
        }
    }

    /**
     * 减少
     *
     * @param step 一次减少多少
     */
    final void decrease(int step) {
        int newValue;
        if (valueStepProcessor != null) {
            newValue = valueStepProcessor.computeStep(this, false, value, step, maxValue, minValue);
        } else {
            newValue = Math.min(Math.max(value - step, minValue), maxValue);
        }
        if (newValue < minValue || newValue > maxValue) {
            throw new RuntimeException("value must be >= min && <= max");
        }

        int old = value;
        value = newValue;
        updateViews();

        if (onValueChangedListener != null) {
            onValueChangedListener.onValueChanged(this, old, value);
        }
    }

    private void updateViews() {
        valueView.setText(String.valueOf(value));

        // The minimum is checked first, so when minValue == maxValue that branch keeps both buttons
        // disabled. Collapsible hides the decrease button and value only at or below the minimum;
        // the other branches make the value visible again.
        if (value <= minValue) {
            decreaseView.setEnabled(false);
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
     * 设置最大值
     *
     * @param maxValue 最大值
     */
    public void setMaxValue(int maxValue) {
        // Assigned before decrease so its clamp uses the new bound. E.g. value 10, new max 7:
        // decrease(3) gives 7 and notifies the listener. When the value is already within range,
        // the views are refreshed.
        this.maxValue = maxValue;
        if (value > maxValue) {
            decrease(value - maxValue);
        } else {
            updateViews();
        }
    }

    /**
     * 获取最大值
     *
     * @return 最大值
     */
    private int getMaxValue() {
        return maxValue;
    }

    /**
     * 设置最小值
     *
     * @param minValue 最小值
     */
    public void setMinValue(int minValue) {
        // Assigned before increase so its clamp uses the new bound. E.g. value 2, new min 5:
        // increase(3) gives 5.
        this.minValue = minValue;
        if (value < minValue) {
            increase(minValue - value);
        } else {
            updateViews();
        }
    }

    /**
     * 获取最小值
     *
     * @return 最小值
     */
    private int getMinValue() {
        return minValue;
    }

    /**
     * 设置值
     *
     * @param newValue 新值，会被限制在最小值与最大值之间
     */
    public void setValue(int newValue) {
        // Compared after clamping. E.g. value 5 at max 5, setValue(9) clamps to 5 and does not notify.
        newValue = Math.min(Math.max(newValue, minValue), maxValue);
        if (value == newValue) {
            return;
        }

        int old = value;
        value = newValue;
        updateViews();
        if (onValueChangedListener != null) {
            onValueChangedListener.onValueChanged(this, old, value);
        }
    }

    /**
     * 获取值
     *
     * @return 值
     */
    private int getValue() {
        return value;
    }

    /**
     * set a value change listener
     *
     * @param listener value change listener
     */
    public void setOnValueChangedListener(@Nullable OnValueChangedListener listener) {
        this.onValueChangedListener = listener;
    }

    /**
     * get the current listener
     *
     * @return current listener
     */
    private OnValueChangedListener getOnValueChangedListener() {
        return onValueChangedListener;
    }

    /**
     * Sets the computing model for the step change triggered by a single increase / decrease action.
     *
     * @param valueStepProcessor the step processor
     */
    public void setValueStepProcessor(@Nullable ValueStepProcessor valueStepProcessor) {
        this.valueStepProcessor = valueStepProcessor;
    }

    /**
     * return the current {@link ValueStepProcessor}.
     */
    private ValueStepProcessor getValueStepProcessor() {
        return valueStepProcessor;
    }

    public interface OnValueChangedListener {
        /**
         * value changed
         *
         * @param stepper  the stepper
         * @param oldValue old value
         * @param newValue new value
         */
        void onValueChanged(BRooStepper stepper, int oldValue, int newValue);
    }

    /**
     * The returned value must lie within [minValue, maxValue], or increase/decrease throws before
     * the value changes.
     */
    public interface ValueStepProcessor {
        /**
         * processor for increase / decrease
         *
         * @param stepper   the stepper
         * @param isIncrease is increase or decrease
         * @param originalValue original value
         * @param stepNumber step number
         * @param maxValue max value
         * @param minValue min value
         * @return the new value, which must lie between minValue and maxValue
         */
        int computeStep(BRooStepper stepper, boolean isIncrease, int originalValue, int stepNumber,
                        int maxValue,
                        int minValue);
    }
}
