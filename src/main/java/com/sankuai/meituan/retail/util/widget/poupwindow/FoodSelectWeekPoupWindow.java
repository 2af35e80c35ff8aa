/*
 * Shows a bottom popup of seven checkboxes for choosing the days of the week on which a product is
 * sold. selectedWeeks is the shared state, mapping day keys 1 to 7 to checked flags. Every
 * checkbox change writes into it, and setSelectedWeeks replaces its contents from the caller.
 * updateCheckboxes copies it back onto the boxes, first filling all seven days with true when it
 * is empty. Save refuses an all-unchecked selection with a toast; otherwise it hands selectedWeeks
 * to saveListener and closes, and the dismiss listener restores the window alpha that showAtBottom
 * lowered.
 */
package com.sankuai.meituan.retail.util.widget.poupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.util.ExFoodViewUtils;
import com.sankuai.meituan.retail.modules.food.util.SaleTimeUtil;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.Arrays;

/**
 * Desc 商品-销售时间-选择周的弹框
 */
public final class FoodSelectWeekPoupWindow extends PopupWindow {

    static {
        Paladin.record(-2324021466682901046L);
    }

    /**
     * Maps a day key (1 to 7, matching checkbox_1 to checkbox_7) to its checked state; keys absent
     * from it read as false.
     */
    @SuppressLint("UseSparseArrays")
    public final SparseBooleanArray selectedWeeks = new SparseBooleanArray();
    public final ViewHolder viewHolder;
    public View contentView;
    /**
     * When 0, isNoneSelected always answers false so an empty selection can be saved; it starts at
     * 1 and only the private setSelectMode changes it.
     */
    public int selectMode = 1;
    public final Activity activity;
    public SaveSelectWeekListener saveListener;

