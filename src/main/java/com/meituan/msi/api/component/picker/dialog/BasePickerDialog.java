package com.meituan.msi.api.component.picker.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Map;

/**
 * A dialog with a row of wheel pickers over a cancel and a confirm button. Subclasses fill the
 * pickers and set what the confirm button does; cancel closes the dialog.
 */
public class BasePickerDialog extends Dialog {

    /**
     * Receives the picked value.
     */
    public interface Callback {
        void onResult(Map<String, Object> result);
    }

    public Callback callback;
    public final Button confirmButton;
    public final Button cancelButton;
    private final LinearLayout pickerRow;

    public BasePickerDialog(Activity context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        pickerRow = new LinearLayout(context);
        pickerRow.setOrientation(LinearLayout.HORIZONTAL);
        pickerRow.setGravity(Gravity.CENTER);
        root.addView(pickerRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout buttonRow = new LinearLayout(context);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        confirmButton = new Button(context);
        confirmButton.setText(android.R.string.ok);
        buttonRow.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttonRow.addView(confirmButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttonRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Replaces the pickers with count new ones side by side, each shown through formatter when one
     * is given, and returns them from left to right.
     */
    public NumberPicker[] createPickers(int count, NumberPicker.Formatter formatter) {
        pickerRow.removeAllViews();
        NumberPicker[] pickers = new NumberPicker[count];
        for (int i = 0; i < count; i++) {
            NumberPicker picker = new NumberPicker(getContext());
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (formatter != null) {
                picker.setFormatter(formatter);
            }
            pickerRow.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            pickers[i] = picker;
        }
        return pickers;
    }
}
