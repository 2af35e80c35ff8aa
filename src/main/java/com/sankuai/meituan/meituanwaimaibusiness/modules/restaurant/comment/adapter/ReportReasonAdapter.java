package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

/**
 * Lists the report reasons shown in ReportReasonDialog, one text row per reason. The rows only
 * inform; nothing is selected here.
 */
public final class ReportReasonAdapter extends RecyclerView.Adapter<ReportReasonAdapter.ReasonViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ArrayList<String> reasons;

    public ReportReasonAdapter(ArrayList<String> reasons) {
        this.reasons = reasons != null ? reasons : new ArrayList<String>();
    }

    @Override
    public final ReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReasonViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public final void onBindViewHolder(ReasonViewHolder holder, int position) {
        holder.reasonText.setText(reasons.get(position));
    }

    @Override
    public final int getItemCount() {
        return reasons.size();
    }

    static final class ReasonViewHolder extends RecyclerView.ViewHolder {
        public final TextView reasonText;

        ReasonViewHolder(View itemView) {
            super(itemView);
            reasonText = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
