package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.multi;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.sankuai.wme.label.api.FoodLabelKeyInfo;

import java.util.ArrayList;

/**
 * The levels of the multi-choice label screen: one FoodLabelMultiChoiceItemView per label of the
 * list, showing that label's children as a grid. The first row is the label being edited, whose
 * name is the screen's title, so its row shows no title of its own.
 */
public class FoodLabelSelectAdapter extends RecyclerView.Adapter<FoodLabelSelectAdapter.ViewHolder> {
    private final Context context;
    private ArrayList<FoodLabelKeyInfo> data = new ArrayList<>();
    private FoodLabelSelectListener listener;
    /** How many custom labels one level may hold; 0 allows none (no add button). */
    private int maxCustomSize;

    public FoodLabelSelectAdapter(Context context) {
        this.context = context;
    }

    public void setMaxCustomSize(int maxCustomSize) {
        this.maxCustomSize = maxCustomSize;
    }

    public void setListener(@NonNull FoodLabelSelectListener listener) {
        this.listener = listener;
    }

    /** Keeps the list itself, not a copy, and redraws every row. */
    public void setData(ArrayList<FoodLabelKeyInfo> data) {
        this.data = data == null ? new ArrayList<FoodLabelKeyInfo>() : data;
        notifyDataSetChanged();
    }

    /** Puts info at position and redraws that row only. */
    public void refreshItem(int position, FoodLabelKeyInfo info) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.set(position, info);
        notifyItemChanged(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FoodLabelMultiChoiceItemView view = new FoodLabelMultiChoiceItemView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FoodLabelMultiChoiceItemView view = (FoodLabelMultiChoiceItemView) holder.itemView;
        view.setData(data.get(position));
        if (listener != null) {
            view.bindListener(listener, maxCustomSize);
        }
        if (position == 0) {
            view.hideTitle();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(FoodLabelMultiChoiceItemView itemView) {
            super(itemView);
        }
    }
}
