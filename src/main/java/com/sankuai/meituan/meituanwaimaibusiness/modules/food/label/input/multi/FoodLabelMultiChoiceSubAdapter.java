/*
 * Shows one sub-list of food labels as a RecyclerView, one row per label, with a trailing "new"
 * button when a positive limit is set. Each row's type comes from its position: a label row, a
 * custom label row (labelId 0), an empty slot, or the new button. Checked state is read from the
 * callback, and every click (check, edit, add) is passed back to it. The callback should be set
 * before rows are bound, and setMaxCount should come before setLabelList, since only the latter
 * refreshes the list.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.multi;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.TextViewDrawableUtils;

import java.util.ArrayList;

/**
 * 分菜品标签编辑相关View：菜品标签选择RecycleAdapter
 */

public final class FoodLabelMultiChoiceSubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row types returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; they must stay distinct.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_CUSTOM = 2;
    private static final int TYPE_NEW = 3;

    private int selectionMode = 1;
    private Context context;
    /**
     * A value of 0 or less means no limit (see isUnlimited), which removes the new-button row.
     */
    private int maxCount;

    /**
     * 子数据源标签列表
     */
    private ArrayList<FoodLabelKeyInfo> labelList = null;

    /**
     * 选中回调
     */
    private FoodLabelSelectListener callback = null;

    public FoodLabelMultiChoiceSubAdapter(Context context) {
        this.context = context;
    }

    /**
     * Positions inside the list with a non-null label become label rows, or custom rows when
     * labelId is 0. For example, with 2 labels and maxCount 5 there are 3 rows: positions 0 and 1
     * are labels and position 2 is NEW. A null element inside the list also lands in the else
     * branch, and since its position differs from count it becomes an empty slot.
     */
    @Override
    public int getItemViewType(int position) {
        int itemViewType = TYPE_NORMAL;

        FoodLabelKeyInfo labelInfo = getLabelInfo(position);
        if (labelInfo != null) { // 自定义标签和预设标签
            if (labelInfo.labelId == 0) { // 自定义标签
                itemViewType = TYPE_CUSTOM;
            }
        } else {
            // labelList is not null here: getItemCount returns 0 for a null list, so no position
            // is ever asked for.
            int count = labelList.size();
            if (isUnlimited()) {
                itemViewType = TYPE_EMPTY;
            } else {
                if (position == count) { // 新建按钮
                    itemViewType = TYPE_NEW;
                } else {
                    // 空位
                    itemViewType = TYPE_EMPTY;
                }
            }
        }

        return itemViewType;
    }

    /**
     * Returns null for a null or empty list, for an out-of-range position, or for a null element,
     * so callers must handle null.
     */
    @Nullable
    private FoodLabelKeyInfo getLabelInfo(int position) {
        FoodLabelKeyInfo labelInfo = null;
        if (labelList != null && !labelList.isEmpty()
                && position >= 0 && position < labelList.size()) {
            labelInfo = labelList.get(position);
        }
        return labelInfo;
    }

    /**
     * The count is the list size plus one extra row for the new button when a limit is set; a null
     * list gives 0 rows.
     */
    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (labelList != null) {
            itemCount = labelList.size();

            if (itemCount % 1 == 0) {
                if (!isUnlimited()) {
                    itemCount++; // 有上限时多出一个新建按钮
                }
            } else {
                itemCount += (1 - itemCount % 1);
            }
        }
        return itemCount;
    }

    private boolean isUnlimited() {
        return maxCount <= 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_NORMAL:
                viewHolder = new NormalViewHolder(
                        inflater.inflate(R.layout.item_food_label_multi_choice_sub_normal, parent, false));
                break;
            case TYPE_EMPTY:
                viewHolder = new EmptyViewHolder(
                        inflater.inflate(R.layout.item_food_label_multi_choice_sub_empty, parent, false));
                break;
            case TYPE_CUSTOM:
                viewHolder = new CustomViewHolder(
                        inflater.inflate(R.layout.item_food_label_multi_choice_sub_custom, parent, false));
                break;
            case TYPE_NEW:
                viewHolder = new NewViewHolder(
                        inflater.inflate(R.layout.item_food_label_multi_choice_sub_new, parent, false));
                break;
            default:
                throw new IllegalArgumentException("unknow view type : " + viewType);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position instead of read from the holder, so the cast in
        // each case relies on onCreateViewHolder having built the matching holder for that same
        // type.
        int itemViewType = getItemViewType(position);

        FoodLabelKeyInfo labelInfo = getLabelInfo(position);

        switch (itemViewType) {
            case TYPE_NORMAL:
                bindNormalItem((NormalViewHolder) holder, labelInfo);
                break;
            // Empty slots show only their inflated layout and need no data.
            case TYPE_EMPTY:
                break;
            case TYPE_CUSTOM:
                bindCustomItem((CustomViewHolder) holder, labelInfo, position);
                break;
            case TYPE_NEW:
                bindNewItem((NewViewHolder) holder, position);
                break;
            default:
                throw new IllegalArgumentException("unknow view type : " + itemViewType);
        }
    }

    /**
     * 绑定新建按钮条目
     */
    private void bindNewItem(NewViewHolder holder, int position) {
        // The add button is turned off once the fake-value entries in the list reach maxCount. For
        // example, with maxCount 3 and three entries where isFakeValueInfo() is true, the button
        // is greyed out.
        if (isUnlimited()) {
            disableAddItem(holder);
            return;
        }
        int countFakeItems = countFakeItems();
        if (countFakeItems >= maxCount) { // 达到最大上限
            disableAddItem(holder);
            return;
        }
        bindAddItem(holder, position); // 实现绑定
    }

    /**
     * The row is made non-clickable and is greyed with the disabled colour.
     */
    private void disableAddItem(NewViewHolder holder) {
        holder.itemView.setClickable(false);
        holder.tvNew.setTextColor(context.getResources().getColor(R.color.base_color_btn_bg_disabled));
        TextViewDrawableUtils.setTextViewDrawable(holder.tvNew,
                R.drawable.icon_add_food_green_large, -1, -1, -1);
    }

    /**
     * The captured position is the one at bind time; it goes to onAddClick with a null first
     * argument.
     */
    private void bindAddItem(NewViewHolder holder, int position) {
        holder.tvNew.setTextColor(context.getResources().getColor(R.color.bg_btn_blue_normal));
        TextViewDrawableUtils.setTextViewDrawable(holder.tvNew,
                R.drawable.ic_food_sale_time_add, -1, -1, -1);
        holder.itemView.setClickable(true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasCallback()) {
                    callback.onAddClick(null, position);
                }
            }
        });
    }

    private void bindCustomItem(CustomViewHolder holder, @Nullable FoodLabelKeyInfo labelInfo, int position) {
        if (labelInfo == null) {
            holder.ckLabel.setVisibility(View.GONE);
            holder.icEdit.setVisibility(View.GONE);
            return;
        }

        // The row itself is cleared of click handling, so only the checkbox and the edit icon
        // react.
        holder.itemView.setOnClickListener(null);

        holder.ckLabel.setText(labelInfo.labelName);
        holder.ckLabel.setChecked(isLabelSelected(labelInfo));
        holder.ckLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasCallback()) {
                    // The checkbox has already toggled when onClick runs, so isChecked() reports
                    // the new state that is passed to the callback.
                    callback.onCustomLabelChecked(((CheckBox) v).isChecked(), labelInfo, null);
                }
            }
        });

        holder.icEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasCallback()) {
                    callback.onEditClick(labelInfo, null, position);
                }
            }
        });
    }

    /**
     * With no callback, a debug build fails fast with an exception; other builds return false, and
     * the click or selection lookup is quietly skipped.
     */
    private boolean hasCallback() {
        boolean result = false;
        if (callback == null) {
            if (AppEnv.isDebug()) {
                throw new RuntimeException("itemCallback == null");
            }
        } else {
            result = true;
        }
        return result;
    }

    private void bindNormalItem(NormalViewHolder holder, @Nullable FoodLabelKeyInfo labelInfo) {
        if (labelInfo == null) {
            holder.ckLabel.setVisibility(View.GONE);
            return;
        }

        // As with custom rows, only the checkbox handles clicks; any listener left on a recycled
        // row is removed.
        holder.itemView.setOnClickListener(null);

        holder.ckLabel.setText(labelInfo.labelName);
        holder.ckLabel.setChecked(isLabelSelected(labelInfo));
        holder.ckLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasCallback()) {
                    callback.onNormalLabelChecked(((CheckBox) v).isChecked(), labelInfo, null);
                }
            }
        });
    }

    /**
     * Selection is kept by the callback, not the adapter; without a callback every label shows
     * unchecked.
     */
    private boolean isLabelSelected(@NonNull FoodLabelKeyInfo labelInfo) {
        return hasCallback() && callback.isSelected(labelInfo);
    }

    /**
     * Counts the non-null entries with isFakeValueInfo(); only bindNewItem calls it, at a point
     * where labelList is non-null.
     */
    private int countFakeItems() {
        int countFakeItems = 0;
        for (FoodLabelKeyInfo l : labelList) {
            if (l != null && l.isFakeValueInfo()) {
                countFakeItems++;
            }
        }
        return countFakeItems;
    }

    public void setCallback(@NonNull FoodLabelSelectListener callback) {
        this.callback = callback;
    }

    /**
     * Keeps the given list by reference and redraws all rows, so later changes to that list need
     * another notify to appear.
     */
    public void setLabelList(ArrayList<FoodLabelKeyInfo> labelList) {
        this.labelList = labelList;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the rows, so a new limit shows only at the next notify, for example through
     * setLabelList.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ck_label)
        public CheckBox ckLabel;

        @BindView(R.id.ic_edit)
        public ImageView icEdit;

        public CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    final class EmptyViewHolder extends RecyclerView.ViewHolder {

        /**
         * This holder has no bound views; the bind call finds nothing to fill.
         */
        public EmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class NormalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ck_label)
        public CheckBox ckLabel;

        /**
         * The layout must contain ck_label for the bind to find it.
         */
        public NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class NewViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_new)
        public TextView tvNew;

        /**
         * The layout must contain tv_new, which the bind methods recolour and give an icon.
         */
        public NewViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
