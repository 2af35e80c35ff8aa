package com.sankuai.wme.label.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.label.api.FoodCategoryInfo;

import java.util.ArrayList;

/**
 * One column of the category picker: the categories of one level, the tapped one marked as
 * selected. Taps are reported with the column's level and the item position.
 */
public class FoodCategorydynamicsAdapter extends RecyclerView.Adapter<FoodCategorydynamicsAdapter.FoodViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int level, int position);
    }

    private final Context context;
    private final int level;
    private final ArrayList<FoodCategoryInfo> data = new ArrayList<>();
    private int selectedPosition = -1;
    private OnItemClickListener onItemClickListener;

    public FoodCategorydynamicsAdapter(Context context, int level) {
        this.context = context;
        this.level = level;
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Replaces the items and clears the selection. */
    public final void setData(ArrayList<FoodCategoryInfo> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public final ArrayList<FoodCategoryInfo> getData() {
        return data;
    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /** The selected category, or null. */
    public final FoodCategoryInfo getSelectedItem() {
        return selectedPosition >= 0 && selectedPosition < data.size() ? data.get(selectedPosition) : null;
    }

    @Override
    public FoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FoodViewHolder(LayoutInflater.from(context).inflate(R.layout.item_food_category_dynamic, parent, false));
    }

    @Override
    public void onBindViewHolder(final FoodViewHolder holder, int position) {
        FoodCategoryInfo info = data.get(position);
        boolean selected = position == selectedPosition;
        holder.mTvFoodCategory.setText(info.name);
        holder.mTvFoodCategory.setSelected(selected);
        holder.mViewSelectFlag.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        holder.mCategoryLayout.setSelected(selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, level, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class FoodViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvFoodCategory;
        public ImageView mViewSelectFlag;
        public FrameLayout mCategoryLayout;

        public FoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
