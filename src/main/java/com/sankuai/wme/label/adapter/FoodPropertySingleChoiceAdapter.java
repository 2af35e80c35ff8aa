package com.sankuai.wme.label.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;

import java.util.ArrayList;

/**
 * One column of the property value picker: the values of one level with a single choice, and in
 * the last column an optional footer row for the merchant's own (custom) value.
 */
public class FoodPropertySingleChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    public interface OnItemClickListener {
        void onItemClick(View view, int level, int position);
    }

    /**
     * Footer tap: add is true when the custom value shown in the footer is to be taken as it is,
     * false when the custom label page is to be opened to type or edit it.
     */
    public interface OnAddClick {
        void onAddClick(int level, boolean clickAdd, String newLabelName, long categoryId);
    }

    private final Context context;
    private final int level;
    private final ArrayList<FoodLabelKeyInfo> data = new ArrayList<>();
    private int selectedPosition = -1;
    private int levelCount = 1;
    private long categoryId;
    private String customLabel;
    private boolean customSelected;
    private View footerView;
    private OnItemClickListener onItemClickListener;
    private OnAddClick onAddClick;

    public FoodPropertySingleChoiceAdapter(Context context, int level, long categoryId) {
        this.context = context;
        this.level = level;
        this.categoryId = categoryId;
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public final void setOnAddClick(OnAddClick listener) {
        this.onAddClick = listener;
    }

    /** Total number of columns; the footer only shows in the last one. */
    public final void setLevelCount(int count) {
        this.levelCount = count;
        notifyDataSetChanged();
    }

    public final void addFooterView(View view) {
        this.footerView = view;
        notifyDataSetChanged();
    }

    /** The custom value shown in the footer (null for none) and whether it is the chosen one. */
    public final void setCustomLabel(String label, boolean selected) {
        this.customLabel = label;
        this.customSelected = selected;
        notifyDataSetChanged();
    }

    /** Replaces the items and clears the selection. */
    public final void setData(ArrayList<FoodLabelKeyInfo> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public final ArrayList<FoodLabelKeyInfo> getData() {
        return data;
    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /** The selected value, or null. */
    public final FoodLabelKeyInfo getSelectedItem() {
        return selectedPosition >= 0 && selectedPosition < data.size() ? data.get(selectedPosition) : null;
    }

    private boolean hasFooter() {
        return footerView != null && level == levelCount - 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == data.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        }
        return new FoodViewHolder(LayoutInflater.from(context).inflate(R.layout.item_food_property_single_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) viewHolder);
            return;
        }
        FoodViewHolder holder = (FoodViewHolder) viewHolder;
        FoodLabelKeyInfo info = data.get(position);
        boolean selected = position == selectedPosition;
        holder.mTvFoodCategory.setText(info.labelName);
        holder.mTvFoodCategory.setSelected(selected);
        holder.mPropertyLayout.setSelected(selected);
        // A value with lower levels shows the arrow flag; a leaf shows the check mark when chosen.
        holder.mViewSelectFlag.setVisibility(!info.isLeaf() && selected ? View.VISIBLE : View.INVISIBLE);
        holder.mSelectImg.setVisibility(info.isLeaf() && selected ? View.VISIBLE : View.GONE);
        holder.mItemDivider.setVisibility(position == data.size() - 1 && !hasFooter() ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, level, viewHolder.getAdapterPosition());
                }
            }
        });
    }

    private void bindFooter(FooterViewHolder holder) {
        final boolean hasCustom = !TextUtils.isEmpty(customLabel);
        holder.mTvLabelDefault.setVisibility(hasCustom ? View.GONE : View.VISIBLE);
        holder.mTvLabelContent.setVisibility(hasCustom ? View.VISIBLE : View.GONE);
        holder.mTvLabelContent.setText(customLabel);
        holder.mEditImg.setVisibility(hasCustom ? View.VISIBLE : View.GONE);
        holder.mSelectImg.setVisibility(hasCustom && customSelected ? View.VISIBLE : View.GONE);
        holder.mPropertyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddClick != null) {
                    onAddClick.onAddClick(level, hasCustom, customLabel, categoryId);
                }
            }
        });
        holder.mEditImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddClick != null) {
                    onAddClick.onAddClick(level, false, customLabel, categoryId);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size() + (hasFooter() ? 1 : 0);
    }

    public static class FoodViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvFoodCategory;
        public ImageView mViewSelectFlag;
        public View mItemDivider;
        public ImageView mSelectImg;
        public RelativeLayout mPropertyLayout;

        public FoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvLabelDefault;
        public TextView mTvLabelContent;
        public ImageView mEditImg;
        public ImageView mSelectImg;
        public RelativeLayout mPropertyLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
