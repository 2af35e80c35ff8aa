/*
 * Lists recommended labels in a RecyclerView, one text row per label showing its name.
 * setRecommendList swaps in a new list and refreshes the rows. onCreateViewHolder inflates the
 * same row layout for every view type. onBindViewHolder fills in the text, lets an optional
 * TextBindCallback adjust the text view, then wires a click that reports the row's current
 * position to an optional ItemClickListener. Both listeners are read when they are used, so
 * setting them after binding still takes effect.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;

import java.util.List;

public final class InputRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Null until setRecommendList is called; getItemCount then reports no rows.
     */
    private List<FoodLabelKeyInfo> recommendList;
    private ItemClickListener itemClickListener;
    private TextBindCallback textCallback;


    public static class InputViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recommend_text)
        public TextView mRecommendText;

        public InputViewHolder(View itemView) {
            super(itemView);
            // Fills mRecommendText through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }

    }

    public final void setRecommendList(List<FoodLabelKeyInfo> list) {
        recommendList = list;
        notifyDataSetChanged();
    }

    public interface ItemClickListener {
        void onItemClick(View v, int pos);
    }

    public interface TextBindCallback {
        void onBindText(TextView textView);
    }

    public InputRecommendAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new InputViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_input_recommend_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Only InputViewHolder is ever created here, and the check guards the cast.
        if (holder instanceof InputViewHolder) {
            InputViewHolder inputHolder = (InputViewHolder) holder;
            FoodLabelKeyInfo info = this.recommendList.get(position);
            inputHolder.mRecommendText.setText(info.labelName);
            // Runs after the label name is set, so the callback can restyle or change the text.
            if (textCallback != null) {
                textCallback.onBindText(inputHolder.mRecommendText);
            }

            inputHolder.itemView.setTag(position);
            inputHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The position is read at click time, not captured at bind time, so a row
                        // that has moved reports where it is now.
                        itemClickListener.onItemClick(v, holder.getLayoutPosition());
                    }
                }
            });
        }
    }

    public final void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public final void setTextCallback(TextBindCallback callback) {
        textCallback = callback;
    }

    @Override
    public final int getItemCount() {
        int count = 0;
        // A null or empty list both give 0 rows.
        if (recommendList != null && !recommendList.isEmpty()) {
            count = recommendList.size();
        }
        return count;
    }

    @Nullable
    public final List<FoodLabelKeyInfo> getRecommendList() {
        return recommendList;
    }
}
