/*
 * A single-column wheel picker that shows a list of strings, starts at a given index and records
 * the index the wheel settles on. The constructor stores the list and index and applies text
 * sizes, button labels and colors. The overridden j() then inflates the layout, configures the
 * wheel and wires its change listener to selectedIndex. The overridden i() validates that index
 * before calling c().
 */
package com.sankuai.meituan.sla.mealtime.timepicker;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.c;
import cn.addapp.pickers.widget.WheelListView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

public final class MealTimeSinglePicker extends c {
    public static final int DEFAULT_BUTTON_TEXT_SIZE = 16;

    public static final int WHEEL_TEXT_SIZE = 18;
    public List<String> items;
    public int initialIndex;
    /**
     * Written only by the wheel's change listener, so it stays 0 until that listener first fires.
     */
    public int selectedIndex;
    public SelectValidator validator;
    public SLAWheelListView wheelListView;

    /**
     * The items and index are stored here, but the wheel is only created later, in j().
     */
    public MealTimeSinglePicker(Activity activity, List<String> items, int initialIndex) {
        super(activity);
        this.items = items;
        this.initialIndex = initialIndex;
        setupPicker();
    }

    private void setupPicker() {
        this.a(true);
        this.j(DEFAULT_BUTTON_TEXT_SIZE);
        this.h(DEFAULT_BUTTON_TEXT_SIZE);
        this.i(DEFAULT_BUTTON_TEXT_SIZE);
        b(R.string.picker_finish);
        a(R.string.cancel);
        d(d().getResources().getColor(R.color.gray_36394D));
        e(d().getResources().getColor(R.color.yellow_F89800));
    }

    /**
     * wheelListView is assigned only inside j(), so j() must have run before this is called.
     */
    public final void setSelectedIndex(int selectedIndex) {
        wheelListView.setSelectedIndex(selectedIndex);
    }

    @Override
    @NonNull
    public final View j() {
        View contentView = LayoutInflater.from(this.d()).inflate(Paladin.trace(R.layout.layout_meal_time_single_picker_sla), null, false);
        LineConfig config = new LineConfig();
        config.a(0.0F);
        config.a(d().getResources().getColor(R.color.gray_F4F4F5));
        // The cast needs the layout's list view to be an SLAWheelListView, or it throws
        // ClassCastException.
        wheelListView = (SLAWheelListView) contentView.findViewById(R.id.id_meal_time_single_picker_list);
        wheelListView.setOnWheelChangeListener(new WheelListView.b() {
            @Override
            public final void a(boolean isUserScroll, int index, String item) {
                // Every change, whether from a user scroll or not, overwrites the index that i()
                // later validates.
                selectedIndex = index;
            }
        });
        wheelListView.setTextSize(WHEEL_TEXT_SIZE);
        wheelListView.setLineConfig(config);
        wheelListView.setItems(this.items);
        wheelListView.setTagIndex(initialIndex);
        return contentView;
    }

    // Dismisses only when a validator is set and accepts the current selection.
    @Override
    public final void i() {
        if (validator != null && validator.validate(selectedIndex)) {
            c();
        }
    }

    private void setValidator(@Nullable SelectValidator validator) {
        this.validator = validator;
    }

    public interface SelectValidator {
        boolean validate(int index);
    }
}
