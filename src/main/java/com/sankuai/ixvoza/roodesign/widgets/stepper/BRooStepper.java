/*
 * Implements a numeric stepper view that shows a value between increase and decrease buttons and
 * keeps that value inside a minimum and maximum. The constructor reads the bounds, starting value,
 * step size and collapsibility from styled attributes, then inflates the layout, wires the buttons
 * and refreshes their state. Clicks go through increaseValue or decreaseValue, which compute the
 * new value either by clamping or through an optional ValueStepProcessor, then refresh the views
 * and notify the optional listener. The bound setters reuse those same paths to pull an
 * out-of-range value back inside, while setValue clamps directly.
 */
package com.sankuai.ixvoza.roodesign.widgets.stepper;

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
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class BRooStepper extends FrameLayout {

    public static final int MODE_INCREASE = 0;
    public static final int MODE_DECREASE = 1;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6290767238922573231L);
    }

    public TextView valueView;
    public ImageView increaseView;
    public ImageView decreaseView;

    /**
     * The int returned by computeStep is assigned directly as the new value, not added to it, and
     * it must lie within the minValue and maxValue it is given, or the caller throws.
     */
    public interface ValueStepProcessor {
        int computeStep(BRooStepper stepper, boolean isIncrease, int currentValue, int originStep, int maxValue, int minValue);
    }

    /**
     * Kept within minValue and maxValue by every mutator shown. The constructor rejects a styled
     * default outside that range.
     */
    public int value;
    public int maxValue;
    public int minValue;
    /**
     * Amount each button click passes to increaseValue or decreaseValue. It defaults to 1.
     */
    public int stepNumber;
    @Nullable
    public OnValueChangedListener valueChangedListener;
    @Nullable
    public ValueStepProcessor valueStepProcessor;
    /**
     * When true, refreshViews hides the decrease button and the value text once the value reaches
     * minValue.
     */
    public boolean collapsible;

    public BRooStepper(Context context) {
        this(context, null);
    }

    public BRooStepper(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.rooStepperStyle);
    }

    public BRooStepper(final Context context, AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attribute array's order fixes the indices read below: 0 is collapsible, 1 is the
        // default value, 2 is max, 3 is min and 4 is the step.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, new int[]{R.attr.r_collapsible, R.attr.r_defaultValue, R.attr.r_maxValue, R.attr.r_minValue, R.attr.r_stepNumber}, defStyleAttr, R.style.Widget_RooDesign_Stepper);
        this.value = typedArray.getInteger(1, 0);
        this.maxValue = typedArray.getInteger(2, Integer.MAX_VALUE);
        // Unset bounds default to the full int range, so the stepper is effectively unbounded
        // unless the style or attributes set them.
        this.minValue = typedArray.getInteger(3, Integer.MIN_VALUE);
        stepNumber = typedArray.getInteger(4, 1);
        collapsible = typedArray.getBoolean(0, false);
        typedArray.recycle();
        // initViews must run before refreshViews, because refreshViews dereferences the views it
        // looks up.
        initViews();
        refreshViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.roo_stepper_layout), this, true);
        valueView = (TextView) findViewById(R.id.valueView);
        increaseView = (ImageView) findViewById(R.id.increaseView);
        decreaseView = (ImageView) findViewById(R.id.decreaseView);

        // The range is checked here rather than in the constructor, so a bad styled default only
        // fails after inflation.
        if (value > maxValue || value < minValue) {
            throw new IllegalArgumentException("value should >= minValue & <= maxValue!");
        }

        // stepNumber is read at click time, so later changes to the field apply to subsequent
        // clicks.
        increaseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) { increaseValue(stepNumber);}
        });

        decreaseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) { decreaseValue(stepNumber);}
        });
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);

    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        decreaseView.setEnabled(enabled);
        increaseView.setEnabled(enabled);
        // Enabling recomputes button state, so a button at a limit stays disabled. Disabling just
        // turns both buttons off.
        if (enabled) {
            refreshViews();
        }
    }

    private void increaseValue(int step) {
        ChangeQuickRedirect changeQuickRedirect = BRooStepper.changeQuickRedirect;
        // When PatchProxy reports support for this call, it dispatches the call itself and the
        // body below is skipped. The same guard appears in each setter below.
        if (PatchProxy.isSupport(new Object[]{step}, this, changeQuickRedirect, false, "c9d0403df08f02e319b27bee4ca300e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{step}, this, changeQuickRedirect, false, "c9d0403df08f02e319b27bee4ca300e6");
            return;
        }
        int step1;
        if (this.valueStepProcessor != null) {
            step1 = this.valueStepProcessor.computeStep(this, true, this.value, step, this.maxValue, this.minValue);
        } else {
            // Default step clamps into range, for example value 8, step 5 and max 10 give
            // min(max(13, min), 10) = 10.
            step1 = Math.min(Math.max(this.value + step, minValue), maxValue);
        }
        // Guards mainly the processor's result. On failure, value and listeners are left
        // untouched.
        if (step1 < minValue || step1 > maxValue) {
            throw new RuntimeException("value must be >= min && <= max");
        }
        int oldValue = this.value;
        this.value = step1;
        refreshViews();
        // Unlike setValue, there is no equality check here, so the listener fires even if the new
        // value equals the old one.
        if (valueChangedListener != null) {
            valueChangedListener.onValueChanged(this, oldValue, this.value);
        }
    }

    private void decreaseValue(int step) {

        ChangeQuickRedirect changeQuickRedirect = BRooStepper.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{step}, this, changeQuickRedirect, false, "7844ac58cc454c63d66a5cb5ec9673ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{step}, this, changeQuickRedirect, false, "7844ac58cc454c63d66a5cb5ec9673ce");
            return;
        }
        int step1;
        if (this.valueStepProcessor != null) {
            step1 = this.valueStepProcessor.computeStep(this, false, this.value, step, this.maxValue, this.minValue);
        } else {
            // Example: value 3, step 5 and min 0 give min(max(-2, 0), max) = 0.
            step1 = Math.min(Math.max(this.value - step, minValue), maxValue);
        }
        if (step1 < minValue || step1 > maxValue) {
            throw new RuntimeException("value must be >= min && <= max");
        }
        int oldValue = this.value;
        this.value = step1;
        refreshViews();
        if (valueChangedListener != null) {
            valueChangedListener.onValueChanged(this, oldValue, this.value);
        }
    }

    /**
     * Sets both buttons' enabled state from where the value sits relative to the bounds. When min
     * equals max, both buttons end up disabled.
     */
    private void refreshViews() {
        valueView.setText(String.valueOf(this.value));
        // At the lower bound, decrease is disabled and increase stays enabled only if there is
        // room above. Visibility is changed here only when collapsible.
        if (this.value <= minValue) {
            decreaseView.setEnabled(false);
            increaseView.setEnabled(this.value < maxValue);
            if (collapsible) {
                decreaseView.setVisibility(View.GONE);
                valueView.setVisibility(View.GONE);
            }
        } else if (this.value >= maxValue) {
            increaseView.setEnabled(false);
            decreaseView.setVisibility(View.VISIBLE);
            decreaseView.setEnabled(true);
            valueView.setVisibility(View.VISIBLE);
        } else {
            increaseView.setEnabled(true);
            decreaseView.setVisibility(View.VISIBLE);
            decreaseView.setEnabled(true);
            valueView.setVisibility(View.VISIBLE);
        }
    }

    public void setMaxValue(int maxValue) {
        ChangeQuickRedirect changeQuickRedirect = BRooStepper.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{maxValue}, this, changeQuickRedirect, false, "43fa9d5d8a249226e368463ad9a41479", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{maxValue}, this, changeQuickRedirect, false, "43fa9d5d8a249226e368463ad9a41479");
            return;
        }
        this.maxValue = maxValue;
        // Shrinking the max below the current value steps down by the excess, for example value 10
        // and new max 7 call decreaseValue(3), giving 7 and notifying the listener. If a processor
        // is set, its result is used instead and must fit the new range.
        if (value > this.maxValue) {
            decreaseValue(value - this.maxValue);
        } else {
            refreshViews();
        }
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMinValue(int minValue) {
        ChangeQuickRedirect changeQuickRedirect = BRooStepper.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{minValue}, this, changeQuickRedirect, false, "b7d63e11531720b668b35cb51845b6fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{minValue}, this, changeQuickRedirect, false, "b7d63e11531720b668b35cb51845b6fa");
            return;
        }
        this.minValue = minValue;
        // Raising the min above the current value steps up by the gap, for example value 2 and new
        // min 5 call increaseValue(3), giving 5.
        if (value < minValue) {
            increaseValue(minValue - value);
        } else {
            refreshViews();
        }
    }

    public int getMinValue() {
        return minValue;
    }

    public void setValue(int value) {
        ChangeQuickRedirect changeQuickRedirect = BRooStepper.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "23e7df6c57149ccf274a6ea76e026563", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "23e7df6c57149ccf274a6ea76e026563");
            return;
        }
        // Equality is checked after clamping. An out-of-range argument that clamps to the current
        // value does not notify the listener.
        // Unlike clicks, this path never consults the ValueStepProcessor.
        value = Math.min(Math.max(value, minValue), maxValue);
        if (this.value == value) {
            return;
        }
        final int old = this.value;
        this.value = value;
        refreshViews();
        if (valueChangedListener != null) {
            valueChangedListener.onValueChanged(this, old, this.value);
        }
    }

    public int getValue() {
        return value;
    }


    public void setOnValueChangedListener(OnValueChangedListener valueChangedListener) {
        this.valueChangedListener = valueChangedListener;
    }

    @Nullable
    public OnValueChangedListener getOnValueChangedListener() {
        return valueChangedListener;
    }

    /**
     * Called after the value field and views are updated, with the value before and after the
     * change.
     */
    public interface OnValueChangedListener {
        void onValueChanged(BRooStepper stepper, int oldValue, int newValue);
    }

    /**
     * Passing null restores the default clamping step in increaseValue and decreaseValue.
     */
    public void setValueStepProcessor(ValueStepProcessor valueStepProcessor) {
        this.valueStepProcessor = valueStepProcessor;
    }

    public ValueStepProcessor getValueStepProcessor() { return valueStepProcessor; }
}
