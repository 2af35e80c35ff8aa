package com.sankuai.meituan.retail.home.task.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain text list for the task test page (TestFragment): one TextView row per string. The page's
 * tag argument is kept in {@link #tag}.
 */
public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.TextHolder> {

    public final Context context;
    public final List<String> items;
    public String tag;

    public TaskAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items == null ? new ArrayList<String>() : items;
    }

    @NonNull
    @Override
    public TextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return new TextHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull TextHolder holder, int position) {
        holder.textView.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TextHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public TextHolder(TextView itemView) {
            super(itemView);
            this.textView = itemView;
        }
    }
}
