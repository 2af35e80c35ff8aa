/*
 * Backs a RecyclerView menu whose single items list mixes ItemAction entries and DqaResources
 * markers. getItemViewType picks the row type from the object's class, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder fills menu rows with the action's label and
 * click callback. addItem and addDqaItem append to the list and then refresh the whole list.
 */
package com.sankuai.meituan.retail.common.smile;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.smile.dqa.DqaResources;
import com.sankuai.meituan.retail.common.smile.dqa.DqaStatusViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_MENU = 0;
    public static final int TYPE_DQA = 1;

    /**
     * Public and mixed-type: anything added here directly must be an ItemAction or a DqaResources,
     * because binding casts every non-DQA row to ItemAction.
     */
    public List<Object> items = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof ItemAction) {
            return TYPE_MENU;
        } else if (item instanceof DqaResources) {
            return TYPE_DQA;
        }
        // Any other class falls to RecyclerView's default type 0, which equals TYPE_MENU.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_DQA) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.retail_common_dqa_menu_item, parent, false);
            return new DqaStatusViewHolder(itemView);

        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.retail_common_menu_item, parent, false);
            return new TitleViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        Object item = items.get(position);
        if (type == TYPE_DQA) {
            DqaResources item1 = (DqaResources) item;
        } else {
            ItemAction action = (ItemAction) item;
            // This cast holds because onCreateViewHolder builds a TitleViewHolder for every view
            // type other than TYPE_DQA.
            TitleViewHolder holder1 = (TitleViewHolder) holder;
            holder1.titleView.setText(action.label);
            holder1.bindClick(action.callback);
        }
    }


    @Override
    public int getItemCount() {
        // items is public and may have been set to null; in that case the list counts as empty.
        return items == null ? 0 : items.size();
    }

    public void addItem(ItemAction action) {
        if (action == null) {
            return;
        }
        items.add(action);
        notifyDataSetChanged();
    }

    public void addDqaItem() {
        // Each call appends another marker, so two calls give two DQA rows.
        items.add(new DqaResources());
        notifyDataSetChanged();
    }

}
