package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.FoodLabelApiManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.api.FoodLabelSubscriber;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Asks for a new value of a label level: the typed text (the level's other values offered as
 * completions) is checked by the server, and an accepted value is handed to the listener with
 * the column and the parent value it was asked for.
 */
public class AddValueDialog {

    public interface OnValueAddedListener {
        void onValueAdded(int column, long parentValueId, String value);
    }

    private final Context context;
    private String title;
    private int column;
    private long parentValueId;
    private String categoryId;
    private ArrayList<String> suggestionWords;
    private String netTag;
    private OnValueAddedListener onValueAddedListener;

    public AddValueDialog(Context context) {
        this.context = context;
    }

    public final void init(String title, int column, long parentValueId, String categoryId, ArrayList<String> suggestionWords, String netTag) {
        this.title = title;
        this.column = column;
        this.parentValueId = parentValueId;
        this.categoryId = categoryId;
        this.suggestionWords = suggestionWords;
        this.netTag = netTag;
    }

    public final void setOnValueAddedListener(OnValueAddedListener listener) {
        this.onValueAddedListener = listener;
    }

    public final void show() {
        final AutoCompleteTextView input = new AutoCompleteTextView(context);
        input.setSingleLine(true);
        input.setThreshold(1);
        if (suggestionWords != null) {
            input.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, suggestionWords));
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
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
        FoodLabelApiManager.getInstance().validateLabelValue(title, value)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FoodLabelSubscriber<String>() {
                    @Override
                    public void onNext(String objection) {
                        if (!TextUtils.isEmpty(objection)) {
                            Toast.makeText(context, objection, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (onValueAddedListener != null) {
                            onValueAddedListener.onValueAdded(column, parentValueId, value);
                        }
                    }
                });
    }
}
