/*
 * Popup that lists weight unit strings; tapping one sends the unit and its position to
 * OnUnitSelectListener and then dismisses the popup. The constructor copies the units, inflates
 * the layout, makes the window wrap-content, focusable and outside-touchable with a transparent
 * background, then builds the list. The list uses RetailWeightUnitAdapter, and contentHeight is
 * set to 40 dp per row. A tap only reaches the stored listener; while the listener is null,
 * tapping a row does nothing and the popup stays open.
 */
package com.sankuai.meituan.retail.modules.exfood.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.adapter.RetailWeightUnitAdapter;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.ArrayList;
import java.util.List;

public final class WeightUnitPopupWindow extends PopupWindow {

    public Context context;
    public View contentView;// 弹出框布局
    /**
     * Holds the popup's own copy of the units, so later changes to the caller's list do not show
     * here. A null or empty argument leaves it empty.
     */
    public List<String> units;
    public OnUnitSelectListener listener;
    /**
     * Computed for callers and never applied as the window height, which stays wrap-content.
     */
    public int contentHeight; // 弹窗内容高度

    static {
        Paladin.record(-5749207006579615988L);
    }

    @SuppressLint("InflateParams")
    public WeightUnitPopupWindow(Context context, List<String> units) {
        super(context);
        this.units = new ArrayList<>();
        this.context = context;
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_popup_window_weight_unit), null);
        }
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(contentView);
        // Setting a background drawable lets outside touches dismiss the popup, together with
        // setOutsideTouchable.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Focusable, so the popup receives key events and the back key closes it.
        setFocusable(true);

        if (units != null && !units.isEmpty()) {
            this.units.addAll(units);
        }
        setupListView();
    }

    private void setupListView() {
        ListView lvWeightUnit = contentView.findViewById(R.id.lv_food_weight_unit);
        lvWeightUnit.setAdapter(new RetailWeightUnitAdapter(context, units));
        // Three units at density 2 give 80 px per row, so 240 px in total.
        contentHeight = DisplayUtil2.dpToPx(context,40) * units.size();
        lvWeightUnit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list the adapter was given, so it maps directly to
                // the tapped unit.
                selectUnit(units.get(position), position);
            }
        });
    }

    private int getContentHeight() {
        return contentHeight;
    }

    private void setListener(OnUnitSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Returns before dismissing when no listener is set.
     */
    private void selectUnit(String unit, int position) {
        if (listener == null) {
            return;
        }
        listener.onUnitSelected(unit, position);
        dismiss();
    }

    public interface OnUnitSelectListener {
        void onUnitSelected(String unit, int position);
    }
}
