package com.meituan.fd.xiaodai.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Lists the environment hosts on ConfigActivity, one text row each; taps go to the listener.
 */
public class BaseUrlAdapter extends RecyclerView.Adapter<BaseUrlAdapterContract.ItemHolder> {

    private final Context context;
    private final List<String> hosts;
    private BaseUrlAdapterContract.OnItemClickListener onItemClickListener;

    public BaseUrlAdapter(Context context, List<String> hosts) {
        this.context = context;
        this.hosts = hosts;
    }

    public void setOnItemClickListener(BaseUrlAdapterContract.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public BaseUrlAdapterContract.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new BaseUrlAdapterContract.ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final BaseUrlAdapterContract.ItemHolder holder, int position) {
        holder.position = position;
        holder.textView.setText(hosts.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemLongClick(holder);
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return hosts == null ? 0 : hosts.size();
    }
}
