package com.sankuai.wme.baseui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.sankuai.wme.map.TimeInfo;

import java.util.Locale;

/**
 * Picks a time of day, today or tomorrow, with three wheels (day, hour, minute). Confirming hands
 * the choice to the listener; the dialog closes only when the listener accepts it.
 */
public class TimeSelectDialog extends AlertDialog {

    public interface OnTimeSelectedListener {
        /**
         * hour and minute are two-digit strings such as "08" and "30". Returns whether the choice
         * is accepted.
         */
        boolean onTimeSelected(boolean isToday, String hour, String minute);
    }

    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private OnTimeSelectedListener listener;

    public TimeSelectDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER);
        dayPicker = new NumberPicker(context);
        dayPicker.setMinValue(0);
        dayPicker.setMaxValue(1);
        dayPicker.setDisplayedValues(new String[]{"今天", "明天"});
        hourPicker = createPicker(context, 23);
        minutePicker = createPicker(context, 59);
        root.addView(dayPicker);
        root.addView(hourPicker);
        root.addView(minutePicker);
        setView(root);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (DialogInterface.OnClickListener) null);
        // Replaced in onCreate, so that a rejected choice keeps the dialog open.
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (DialogInterface.OnClickListener) null);
    }

    private static NumberPicker createPicker(Context context, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d", value);
            }
        });
        return picker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getButton(BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isToday = dayPicker.getValue() == 0;
                String hour = String.format(Locale.US, "%02d", hourPicker.getValue());
                String minute = String.format(Locale.US, "%02d", minutePicker.getValue());
                if (listener == null || listener.onTimeSelected(isToday, hour, minute)) {
                    dismiss();
                }
            }
        });
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * With false only "today" can be picked.
     */
    public void setDaySelectable(boolean selectable) {
        if (!selectable) {
            dayPicker.setValue(0);
        }
        dayPicker.setEnabled(selectable);
    }

    /**
     * Shows the given time on the wheels.
     */
    public void setTime(TimeInfo timeInfo) {
        if (timeInfo == null || timeInfo.mDate == null) {
            return;
        }
        if (dayPicker.isEnabled()) {
            dayPicker.setValue(timeInfo.isToday() ? 0 : 1);
        }
        hourPicker.setValue(timeInfo.mDate.getHours());
        minutePicker.setValue(timeInfo.mDate.getMinutes());
    }
}
