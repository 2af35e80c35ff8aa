/*
 * Shows a bottom-anchored two-column picker: the left list offers three unit categories, and the
 * right list shows the units of the chosen category. The static show builds the dialog only when
 * data is present. The constructor stores the starting indices, inflates and binds the layout,
 * sets up the window, then wires both lists. Choosing a category swaps the right list's items and
 * resets its selection. Done reports the category position, the chosen unit's value and the unit
 * position to the listener, then dismisses.
 */
package com.sankuai.wme.wmproduct.food.edit.weight;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class WeightUnitDialog extends Dialog {

    /**
     * Tag passed to LogUtils when show skips a dialog for missing data.
     */
    private static final String logTag = WeightUnitDialog.class.getSimpleName();

    private Context context;
    private UnitSelectListener listener;

    @BindView(R.id.desc_list)
    public RecyclerView mDescList;
    private WeightDescAdapter descAdapter;

    @BindView(R.id.unit_list)
    public RecyclerView mUnitList;
    private WeightUnitAdapter unitAdapter;

    /**
     * Starting selections; descIndex doubles as the type passed to getUnitList, so any value other
     * than 0 or 1 shows the suit list.
     */
    private int descIndex;
    private int unitIndex;

    public interface UnitSelectListener {
        /**
         * Receives the category position, the selected unit's value (or "" when no item exists at
         * the selection), and the unit's position in the right list as precision.
         */
        void onSelected(int sale, String value, int precision);
    }

    /**
     * With null data it only logs and returns, so no dialog appears and the listener is never
     * called.
     */
    public static void show(Context context, @Nullable WeightUnitListData unitList,
                            @NonNull UnitSelectListener listener, int descIndex, int unitIndex) {
        if (unitList == null) {
            LogUtils.log(logTag, "weight unit dialog not show because the data is empty");
            return;
        }
        new WeightUnitDialog(context, unitList, listener, descIndex, unitIndex).show();
    }

    /**
     * Fields must be assigned before setupViews, because setupLists reads context, descIndex and
     * unitIndex.
     */
    private WeightUnitDialog(@NonNull Context context, WeightUnitListData unitList, @NonNull UnitSelectListener listener, int descIndex, int unitIndex) {
        super(context, R.style.FoodEditBlurDialogTheme);
        this.context = context;
        this.listener = listener;
        this.descIndex = descIndex;
        this.unitIndex = unitIndex;
        setupViews(unitList);
    }

    private void setupViews(WeightUnitListData unitList) {
        // The content view must be set before ButterKnife.bind, which looks up desc_list,
        // unit_list and the buttons inside it.
        setContentView(R.layout.food_weight_unit_layout);
        ButterKnife.bind(this);
        configureWindow();
        setupLists(unitList);
    }

    private void setupLists(WeightUnitListData unitList) {
        List<String> descData = new ArrayList<>(3);
        List<WeightUnitData> precisionUnitList = unitList.getUnitList(WeightUnitListData.PRECISION_UNIT);
        List<WeightUnitData> amountUnitList = unitList.getUnitList(WeightUnitListData.AMOUNT_UNIT);
        List<WeightUnitData> suitUnitList = unitList.getUnitList(WeightUnitListData.SUIT_UNIT);
        // Each category label is the parentName of its list's first entry, or a string resource
        // when the list is null or empty; for example, an empty amount list yields
        // R.string.amount_unit.
        descData.add(CollectionUtils2.isEmpty(precisionUnitList) ? context.getString(R.string.precision_unit) : precisionUnitList.get(0).parentName);
        descData.add(CollectionUtils2.isEmpty(amountUnitList) ? context.getString(R.string.amount_unit) : amountUnitList.get(0).parentName);
        descData.add(CollectionUtils2.isEmpty(suitUnitList) ? context.getString(R.string.suit_unit) : suitUnitList.get(0).parentName);
        descAdapter = new WeightDescAdapter(context, descData);
        // The right list starts with the units of the category at descIndex.
        unitAdapter = new WeightUnitAdapter(context, unitList.getUnitList(descIndex));

        mDescList.setLayoutManager(createLayoutManager());
        mDescList.setAdapter(descAdapter);
        descAdapter.setListener(new WeightDescAdapter.OnDescSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // Tapping the already selected category is ignored, so the current unit selection
                // is kept.
                if (position == descAdapter.getSelectedPosition()) {
                    return;
                }
                descAdapter.setSelectedPosition(position);
                List<WeightUnitData> appearUnitList = unitList.getUnitList(position);
                unitAdapter.setItems(appearUnitList);
                // Resets to the first unit, because the old position may not exist in the new
                // list.
                unitAdapter.setSelectedPosition(0);
            }
        });
        descAdapter.setSelectedPosition(descIndex);

        mUnitList.setLayoutManager(createLayoutManager());
        mUnitList.setAdapter(unitAdapter);
        unitAdapter.setListener(new WeightUnitAdapter.OnUnitSelectListener() {
            @Override
            public void onItemSelected(int position) {
                unitAdapter.setSelectedPosition(position);
            }
        });
        // unitIndex is a position within the descIndex category's list.
        unitAdapter.setSelectedPosition(unitIndex);
    }

    private LinearLayoutManager createLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        return manager;
    }

    private void configureWindow() {
        // The dialog can be dismissed with back or an outside tap; the window fills the width,
        // wraps its height and sits at the bottom.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams wl = window.getAttributes();
            // Falls back to fresh layout params if the window returns none.
            if (wl == null) {
                wl = new WindowManager.LayoutParams();
            }
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wl.gravity = Gravity.BOTTOM;
            window.setAttributes(wl);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs only on gaining focus, when the decor view has been laid out and has a real height.
        if (!hasFocus) {
            return;
        }
        limitWindowHeight();
    }

    // Caps the dialog height at 60% of the screen height.
    private void limitWindowHeight() {
        Window window = getWindow();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // Example: with heightPixels 2000 the limit is 1200, so a 1500-pixel decor view is set to
        // 1200, while an 800-pixel one keeps its height.
        if (window.getDecorView().getHeight() >= (int) ((double) dm.heightPixels * 0.6)) {
            params.height = (int) ((double) dm.heightPixels * 0.6);
        }
        window.setAttributes(params);
    }

    @OnClick(R.id.tv_cancel)
    public void miss() {
        dismiss();
    }

    @OnClick(R.id.tv_done)
    public void done() {
        // getItem can return null here, in which case "" is reported as the value.
        WeightUnitData value = unitAdapter.getItem(unitAdapter.getSelectedPosition());
        // Reports the category that is selected now, not the starting descIndex.
        listener.onSelected(descAdapter.getSelectedPosition(), value == null ? "" : value.value, unitAdapter.getSelectedPosition());
        dismiss();
    }

}