    public FoodSelectWeekPoupWindow(Activity context) {
        super(context);
        this.activity = context;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (contentView != null) {
            viewHolder = (ViewHolder) contentView.getTag();
        } else {
            // The inflated view keeps its ViewHolder as its tag so the holder can be read back
            // from the view.
            contentView = inflater.inflate(Paladin.trace(R.layout.retail_layout_food_select_week), null);
            viewHolder = new ViewHolder(contentView);
            if (contentView != null) {
                contentView.setTag(viewHolder);
            }
        }
        // 设置弹窗的View
        this.setContentView(contentView);
        ExFoodViewUtils.configurePopupWindow(this);
        update();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.retail_mypopwindow_anim_style);
        // Listeners are attached before updateCheckboxes, so its setChecked calls also run
        // onCheckedChanged, which writes the same values back into selectedWeeks.
        initListeners();
        updateCheckboxes();
    }

    private void initListeners() {
        viewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        viewHolder.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNoneSelected(selectedWeeks)) {
                    ToastUtils2.showToast(activity.getString(R.string.retail_toast_food_select_saletime));
                } else {
                    // The listener receives this popup's own selectedWeeks, not a copy, so later
                    // checkbox changes would show up in what it was given.
                    saveListener.onSaveSelectWeek(selectedWeeks);
                    dismiss();
                }
            }
        });
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Maps the checkbox id to its day key and stores that box's current checked state;
                // for example unchecking checkbox_3 stores 3 → false rather than removing the key.
                int id = compoundButton.getId();
                if (id == R.id.checkbox_1) {
                    selectedWeeks.put(1, viewHolder.checkbox1.isChecked());
                } else if (id == R.id.checkbox_2) {
                    selectedWeeks.put(2, viewHolder.checkbox2.isChecked());
                } else if (id == R.id.checkbox_3) {
                    selectedWeeks.put(3, viewHolder.checkbox3.isChecked());
                } else if (id == R.id.checkbox_4) {
                    selectedWeeks.put(4, viewHolder.checkbox4.isChecked());
                } else if (id == R.id.checkbox_5) {
                    selectedWeeks.put(5, viewHolder.checkbox5.isChecked());
                } else if (id == R.id.checkbox_6) {
                    selectedWeeks.put(6, viewHolder.checkbox6.isChecked());
                } else if (id == R.id.checkbox_7) {
                    selectedWeeks.put(7, viewHolder.checkbox7.isChecked());
                }
            }
        };
        viewHolder.checkbox1.setOnCheckedChangeListener(listener);
        viewHolder.checkbox2.setOnCheckedChangeListener(listener);
        viewHolder.checkbox3.setOnCheckedChangeListener(listener);
        viewHolder.checkbox4.setOnCheckedChangeListener(listener);
        viewHolder.checkbox5.setOnCheckedChangeListener(listener);
        viewHolder.checkbox6.setOnCheckedChangeListener(listener);
        viewHolder.checkbox7.setOnCheckedChangeListener(listener);
    }

    public void setSaveListener(SaveSelectWeekListener saveListener) {
        this.saveListener = saveListener;
    }

    public void setSelectedWeeks(SparseBooleanArray selectedWeeks) {
        // Null or empty input leaves the current selection and the checkboxes untouched.
        if (selectedWeeks == null || selectedWeeks.size() == 0) {
            return;
        }
        if (this.selectedWeeks != null) {
            // The input is cloned before this.selectedWeeks is cleared, so passing this popup's
            // own array back in does not wipe the source while it is being read.
            selectedWeeks = selectedWeeks.clone();
            this.selectedWeeks.clear();
        }
        Object[] keys = SaleTimeUtil.getDayKeys(selectedWeeks);
        //对key值进行排序 否则顺序会乱
        Arrays.sort(keys);
        for (int i = 0; i < keys.length; i++) {
            Integer key = (Integer) keys[i];
            boolean value = selectedWeeks.get(key);
            if (this.selectedWeeks != null) {
                this.selectedWeeks.put(key, value);
            }
        }
        updateCheckboxes();
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void showAtBottom(View parent) {
        // Dims the activity window to 0.8 alpha before anchoring the popup to the bottom of the
        // parent's window.
        setWindowAlpha(0.8f);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void setSelectMode(int mode) {
        selectMode = mode;
    }

    public void setTitle(String title) {
        // A null title is shown as empty text.
        if (title == null) title = "";
        if (viewHolder == null) return;
        viewHolder.tvTitle.setText(title);
    }

    private void updateCheckboxes() {
        // An empty state is treated as every day selected, so a new popup opens with all seven
        // boxes ticked.
        if (selectedWeeks == null || selectedWeeks.size() == 0) {
            selectAllWeeks();
        }
        viewHolder.checkbox1.setChecked(selectedWeeks.get(1));
        viewHolder.checkbox2.setChecked(selectedWeeks.get(2));
        viewHolder.checkbox3.setChecked(selectedWeeks.get(3));
        viewHolder.checkbox4.setChecked(selectedWeeks.get(4));
        viewHolder.checkbox5.setChecked(selectedWeeks.get(5));
        viewHolder.checkbox6.setChecked(selectedWeeks.get(6));
        viewHolder.checkbox7.setChecked(selectedWeeks.get(7));
    }

    private void selectAllWeeks() {
        selectedWeeks.put(1, true);
        selectedWeeks.put(2, true);
        selectedWeeks.put(3, true);
        selectedWeeks.put(4, true);
        selectedWeeks.put(5, true);
        selectedWeeks.put(6, true);
        selectedWeeks.put(7, true);
    }

    /**
     * Returns true when no key maps to true, stopping at the first checked day; for example {1:
     * false, 2: false} gives true and {1: false, 5: true} gives false at key 5. When getDayKeys
     * yields no keys the loop does not run and the answer stays true.
     */
    private boolean isNoneSelected(SparseBooleanArray selectedWeeks) {
        if (selectMode == 0) {
            return false;
        }
        Object[] keys = SaleTimeUtil.getDayKeys(selectedWeeks);
        //对key值进行排序 否则顺序会乱
        Arrays.sort(keys);
        boolean noneSelected = true;
        for (int i = 0; i < keys.length; i++) {
            Integer key = (Integer) keys[i];
            if (selectedWeeks.get(key)) {//只要有一个被选中的就 代表不为空  有选中的 代表不为空
                noneSelected = false;
                break;
            } else {//全部不选中才为空
                noneSelected = true;
            }
        }
        return noneSelected;
    }

    public static class ViewHolder {

        @BindView(R.id.tv_cancel)
        public TextView tvCancel;
        @BindView(R.id.tv_save)
        public TextView tvSave;

        @BindView(R.id.checkbox_1)
        public CheckBox checkbox1;
        @BindView(R.id.checkbox_2)
        public CheckBox checkbox2;
        @BindView(R.id.checkbox_3)
        public CheckBox checkbox3;
        @BindView(R.id.checkbox_4)
        public CheckBox checkbox4;
        @BindView(R.id.checkbox_5)
        public CheckBox checkbox5;
        @BindView(R.id.checkbox_6)
        public CheckBox checkbox6;
        @BindView(R.id.checkbox_7)
        public CheckBox checkbox7;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Called by the save button with the selection keyed by day 1 to 7, only when at least one day
     * is checked or selectMode is 0.
     */
    public interface SaveSelectWeekListener {
        void onSaveSelectWeek(SparseBooleanArray mSelectedWeekArr);
    }

}
