package com.sankuai.wme.baseui.widget.recycleview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * Single choice list whose rows show their text in the given color. A click selects the row and
 * then tells the click listener, if one is set.
 */
public class SingleChoiceRecyclerAdapter<T extends SingleChoiceItem> extends SingleChoiceAdapter<T> {
    private final int textColor;
    private OnRecyclerItemClickListener<T> onItemClickListener;

    public SingleChoiceRecyclerAdapter(List<T> items, int textColor) {
        super(items);
        this.textColor = textColor;
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ChoiceViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.textView.setTextColor(textColor);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clicked = holder.getAdapterPosition();
                if (clicked == RecyclerView.NO_POSITION) {
                    return;
                }
                if (clicked != selectedPosition) {
                    selectedPosition = clicked;
                    notifyDataSetChanged();
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, clicked, items.get(clicked));
                }
            }
        });
    }
}
