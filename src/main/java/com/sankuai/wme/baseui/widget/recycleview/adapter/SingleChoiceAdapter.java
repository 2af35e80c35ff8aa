package com.sankuai.wme.baseui.widget.recycleview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items of which the user picks one: each row shows the item's getContent text with a
 * check mark, and a tap on a row makes it the selected one. selectedPosition is -1 while nothing is
 * selected.
 */
public class SingleChoiceAdapter<T extends SelectableItem> extends RecyclerView.Adapter<SingleChoiceAdapter.ChoiceViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<T> items;
    public int selectedPosition = -1;

    public SingleChoiceAdapter(List<T> items) {
        this.items = items != null ? items : new ArrayList<T>();
    }

    /**
     * The selected item, or null while no row is selected.
     */
    public T getSelectedItem() {
        if (selectedPosition < 0 || selectedPosition >= items.size()) {
            return null;
        }
        return items.get(selectedPosition);
    }

    @Override
    public ChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        return new ChoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChoiceViewHolder holder, int position) {
        holder.textView.setText(items.get(position).getContent());
        holder.textView.setChecked(position == selectedPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clicked = holder.getAdapterPosition();
                if (clicked == RecyclerView.NO_POSITION || clicked == selectedPosition) {
                    return;
                }
                selectedPosition = clicked;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ChoiceViewHolder extends RecyclerView.ViewHolder {
        public final CheckedTextView textView;

        public ChoiceViewHolder(View itemView) {
            super(itemView);
            textView = (CheckedTextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
