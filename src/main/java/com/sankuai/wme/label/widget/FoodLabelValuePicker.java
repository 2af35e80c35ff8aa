package com.sankuai.wme.label.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.sankuai.wme.label.ComposeTransformers;
import com.sankuai.wme.label.LabelApi;
import com.sankuai.wme.label.api.LabelVerifySubscriber;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Asks the merchant for a value of his own for a property: the typed text (at most maxLength
 * characters, the level's other values offered as completions) is checked by the server, and an
 * accepted value is handed to the listener.
 */
public class FoodLabelValuePicker {

    public interface OnValueSelectedListener {
        void onValueSelected(int checkedId, long value, String label);
    }

    private final Context context;
    private String hint;
    private int maxLength;
    private long minPrice;
    private String spuId;
    private ArrayList<String> noPrices;
    private String netTag;
    private OnValueSelectedListener onValueSelectedListener;

    public FoodLabelValuePicker(Context context) {
        this.context = context;
    }

    public final void setup(String hint, int maxLength, long minPrice, String spuId, ArrayList<String> noPrices, String netTag) {
        this.hint = hint;
        this.maxLength = maxLength;
        this.minPrice = minPrice;
        this.spuId = spuId;
        this.noPrices = noPrices;
        this.netTag = netTag;
    }

    public final void setOnValueSelectedListener(OnValueSelectedListener listener) {
        this.onValueSelectedListener = listener;
    }

    public final void show() {
        final AutoCompleteTextView input = new AutoCompleteTextView(context);
        input.setSingleLine(true);
        input.setThreshold(1);
        input.setHint(hint);
        if (maxLength > 0) {
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        if (noPrices != null) {
            input.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, noPrices));
        }
        new AlertDialog.Builder(context)
                .setTitle(hint)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submit(input.getText().toString().trim());
                    }
                })
                .show();
    }

    private void submit(final String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        LabelApi.getInstance().verifyLabel(hint, value)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LabelVerifySubscriber<String>() {
                    @Override
                    public void onNext(String objection) {
                        if (!TextUtils.isEmpty(objection)) {
                            Toast.makeText(context, objection, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (onValueSelectedListener != null) {
                            // No preset option is checked for a typed value.
                            onValueSelectedListener.onValueSelected(-1, minPrice, value);
                        }
                    }
                });
    }
}
