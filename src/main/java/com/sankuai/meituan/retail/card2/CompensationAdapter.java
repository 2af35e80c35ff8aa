package com.sankuai.meituan.retail.card2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.orderapi.bean.CompensationInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Rows of RetailOrderCsCompensationCard, one per entry of order.compensationInfoList. Each row
 * shows the entry's title, time, amount and reason the way the card's detail views do.
 */
public class CompensationAdapter extends RecyclerView.Adapter<CompensationAdapter.ViewHolder> {

    public final Context context;
    public final List<CompensationInfo> data = new ArrayList<>();

    public CompensationAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the rows with list (null gives no rows) and redraws. */
    public void updateData(List<CompensationInfo> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_order_compensation_item), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CompensationInfo info = data.get(position);
        holder.tvCompensationSubTitle.setText(info.title);
        // time is in seconds; shown as month-day hour:minute.
        holder.tvCompensationTime.setText(new SimpleDateFormat("MM-dd HH:mm").format(new Date(info.time * 1000L)));
        holder.tvCompensationMoney.setText(context.getString(R.string.retail_order_compensation_money_new, info.moneyDesc));
        holder.tvCompensationReason.setText(context.getString(R.string.retail_order_compensation_reason_new, info.reason));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvCompensationSubTitle;
        final TextView tvCompensationTime;
        final TextView tvCompensationMoney;
        final TextView tvCompensationReason;

        ViewHolder(View itemView) {
            super(itemView);
            tvCompensationSubTitle = (TextView) itemView.findViewById(R.id.tv_compensation_sub_title);
            tvCompensationTime = (TextView) itemView.findViewById(R.id.tv_compensation_time);
            tvCompensationMoney = (TextView) itemView.findViewById(R.id.tv_compensation_money);
            tvCompensationReason = (TextView) itemView.findViewById(R.id.tv_compensation_reason);
        }
    }
}
